/*
 * Binds the views of the activity_view_visit_details layout to final fields. Under a
 * RelativeLayout root these are sixteen text views, three CardViews, an included progress-bar
 * layout, a toolbar and a button. inflate builds the tree from the layout and hands its root to
 * bind. bind looks up all twenty children in a fixed order and constructs an instance only when
 * each one is found; otherwise it throws with the name of the first absent id. The fields are
 * final, so the set of views cannot change after construction.
 */
package in.fennevel.generp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import in.fennevel.generp.R;

public final class ActivityViewVisitDetailsBinding implements ViewBinding {
  /**
   * This is the root passed into bind, cast to RelativeLayout; a root of another type fails that
   * cast before the instance exists.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView address;

  /**
   * The three cards are exposed as CardView, so the layout must declare these ids on CardView
   * elements or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final CardView card1;

  @NonNull
  public final CardView card2;

  @NonNull
  public final CardView card3;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView complaintDescription;

  @NonNull
  public final TextView complaintId;

  @NonNull
  public final TextView complaintType;

  @NonNull
  public final TextView engineModel;

  @NonNull
  public final TextView engineNumber;

  @NonNull
  public final TextView genId;

  @NonNull
  public final TextView mail;

  @NonNull
  public final TextView mobileNumber;

  @NonNull
  public final TextView openedDate;

  @NonNull
  public final TextView personNumber;

  @NonNull
  public final TextView productName;

  /**
   * The only nested binding here. It exposes the children of the included progress layout rather
   * than the included view itself.
   */
  @NonNull
  public final ProgressbarLayoutBinding progressBarLay;

  @NonNull
  public final TextView supplyDate;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The one Button among these fields, found by the last lookup in bind.
   */
  @NonNull
  public final Button viewFollowup;

  /**
   * The constructor is private and takes the root plus twenty children in the same order bind
   * looks them up. Each argument is already known to be non-null when it is called.
   */
  private ActivityViewVisitDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView address, @NonNull CardView card1, @NonNull CardView card2,
      @NonNull CardView card3, @NonNull TextView companyName,
      @NonNull TextView complaintDescription, @NonNull TextView complaintId,
      @NonNull TextView complaintType, @NonNull TextView engineModel, @NonNull TextView engineNumber,
      @NonNull TextView genId, @NonNull TextView mail, @NonNull TextView mobileNumber,
      @NonNull TextView openedDate, @NonNull TextView personNumber, @NonNull TextView productName,
      @NonNull ProgressbarLayoutBinding progressBarLay, @NonNull TextView supplyDate,
      @NonNull Toolbar toolbar, @NonNull Button viewFollowup) {
    this.rootView = rootView;
    this.address = address;
    this.card1 = card1;
    this.card2 = card2;
    this.card3 = card3;
    this.companyName = companyName;
    this.complaintDescription = complaintDescription;
    this.complaintId = complaintId;
    this.complaintType = complaintType;
    this.engineModel = engineModel;
    this.engineNumber = engineNumber;
    this.genId = genId;
    this.mail = mail;
    this.mobileNumber = mobileNumber;
    this.openedDate = openedDate;
    this.personNumber = personNumber;
    this.productName = productName;
    this.progressBarLay = progressBarLay;
    this.supplyDate = supplyDate;
    this.toolbar = toolbar;
    this.viewFollowup = viewFollowup;
  }

  /**
   * Returns the same view bind received, not a copy or a new lookup.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewVisitDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root has default layout params until the caller places
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewVisitDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params here. When attachToParent is
    // true, parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_view_visit_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a failed lookup can leave the root already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityViewVisitDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each of the twenty steps sets id before its lookup, so a break leaves id naming the first
    // absent child. For example, if both mail and supplyDate are absent, mail, the twelfth lookup,
    // is the one reported.
    missingId: {
      id = R.id.address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      // Each findViewById result is assigned to the declared type. A view under this id of an
      // unrelated class fails the assignment with a ClassCastException instead of a break.
      id = R.id.card1;
      CardView card1 = rootView.findViewById(id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.card2;
      CardView card2 = rootView.findViewById(id);
      if (card2 == null) {
        break missingId;
      }

      id = R.id.card3;
      CardView card3 = rootView.findViewById(id);
      if (card3 == null) {
        break missingId;
      }

      id = R.id.companyName;
      TextView companyName = rootView.findViewById(id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.complaintDescription;
      TextView complaintDescription = rootView.findViewById(id);
      if (complaintDescription == null) {
        break missingId;
      }

      id = R.id.complaintId;
      TextView complaintId = rootView.findViewById(id);
      if (complaintId == null) {
        break missingId;
      }

      id = R.id.complaintType;
      TextView complaintType = rootView.findViewById(id);
      if (complaintType == null) {
        break missingId;
      }

      id = R.id.engineModel;
      TextView engineModel = rootView.findViewById(id);
      if (engineModel == null) {
        break missingId;
      }

      id = R.id.engineNumber;
      TextView engineNumber = rootView.findViewById(id);
      if (engineNumber == null) {
        break missingId;
      }

      id = R.id.genId;
      TextView genId = rootView.findViewById(id);
      if (genId == null) {
        break missingId;
      }

      id = R.id.mail;
      TextView mail = rootView.findViewById(id);
      if (mail == null) {
        break missingId;
      }

      id = R.id.mobileNumber;
      TextView mobileNumber = rootView.findViewById(id);
      if (mobileNumber == null) {
        break missingId;
      }

      id = R.id.openedDate;
      TextView openedDate = rootView.findViewById(id);
      if (openedDate == null) {
        break missingId;
      }

      id = R.id.personNumber;
      TextView personNumber = rootView.findViewById(id);
      if (personNumber == null) {
        break missingId;
      }

      id = R.id.productName;
      TextView productName = rootView.findViewById(id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.progressBarLay;
      // This lookup, the sixteenth of twenty, finds the root of the included progress layout.
      View progressBarLay = rootView.findViewById(id);
      if (progressBarLay == null) {
        break missingId;
      }
      // The nested bind can throw for the included layout's own children, so supplyDate, toolbar
      // and viewFollowup are checked only after it succeeds.
      ProgressbarLayoutBinding binding_progressBarLay = ProgressbarLayoutBinding.bind(progressBarLay);

      id = R.id.supplyDate;
      TextView supplyDate = rootView.findViewById(id);
      if (supplyDate == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewFollowup;
      Button viewFollowup = rootView.findViewById(id);
      if (viewFollowup == null) {
        break missingId;
      }

      // Reached only when all twenty lookups and the nested bind succeed, so no field of the
      // result is null.
      return new ActivityViewVisitDetailsBinding((RelativeLayout) rootView, address, card1, card2,
          card3, companyName, complaintDescription, complaintId, complaintType, engineModel,
          engineNumber, genId, mail, mobileNumber, openedDate, personNumber, productName,
          binding_progressBarLay, supplyDate, toolbar, viewFollowup);
    }
    // Only a break reaches this line. getResourceName converts the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
