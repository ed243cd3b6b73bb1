/*
 * Binds the views of the activity_technician_dashboard layout to final fields under a
 * RelativeLayout root. These are three count text views, four LinearLayout sections, a rating text
 * view, an included progress-bar layout and a toolbar. inflate builds the tree from the layout and
 * passes its root to bind. bind runs ten lookups in a fixed order and returns a fully populated
 * instance only if all ten succeed; otherwise it throws, naming the first id not found. After
 * construction the fields never change.
 */
package in.fennevel.generp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import in.fennevel.generp.R;

public final class ActivityTechnicianDashboardBinding implements ViewBinding {
  /**
   * This is the tree root bind received, cast to RelativeLayout; a root of any other type fails
   * that cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView monthCount;

  @NonNull
  public final LinearLayout monthLay;

  @NonNull
  public final LinearLayout nearbyLay;

  @NonNull
  public final TextView pendingCount;

  @NonNull
  public final LinearLayout pendingLay;

  /**
   * The only field that is a binding rather than a view. It gives access to the children of the
   * included progress layout.
   */
  @NonNull
  public final ProgressbarLayoutBinding progressBarLay;

  @NonNull
  public final TextView rating;

  @NonNull
  public final TextView todayCount;

  @NonNull
  public final LinearLayout todayLay;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The constructor is private and takes ten children plus the root, all already null-checked by
   * bind, so callers can use every field without checks.
   */
  private ActivityTechnicianDashboardBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView monthCount, @NonNull LinearLayout monthLay,
      @NonNull LinearLayout nearbyLay, @NonNull TextView pendingCount,
      @NonNull LinearLayout pendingLay, @NonNull ProgressbarLayoutBinding progressBarLay,
      @NonNull TextView rating, @NonNull TextView todayCount, @NonNull LinearLayout todayLay,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.monthCount = monthCount;
    this.monthLay = monthLay;
    this.nearbyLay = nearbyLay;
    this.pendingCount = pendingCount;
    this.pendingLay = pendingLay;
    this.progressBarLay = progressBarLay;
    this.rating = rating;
    this.todayCount = todayCount;
    this.todayLay = todayLay;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTechnicianDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent layout params; the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTechnicianDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root pick up the parent's layout params
    // without being added yet. The manual addView below then requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_technician_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attached or not, the new root is bound the same way.
    return bind(root);
  }

  @NonNull
  public static ActivityTechnicianDashboardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order and each one sets id first. If monthLay and todayLay are both
    // absent, the loop breaks at monthLay, the second step, and only that name reaches the
    // exception.
    missingId: {
      id = R.id.monthCount;
      TextView monthCount = rootView.findViewById(id);
      if (monthCount == null) {
        break missingId;
      }

      id = R.id.monthLay;
      LinearLayout monthLay = rootView.findViewById(id);
      if (monthLay == null) {
        break missingId;
      }

      id = R.id.nearbyLay;
      LinearLayout nearbyLay = rootView.findViewById(id);
      if (nearbyLay == null) {
        break missingId;
      }

      id = R.id.pendingCount;
      TextView pendingCount = rootView.findViewById(id);
      if (pendingCount == null) {
        break missingId;
      }

      id = R.id.pendingLay;
      LinearLayout pendingLay = rootView.findViewById(id);
      if (pendingLay == null) {
        break missingId;
      }

      id = R.id.progressBarLay;
      // This lookup finds the root of the included layout, which is then bound separately.
      View progressBarLay = rootView.findViewById(id);
      if (progressBarLay == null) {
        break missingId;
      }
      // Binding the nested layout here can throw on its own, before rating, todayCount, todayLay
      // and toolbar are checked.
      ProgressbarLayoutBinding binding_progressBarLay = ProgressbarLayoutBinding.bind(progressBarLay);

      id = R.id.rating;
      TextView rating = rootView.findViewById(id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.todayCount;
      TextView todayCount = rootView.findViewById(id);
      if (todayCount == null) {
        break missingId;
      }

      id = R.id.todayLay;
      LinearLayout todayLay = rootView.findViewById(id);
      if (todayLay == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed, so no field of the new instance is null.
      return new ActivityTechnicianDashboardBinding((RelativeLayout) rootView, monthCount,
          monthLay, nearbyLay, pendingCount, pendingLay, binding_progressBarLay, rating,
          todayCount, todayLay, toolbar);
    }
    // Converts the stored id into its package:type/name resource name for the message. A break is
    // the only way to reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
