/*
 * Wraps the dashboard layout, exposing five RelativeLayouts, five ImageViews, a Button, a
 * SwipeRefreshLayout and two included layouts as typed fields. The header and progress-bar
 * includes are each found by id and wrapped in their own binding, so callers reach their inner
 * views through headerLay and progressBarLay. inflate creates the tree and delegates to bind,
 * which checks fourteen ids in field order and throws on the first absent one. A returned instance
 * has every field set and non-null, and none can be reassigned.
 */
package in.fennevel.generp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import in.fennevel.generp.R;

public final class ActivityDashboardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout checkInLay;

  @NonNull
  public final RelativeLayout genTrackerLay;

  /**
   * A nested binding for the included header layout rather than a view; its children are reached
   * through this object.
   */
  @NonNull
  public final HeaderLayoutBinding headerLay;

  @NonNull
  public final ImageView ic1;

  @NonNull
  public final ImageView ic2;

  @NonNull
  public final ImageView ic3;

  @NonNull
  public final ImageView ic4;

  @NonNull
  public final ImageView ic5;

  @NonNull
  public final RelativeLayout inventoryLay;

  @NonNull
  public final ProgressbarLayoutBinding progressBarLay;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final RelativeLayout technicianLay;

  @NonNull
  public final Button vision;

  @NonNull
  public final RelativeLayout webErpLay;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private ActivityDashboardBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout checkInLay, @NonNull RelativeLayout genTrackerLay,
      @NonNull HeaderLayoutBinding headerLay, @NonNull ImageView ic1, @NonNull ImageView ic2,
      @NonNull ImageView ic3, @NonNull ImageView ic4, @NonNull ImageView ic5,
      @NonNull RelativeLayout inventoryLay, @NonNull ProgressbarLayoutBinding progressBarLay,
      @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull RelativeLayout technicianLay,
      @NonNull Button vision, @NonNull RelativeLayout webErpLay) {
    this.rootView = rootView;
    this.checkInLay = checkInLay;
    this.genTrackerLay = genTrackerLay;
    this.headerLay = headerLay;
    this.ic1 = ic1;
    this.ic2 = ic2;
    this.ic3 = ic3;
    this.ic4 = ic4;
    this.ic5 = ic5;
    this.inventoryLay = inventoryLay;
    this.progressBarLay = progressBarLay;
    this.swipeToRefresh = swipeToRefresh;
    this.technicianLay = technicianLay;
    this.vision = vision;
    this.webErpLay = webErpLay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the parent only supplies layout params; when attachToParent is true
    // the parent must be non-null, as addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.checkInLay;
      RelativeLayout checkInLay = rootView.findViewById(id);
      if (checkInLay == null) {
        break missingId;
      }

      id = R.id.genTrackerLay;
      RelativeLayout genTrackerLay = rootView.findViewById(id);
      if (genTrackerLay == null) {
        break missingId;
      }

      id = R.id.headerLay;
      // Looked up as a plain View and handed to HeaderLayoutBinding.bind, which takes it as the
      // root of the header's own views; if the id is absent the nested bind is never called.
      View headerLay = rootView.findViewById(id);
      if (headerLay == null) {
        break missingId;
      }
      HeaderLayoutBinding binding_headerLay = HeaderLayoutBinding.bind(headerLay);

      id = R.id.ic1;
      ImageView ic1 = rootView.findViewById(id);
      if (ic1 == null) {
        break missingId;
      }

      id = R.id.ic2;
      ImageView ic2 = rootView.findViewById(id);
      if (ic2 == null) {
        break missingId;
      }

      id = R.id.ic3;
      ImageView ic3 = rootView.findViewById(id);
      if (ic3 == null) {
        break missingId;
      }

      id = R.id.ic4;
      ImageView ic4 = rootView.findViewById(id);
      if (ic4 == null) {
        break missingId;
      }

      id = R.id.ic5;
      ImageView ic5 = rootView.findViewById(id);
      if (ic5 == null) {
        break missingId;
      }

      id = R.id.inventoryLay;
      RelativeLayout inventoryLay = rootView.findViewById(id);
      if (inventoryLay == null) {
        break missingId;
      }

      // Example: if every view up to inventoryLay is found but progressBarLay is not, the header
      // is already bound, id holds R.id.progressBarLay at the break, and swipeToRefresh through
      // webErpLay are never searched.
      id = R.id.progressBarLay;
      View progressBarLay = rootView.findViewById(id);
      if (progressBarLay == null) {
        break missingId;
      }
      ProgressbarLayoutBinding binding_progressBarLay = ProgressbarLayoutBinding.bind(progressBarLay);

      id = R.id.swipeToRefresh;
      SwipeRefreshLayout swipeToRefresh = rootView.findViewById(id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.technicianLay;
      RelativeLayout technicianLay = rootView.findViewById(id);
      if (technicianLay == null) {
        break missingId;
      }

      id = R.id.vision;
      Button vision = rootView.findViewById(id);
      if (vision == null) {
        break missingId;
      }

      id = R.id.webErpLay;
      RelativeLayout webErpLay = rootView.findViewById(id);
      if (webErpLay == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout; otherwise this throws
      // ClassCastException even after all fourteen lookups succeed.
      return new ActivityDashboardBinding((RelativeLayout) rootView, checkInLay, genTrackerLay,
          binding_headerLay, ic1, ic2, ic3, ic4, ic5, inventoryLay, binding_progressBarLay,
          swipeToRefresh, technicianLay, vision, webErpLay);
    }
    // The int id is turned into its full resource name so the NullPointerException message names
    // the view, not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
