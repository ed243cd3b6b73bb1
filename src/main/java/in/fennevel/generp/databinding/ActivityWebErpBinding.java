/*
 * Holds direct references to the views of the activity_web_erp layout: a RelativeLayout root
 * containing a toolbar, a progress bar, an included progress layout, a swipe-to-refresh container
 * and a WebView. Both inflate overloads build the view tree and hand it to bind. bind looks up
 * each view by id and either returns an instance with every field set or throws, naming the first
 * id it could not find. Callers use getRoot as the screen content and reach the children through
 * the public fields.
 */
package in.fennevel.generp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import in.fennevel.generp.R;

public final class ActivityWebErpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar erpToolbar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressbarLayoutBinding progressBarLay;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final WebView webView;

  private ActivityWebErpBinding(@NonNull RelativeLayout rootView, @NonNull Toolbar erpToolbar,
      @NonNull ProgressBar progressBar, @NonNull ProgressbarLayoutBinding progressBarLay,
      @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull WebView webView) {
    this.rootView = rootView;
    this.erpToolbar = erpToolbar;
    this.progressBar = progressBar;
    this.progressBarLay = progressBarLay;
    this.swipeToRefresh = swipeToRefresh;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebErpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so the root gets layout params from it, and attaches the
   * root itself afterwards. When attachToParent is true, parent must be non-null because addView
   * is called on it.
   */
  @NonNull
  public static ActivityWebErpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web_erp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's RelativeLayout root, because it is cast when the instance is
   * built. Lookups run in field order, so if both erpToolbar and webView are absent, the message
   * names erpToolbar.
   */
  @NonNull
  public static ActivityWebErpBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is absent.
    int id;
    missingId: {
      id = R.id.erpToolbar;
      Toolbar erpToolbar = rootView.findViewById(id);
      if (erpToolbar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarLay;
      View progressBarLay = rootView.findViewById(id);
      if (progressBarLay == null) {
        break missingId;
      }
      // The included layout is found as a plain View and wrapped in its own binding, so its
      // children are reached through progressBarLay rather than through fields here.
      ProgressbarLayoutBinding binding_progressBarLay = ProgressbarLayoutBinding.bind(progressBarLay);

      id = R.id.swipeToRefresh;
      SwipeRefreshLayout swipeToRefresh = rootView.findViewById(id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityWebErpBinding((RelativeLayout) rootView, erpToolbar, progressBar,
          binding_progressBarLay, swipeToRefresh, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
