/*
 * Wraps the follow-up list layout, exposing its RecyclerView, empty-state text, toolbar and
 * included progress-bar layout as typed fields. inflate builds the tree and binds it. bind
 * resolves four ids in order and throws on the first absent one, so fields are never null.
 */
package in.fennevel.generp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import in.fennevel.generp.R;

public final class ActivityFollowUpListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView followUpRecyclerView;

  @NonNull
  public final TextView noData;

  /**
   * A nested binding over the included progress-bar layout, not a view.
   */
  @NonNull
  public final ProgressbarLayoutBinding progressBarLay;

  @NonNull
  public final Toolbar toolbar;

  private ActivityFollowUpListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView followUpRecyclerView, @NonNull TextView noData,
      @NonNull ProgressbarLayoutBinding progressBarLay, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.followUpRecyclerView = followUpRecyclerView;
    this.noData = noData;
    this.progressBarLay = progressBarLay;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFollowUpListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFollowUpListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params here; it is attached separately
    // below and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_follow_up_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFollowUpListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.followUpRecyclerView;
      RecyclerView followUpRecyclerView = rootView.findViewById(id);
      if (followUpRecyclerView == null) {
        break missingId;
      }

      id = R.id.noData;
      TextView noData = rootView.findViewById(id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.progressBarLay;
      View progressBarLay = rootView.findViewById(id);
      if (progressBarLay == null) {
        break missingId;
      }
      // Bound before the toolbar is checked, so a layout lacking only the toolbar still runs this
      // nested bind and then throws naming R.id.toolbar.
      ProgressbarLayoutBinding binding_progressBarLay = ProgressbarLayoutBinding.bind(progressBarLay);

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Assumes the root element is a RelativeLayout; another root type throws ClassCastException
      // here.
      return new ActivityFollowUpListBinding((RelativeLayout) rootView, followUpRecyclerView,
          noData, binding_progressBarLay, toolbar);
    }
    // Example: with followUpRecyclerView present but noData absent, id is R.id.noData here and the
    // message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
