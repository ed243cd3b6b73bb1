/*
 * Wraps the generator tracker dashboard layout, exposing four RelativeLayouts, four ImageViews and
 * a toolbar as typed fields. It has no included layout, so every field is a plain view found
 * directly by id. inflate creates the tree and hands it to bind, which checks the nine ids in
 * field order and throws on the first absent one. A returned instance holds only non-null views
 * that cannot be reassigned.
 */
package in.fennevel.generp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import in.fennevel.generp.R;

public final class ActivityGenTrackerDashboardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout generatorDetailsLay;

  @NonNull
  public final ImageView ic1;

  @NonNull
  public final ImageView ic2;

  @NonNull
  public final ImageView ic3;

  @NonNull
  public final ImageView ic4;

  @NonNull
  public final RelativeLayout registerComplaintLay;

  @NonNull
  public final RelativeLayout tagGeneratorsLay;

  @NonNull
  public final RelativeLayout tagLocationLay;

  @NonNull
  public final Toolbar trackerToolbar;

  /**
   * Private, so instances come only from bind after all nine lookups have succeeded.
   */
  private ActivityGenTrackerDashboardBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout generatorDetailsLay, @NonNull ImageView ic1, @NonNull ImageView ic2,
      @NonNull ImageView ic3, @NonNull ImageView ic4, @NonNull RelativeLayout registerComplaintLay,
      @NonNull RelativeLayout tagGeneratorsLay, @NonNull RelativeLayout tagLocationLay,
      @NonNull Toolbar trackerToolbar) {
    this.rootView = rootView;
    this.generatorDetailsLay = generatorDetailsLay;
    this.ic1 = ic1;
    this.ic2 = ic2;
    this.ic3 = ic3;
    this.ic4 = ic4;
    this.registerComplaintLay = registerComplaintLay;
    this.tagGeneratorsLay = tagGeneratorsLay;
    this.tagLocationLay = tagLocationLay;
    this.trackerToolbar = trackerToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root that was passed to bind, cast to RelativeLayout, not a new view.
    return rootView;
  }

  @NonNull
  public static ActivityGenTrackerDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root keeps no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGenTrackerDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the manual addView below needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_gen_tracker_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGenTrackerDashboardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if generatorDetailsLay and ic1 through ic4 exist but registerComplaintLay does not,
    // the break leaves id as R.id.registerComplaintLay and the last three ids are never searched.
    missingId: {
      id = R.id.generatorDetailsLay;
      RelativeLayout generatorDetailsLay = rootView.findViewById(id);
      if (generatorDetailsLay == null) {
        break missingId;
      }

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

      id = R.id.registerComplaintLay;
      RelativeLayout registerComplaintLay = rootView.findViewById(id);
      if (registerComplaintLay == null) {
        break missingId;
      }

      id = R.id.tagGeneratorsLay;
      RelativeLayout tagGeneratorsLay = rootView.findViewById(id);
      if (tagGeneratorsLay == null) {
        break missingId;
      }

      id = R.id.tagLocationLay;
      RelativeLayout tagLocationLay = rootView.findViewById(id);
      if (tagLocationLay == null) {
        break missingId;
      }

      id = R.id.trackerToolbar;
      Toolbar trackerToolbar = rootView.findViewById(id);
      if (trackerToolbar == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a RelativeLayout; any other root type
      // throws ClassCastException here.
      return new ActivityGenTrackerDashboardBinding((RelativeLayout) rootView, generatorDetailsLay,
          ic1, ic2, ic3, ic4, registerComplaintLay, tagGeneratorsLay, tagLocationLay,
          trackerToolbar);
    }
    // getResourceName converts the int id into its full resource name so the message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
