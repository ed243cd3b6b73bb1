/*
 * Binds the adapter_complaint_history card: a CardView root holding five text views for a
 * complaint's id, status, type, registration date and the name in tecName. inflate builds the
 * tree, and bind resolves each text view by id in field order. bind returns a complete instance or
 * throws a NullPointerException naming the first id that is absent. getRoot returns the card,
 * which is the view to place in a list or container.
 */
package in.fennevel.generp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import in.fennevel.generp.R;

public final class AdapterComplaintHistoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView complaintId;

  @NonNull
  public final TextView complaintStatus;

  @NonNull
  public final TextView complaintType;

  @NonNull
  public final TextView registrationDate;

  @NonNull
  public final TextView tecName;

  private AdapterComplaintHistoryBinding(@NonNull CardView rootView,
      @NonNull TextView complaintId, @NonNull TextView complaintStatus,
      @NonNull TextView complaintType, @NonNull TextView registrationDate,
      @NonNull TextView tecName) {
    this.rootView = rootView;
    this.complaintId = complaintId;
    this.complaintStatus = complaintStatus;
    this.complaintType = complaintType;
    this.registrationDate = registrationDate;
    this.tecName = tecName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the card's own layout params take effect only once a container
   * adds it.
   */
  @NonNull
  public static AdapterComplaintHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always uses false for attaching, and the card is added by hand only when
   * attachToParent is true. That path needs a non-null parent.
   */
  @NonNull
  public static AdapterComplaintHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_complaint_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the CardView root of this layout, because it is cast in the constructor call.
   */
  @NonNull
  public static AdapterComplaintHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is absent.
    int id;
    missingId: {
      id = R.id.complaintId;
      TextView complaintId = rootView.findViewById(id);
      if (complaintId == null) {
        break missingId;
      }

      id = R.id.complaintStatus;
      TextView complaintStatus = rootView.findViewById(id);
      if (complaintStatus == null) {
        break missingId;
      }

      id = R.id.complaintType;
      TextView complaintType = rootView.findViewById(id);
      if (complaintType == null) {
        break missingId;
      }

      id = R.id.registrationDate;
      TextView registrationDate = rootView.findViewById(id);
      if (registrationDate == null) {
        break missingId;
      }

      id = R.id.tecName;
      TextView tecName = rootView.findViewById(id);
      if (tecName == null) {
        break missingId;
      }

      return new AdapterComplaintHistoryBinding((CardView) rootView, complaintId, complaintStatus,
          complaintType, registrationDate, tecName);
    }
    // getResourceName turns the numeric id left by the break into a readable package:type/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
