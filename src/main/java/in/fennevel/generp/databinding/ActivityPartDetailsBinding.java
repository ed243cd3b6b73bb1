/*
 * Binds the activity_part_details layout to typed fields. The static inflate methods build the
 * view tree from R.layout.activity_part_details and hand it to bind, which finds each required
 * child by ID and passes them all to the private constructor. The lookups run in a fixed order
 * inside a labeled block. The first absent view stops the search and becomes a
 * NullPointerException that names that view's resource. The included progress layout is kept as
 * its own ProgressbarLayoutBinding rather than as a plain View.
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
import androidx.viewbinding.ViewBinding;

import in.fennevel.generp.R;

public final class ActivityPartDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView branch;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView issue;

  @NonNull
  public final TextView msl;

  @NonNull
  public final Toolbar partDetailsToolbar;

  @NonNull
  public final TextView partName;

  @NonNull
  public final TextView productId;

  @NonNull
  public final TextView productName;

  @NonNull
  public final ProgressbarLayoutBinding progressBarLay;

  @NonNull
  public final TextView project;

  @NonNull
  public final TextView receive;

  @NonNull
  public final TextView remainingQty;

  @NonNull
  public final TextView subGroup;

  @NonNull
  public final TextView units;

  @NonNull
  public final TextView vendor1;

  @NonNull
  public final TextView vendor2;

  @NonNull
  public final TextView vendorCode;

  /**
   * Private, so every instance comes from bind, which has already found every argument and checked
   * it for null.
   */
  private ActivityPartDetailsBinding(@NonNull RelativeLayout rootView, @NonNull TextView branch,
      @NonNull TextView description, @NonNull TextView issue, @NonNull TextView msl,
      @NonNull Toolbar partDetailsToolbar, @NonNull TextView partName,
      @NonNull TextView productId, @NonNull TextView productName,
      @NonNull ProgressbarLayoutBinding progressBarLay, @NonNull TextView project,
      @NonNull TextView receive, @NonNull TextView remainingQty, @NonNull TextView subGroup,
      @NonNull TextView units, @NonNull TextView vendor1, @NonNull TextView vendor2,
      @NonNull TextView vendorCode) {
    this.rootView = rootView;
    this.branch = branch;
    this.description = description;
    this.issue = issue;
    this.msl = msl;
    this.partDetailsToolbar = partDetailsToolbar;
    this.partName = partName;
    this.productId = productId;
    this.productName = productName;
    this.progressBarLay = progressBarLay;
    this.project = project;
    this.receive = receive;
    this.remainingQty = remainingQty;
    this.subGroup = subGroup;
    this.units = units;
    this.vendor1 = vendor1;
    this.vendor2 = vendor2;
    this.vendorCode = vendorCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPartDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached; the caller must add getRoot() somewhere, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPartDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, and parent only supplies the root's layout parameters.
    // Attaching by hand below means bind always receives the inflated root itself, not the parent
    // that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.activity_part_details, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPartDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves id on the view that failed. For
    // example, if branch is found but description is absent, id equals R.id.description and the
    // views after it are never searched.
    missingId: {
      id = R.id.branch;
      // findViewById searches rootView and its descendants, and its generic result is cast to
      // TextView at this assignment, so a view of another class under this ID throws
      // ClassCastException here instead of reaching the null check.
      TextView branch = rootView.findViewById(id);
      if (branch == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.issue;
      TextView issue = rootView.findViewById(id);
      if (issue == null) {
        break missingId;
      }

      id = R.id.msl;
      TextView msl = rootView.findViewById(id);
      if (msl == null) {
        break missingId;
      }

      id = R.id.partDetailsToolbar;
      Toolbar partDetailsToolbar = rootView.findViewById(id);
      if (partDetailsToolbar == null) {
        break missingId;
      }

      id = R.id.partName;
      TextView partName = rootView.findViewById(id);
      if (partName == null) {
        break missingId;
      }

      id = R.id.productId;
      TextView productId = rootView.findViewById(id);
      if (productId == null) {
        break missingId;
      }

      id = R.id.productName;
      TextView productName = rootView.findViewById(id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.progressBarLay;
      View progressBarLay = rootView.findViewById(id);
      if (progressBarLay == null) {
        break missingId;
      }
      // Reached only when the included view exists; the nested binding is built from that view,
      // not from rootView.
      ProgressbarLayoutBinding binding_progressBarLay = ProgressbarLayoutBinding.bind(progressBarLay);

      id = R.id.project;
      TextView project = rootView.findViewById(id);
      if (project == null) {
        break missingId;
      }

      id = R.id.receive;
      TextView receive = rootView.findViewById(id);
      if (receive == null) {
        break missingId;
      }

      id = R.id.remainingQty;
      TextView remainingQty = rootView.findViewById(id);
      if (remainingQty == null) {
        break missingId;
      }

      id = R.id.subGroup;
      TextView subGroup = rootView.findViewById(id);
      if (subGroup == null) {
        break missingId;
      }

      id = R.id.units;
      TextView units = rootView.findViewById(id);
      if (units == null) {
        break missingId;
      }

      id = R.id.vendor1;
      TextView vendor1 = rootView.findViewById(id);
      if (vendor1 == null) {
        break missingId;
      }

      id = R.id.vendor2;
      TextView vendor2 = rootView.findViewById(id);
      if (vendor2 == null) {
        break missingId;
      }

      id = R.id.vendorCode;
      TextView vendorCode = rootView.findViewById(id);
      if (vendorCode == null) {
        break missingId;
      }

      // Every view is confirmed present at this point; the cast assumes the layout's root is a
      // RelativeLayout and throws ClassCastException otherwise.
      return new ActivityPartDetailsBinding((RelativeLayout) rootView, branch, description, issue,
          msl, partDetailsToolbar, partName, productId, productName, binding_progressBarLay,
          project, receive, remainingQty, subGroup, units, vendor1, vendor2, vendorCode);
    }
    // Turns the numeric ID into its resource name (for example "in.fennevel.generp:id/branch") so
    // the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned when a view is absent; the constructor never runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
