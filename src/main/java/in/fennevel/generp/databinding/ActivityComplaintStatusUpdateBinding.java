/*
 * Wraps the complaint status update layout, exposing its status spinner, three text inputs, two
 * text views, toolbar and included progress-bar layout as typed fields. Callers either inflate,
 * which creates the tree and binds it, or bind an existing tree. bind checks eight ids in a fixed
 * order and stops at the first absent one. A returned instance therefore refers to views already
 * present in the tree, and its fields cannot be reassigned.
 */
package in.fennevel.generp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import in.fennevel.generp.R;

public final class ActivityComplaintStatusUpdateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Spinner complaintStatus;

  @NonNull
  public final EditText feedback;

  @NonNull
  public final EditText fsrNumber;

  @NonNull
  public final TextView inTime;

  /**
   * Not a view but a nested binding built from the included layout, so its inner views are reached
   * through this object.
   */
  @NonNull
  public final ProgressbarLayoutBinding progressBarLay;

  @NonNull
  public final EditText runningHours;

  @NonNull
  public final TextView scanNow;

  @NonNull
  public final Toolbar toolbar;

  private ActivityComplaintStatusUpdateBinding(@NonNull RelativeLayout rootView,
      @NonNull Spinner complaintStatus, @NonNull EditText feedback, @NonNull EditText fsrNumber,
      @NonNull TextView inTime, @NonNull ProgressbarLayoutBinding progressBarLay,
      @NonNull EditText runningHours, @NonNull TextView scanNow, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.complaintStatus = complaintStatus;
    this.feedback = feedback;
    this.fsrNumber = fsrNumber;
    this.inTime = inTime;
    this.progressBarLay = progressBarLay;
    this.runningHours = runningHours;
    this.scanNow = scanNow;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComplaintStatusUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached tree: with a null parent no layout params are derived from a
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComplaintStatusUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_complaint_status_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComplaintStatusUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.complaintStatus;
      Spinner complaintStatus = rootView.findViewById(id);
      if (complaintStatus == null) {
        break missingId;
      }

      id = R.id.feedback;
      EditText feedback = rootView.findViewById(id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.fsrNumber;
      EditText fsrNumber = rootView.findViewById(id);
      if (fsrNumber == null) {
        break missingId;
      }

      id = R.id.inTime;
      TextView inTime = rootView.findViewById(id);
      if (inTime == null) {
        break missingId;
      }

      // The included layout is bound as soon as it is found, before the remaining three ids are
      // checked; if runningHours, scanNow or toolbar is then absent, that nested binding is
      // dropped and the exception is thrown.
      id = R.id.progressBarLay;
      View progressBarLay = rootView.findViewById(id);
      if (progressBarLay == null) {
        break missingId;
      }
      ProgressbarLayoutBinding binding_progressBarLay = ProgressbarLayoutBinding.bind(progressBarLay);

      id = R.id.runningHours;
      EditText runningHours = rootView.findViewById(id);
      if (runningHours == null) {
        break missingId;
      }

      id = R.id.scanNow;
      TextView scanNow = rootView.findViewById(id);
      if (scanNow == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a RelativeLayout; a tree with another
      // root type fails here with ClassCastException even when all eight children exist.
      return new ActivityComplaintStatusUpdateBinding((RelativeLayout) rootView, complaintStatus,
          feedback, fsrNumber, inTime, binding_progressBarLay, runningHours, scanNow, toolbar);
    }
    // getResourceName turns the int id into its full resource name so the message identifies the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
