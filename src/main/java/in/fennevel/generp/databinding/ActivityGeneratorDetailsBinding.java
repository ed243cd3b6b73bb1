/*
 * Holds typed references to the views of the activity_generator_details layout, so a screen can
 * fill in the generator, customer, engine, date and contact fields without repeated lookups. A
 * caller either calls inflate, which builds the view tree and then hands it to bind, or passes an
 * existing tree straight to bind. bind resolves each id under the root and stops at the first one
 * that is absent. It also wraps the included progress bar in its own binding and passes everything
 * to the private constructor. The root must be a RelativeLayout, and getRoot returns that same
 * instance for setContentView or for adding to a parent.
 */
package in.fennevel.generp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import in.fennevel.generp.R;

/**
 * Instances never change, since every field is final and is set once by the constructor; after a
 * layout change the tree has to be bound again rather than having fields updated.
 */
public final class ActivityGeneratorDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView altNumber;

  @NonNull
  public final TextView batteryNumber;

  @NonNull
  public final CardView card1;

  @NonNull
  public final CardView card2;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final Button complaintHistory;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final RelativeLayout dataLay;

  @NonNull
  public final TextView dgNumber;

  @NonNull
  public final TextView dispatchDate;

  @NonNull
  public final TextView engineModel;

  @NonNull
  public final TextView engineSaleDate;

  @NonNull
  public final Toolbar genDetailsToolbar;

  @NonNull
  public final TextView mail;

  @NonNull
  public final TextView mobileNumber;

  @NonNull
  public final ImageView navigate;

  /**
   * noData and dataLay are separate RelativeLayout containers; this class sets no visibility on
   * either, so which one is shown is up to the caller.
   */
  @NonNull
  public final RelativeLayout noData;

  @NonNull
  public final TextView productName;

  /**
   * Held as a nested binding rather than a raw View, so the views inside the included progress bar
   * layout are reached through this object.
   */
  @NonNull
  public final ProgressbarLayoutBinding progressBarLay;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView supplyDate;

  /**
   * Private, so instances come only from bind, which has already rejected a null for every view
   * argument.
   */
  private ActivityGeneratorDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView address, @NonNull TextView altNumber, @NonNull TextView batteryNumber,
      @NonNull CardView card1, @NonNull CardView card2, @NonNull TextView companyName,
      @NonNull Button complaintHistory, @NonNull TextView customerName,
      @NonNull RelativeLayout dataLay, @NonNull TextView dgNumber, @NonNull TextView dispatchDate,
      @NonNull TextView engineModel, @NonNull TextView engineSaleDate,
      @NonNull Toolbar genDetailsToolbar, @NonNull TextView mail, @NonNull TextView mobileNumber,
      @NonNull ImageView navigate, @NonNull RelativeLayout noData, @NonNull TextView productName,
      @NonNull ProgressbarLayoutBinding progressBarLay, @NonNull TextView status,
      @NonNull TextView supplyDate) {
    this.rootView = rootView;
    this.address = address;
    this.altNumber = altNumber;
    this.batteryNumber = batteryNumber;
    this.card1 = card1;
    this.card2 = card2;
    this.companyName = companyName;
    this.complaintHistory = complaintHistory;
    this.customerName = customerName;
    this.dataLay = dataLay;
    this.dgNumber = dgNumber;
    this.dispatchDate = dispatchDate;
    this.engineModel = engineModel;
    this.engineSaleDate = engineSaleDate;
    this.genDetailsToolbar = genDetailsToolbar;
    this.mail = mail;
    this.mobileNumber = mobileNumber;
    this.navigate = navigate;
    this.noData = noData;
    this.productName = productName;
    this.progressBarLay = progressBarLay;
    this.status = status;
    this.supplyDate = supplyDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that was passed to bind, so the same object can go to
    // setContentView or be attached to a parent.
    return rootView;
  }

  @NonNull
  public static ActivityGeneratorDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout parameters are not resolved
    // against any container; use the three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGeneratorDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are resolved against it;
    // attachment is always false here and is handled below, so the returned view is the layout
    // root and not the parent.
    View root = inflater.inflate(R.layout.activity_generator_details, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so a missing id throws while the root is already inside the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityGeneratorDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The checks run in declaration order, so when several views are absent the error names the
    // first one in this sequence; for example, a layout missing both altNumber and status reports
    // altNumber.
    missingId: {
      id = R.id.address;
      // findViewById searches rootView and all its descendants, and when an id is duplicated
      // within the tree the first match found is the one bound.
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.altNumber;
      TextView altNumber = rootView.findViewById(id);
      if (altNumber == null) {
        break missingId;
      }

      id = R.id.batteryNumber;
      TextView batteryNumber = rootView.findViewById(id);
      if (batteryNumber == null) {
        break missingId;
      }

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

      id = R.id.companyName;
      TextView companyName = rootView.findViewById(id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.complaintHistory;
      Button complaintHistory = rootView.findViewById(id);
      if (complaintHistory == null) {
        break missingId;
      }

      id = R.id.customerName;
      TextView customerName = rootView.findViewById(id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.dataLay;
      RelativeLayout dataLay = rootView.findViewById(id);
      if (dataLay == null) {
        break missingId;
      }

      id = R.id.dgNumber;
      TextView dgNumber = rootView.findViewById(id);
      if (dgNumber == null) {
        break missingId;
      }

      id = R.id.dispatchDate;
      TextView dispatchDate = rootView.findViewById(id);
      if (dispatchDate == null) {
        break missingId;
      }

      id = R.id.engineModel;
      TextView engineModel = rootView.findViewById(id);
      if (engineModel == null) {
        break missingId;
      }

      id = R.id.engineSaleDate;
      TextView engineSaleDate = rootView.findViewById(id);
      if (engineSaleDate == null) {
        break missingId;
      }

      id = R.id.genDetailsToolbar;
      Toolbar genDetailsToolbar = rootView.findViewById(id);
      if (genDetailsToolbar == null) {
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

      id = R.id.navigate;
      ImageView navigate = rootView.findViewById(id);
      if (navigate == null) {
        break missingId;
      }

      id = R.id.noData;
      RelativeLayout noData = rootView.findViewById(id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.productName;
      TextView productName = rootView.findViewById(id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.progressBarLay;
      // The include's root is looked up as a plain View and then wrapped, and the lookup of views
      // inside it is left to ProgressbarLayoutBinding.bind.
      View progressBarLay = rootView.findViewById(id);
      if (progressBarLay == null) {
        break missingId;
      }
      ProgressbarLayoutBinding binding_progressBarLay = ProgressbarLayoutBinding.bind(progressBarLay);

      id = R.id.status;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.supplyDate;
      TextView supplyDate = rootView.findViewById(id);
      if (supplyDate == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the tree root is not a RelativeLayout, for example
      // when bind is given a child view instead of the layout root.
      return new ActivityGeneratorDetailsBinding((RelativeLayout) rootView, address, altNumber,
          batteryNumber, card1, card2, companyName, complaintHistory, customerName, dataLay,
          dgNumber, dispatchDate, engineModel, engineSaleDate, genDetailsToolbar, mail,
          mobileNumber, navigate, noData, productName, binding_progressBarLay, status, supplyDate);
    }
    // Reached only through a break, with id holding the lookup that failed; getResourceName turns
    // it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block, but a layout that lacks one of these
    // ids crashes at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
