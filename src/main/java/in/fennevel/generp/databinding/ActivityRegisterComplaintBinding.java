/*
 * Binds the activity_register_complaint layout, a form of spinners, editable fields, text views
 * and container layouts, to typed final fields. The static inflate methods build the view tree and
 * pass it to bind; because the constructor is private, bind is the only way to get an instance.
 * bind searches the root for each required ID in alphabetical order and stops at the first absent
 * one, throwing a NullPointerException with its resource name. A binding is therefore either
 * complete or not created at all. The included progress layout becomes its own
 * ProgressbarLayoutBinding.
 */
package in.fennevel.generp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import in.fennevel.generp.R;

public final class ActivityRegisterComplaintBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout catLay;

  @NonNull
  public final Spinner complaintCategory;

  @NonNull
  public final Spinner complaintDescription;

  @NonNull
  public final Spinner complaintType;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final LinearLayout dataLay;

  @NonNull
  public final LinearLayout descLay;

  @NonNull
  public final TextView engineId;

  @NonNull
  public final TextView genId;

  @NonNull
  public final EditText message;

  /**
   * Typed as RelativeLayout here, unlike the TextView noData in ActivityPendingComplaintsBinding;
   * code shared between the screens must use the class each binding declares.
   */
  @NonNull
  public final RelativeLayout noData;

  @NonNull
  public final TextView productName;

  @NonNull
  public final ProgressbarLayoutBinding progressBarLay;

  @NonNull
  public final Toolbar registerComplaintToolbar;

  @NonNull
  public final EditText runningHours;

  @NonNull
  public final Button submitComplaint;

  /**
   * Only bind calls this, so every field is set from a view already found, and none is null.
   */
  private ActivityRegisterComplaintBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout catLay, @NonNull Spinner complaintCategory,
      @NonNull Spinner complaintDescription, @NonNull Spinner complaintType,
      @NonNull TextView customerName, @NonNull LinearLayout dataLay, @NonNull LinearLayout descLay,
      @NonNull TextView engineId, @NonNull TextView genId, @NonNull EditText message,
      @NonNull RelativeLayout noData, @NonNull TextView productName,
      @NonNull ProgressbarLayoutBinding progressBarLay,
      @NonNull Toolbar registerComplaintToolbar, @NonNull EditText runningHours,
      @NonNull Button submitComplaint) {
    this.rootView = rootView;
    this.catLay = catLay;
    this.complaintCategory = complaintCategory;
    this.complaintDescription = complaintDescription;
    this.complaintType = complaintType;
    this.customerName = customerName;
    this.dataLay = dataLay;
    this.descLay = descLay;
    this.engineId = engineId;
    this.genId = genId;
    this.message = message;
    this.noData = noData;
    this.productName = productName;
    this.progressBarLay = progressBarLay;
    this.registerComplaintToolbar = registerComplaintToolbar;
    this.runningHours = runningHours;
    this.submitComplaint = submitComplaint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without a container's layout parameters and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and parent only shapes the root's layout parameters. The manual
    // addView below attaches the same root that bind receives, whereas an attaching inflate would
    // return the parent instead.
    View root = inflater.inflate(R.layout.activity_register_complaint, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterComplaintBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup, and break skips every later assignment, so after a break
    // id names the missing view. With catLay and complaintCategory found but complaintDescription
    // absent, the message names complaintDescription and the remaining views are not searched.
    missingId: {
      id = R.id.catLay;
      LinearLayout catLay = rootView.findViewById(id);
      if (catLay == null) {
        break missingId;
      }

      id = R.id.complaintCategory;
      // findViewById is generic, so the cast to Spinner happens at this assignment; a view of
      // another class under this ID throws ClassCastException rather than reaching the null check.
      Spinner complaintCategory = rootView.findViewById(id);
      if (complaintCategory == null) {
        break missingId;
      }

      id = R.id.complaintDescription;
      Spinner complaintDescription = rootView.findViewById(id);
      if (complaintDescription == null) {
        break missingId;
      }

      id = R.id.complaintType;
      Spinner complaintType = rootView.findViewById(id);
      if (complaintType == null) {
        break missingId;
      }

      id = R.id.customerName;
      TextView customerName = rootView.findViewById(id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.dataLay;
      LinearLayout dataLay = rootView.findViewById(id);
      if (dataLay == null) {
        break missingId;
      }

      id = R.id.descLay;
      LinearLayout descLay = rootView.findViewById(id);
      if (descLay == null) {
        break missingId;
      }

      id = R.id.engineId;
      TextView engineId = rootView.findViewById(id);
      if (engineId == null) {
        break missingId;
      }

      id = R.id.genId;
      TextView genId = rootView.findViewById(id);
      if (genId == null) {
        break missingId;
      }

      id = R.id.message;
      EditText message = rootView.findViewById(id);
      if (message == null) {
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
      View progressBarLay = rootView.findViewById(id);
      if (progressBarLay == null) {
        break missingId;
      }
      // The nested binding is built from the included view itself, not from rootView.
      ProgressbarLayoutBinding binding_progressBarLay = ProgressbarLayoutBinding.bind(progressBarLay);

      id = R.id.registerComplaintToolbar;
      Toolbar registerComplaintToolbar = rootView.findViewById(id);
      if (registerComplaintToolbar == null) {
        break missingId;
      }

      id = R.id.runningHours;
      EditText runningHours = rootView.findViewById(id);
      if (runningHours == null) {
        break missingId;
      }

      id = R.id.submitComplaint;
      Button submitComplaint = rootView.findViewById(id);
      if (submitComplaint == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root class throws
      // ClassCastException here.
      return new ActivityRegisterComplaintBinding((RelativeLayout) rootView, catLay,
          complaintCategory, complaintDescription, complaintType, customerName, dataLay, descLay,
          engineId, genId, message, noData, productName, binding_progressBarLay,
          registerComplaintToolbar, runningHours, submitComplaint);
    }
    // Resource name of the first absent view, e.g. "in.fennevel.generp:id/catLay".
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding exists when this throws, because the constructor has not run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
