/*
 * Holds references to the six text views of the adapter_attendance row layout, whose root is a
 * RelativeLayout. The inflate overloads create the tree and pass it to bind. bind resolves each
 * view by id, in the same order as the fields, and throws a NullPointerException naming the first
 * id that is absent. When no id is absent, it returns an instance whose fields are all non-null,
 * so callers can set text on them without null checks.
 */
package in.fennevel.generp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import in.fennevel.generp.R;

public final class AdapterAttendanceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView checkInTime;

  @NonNull
  public final TextView checkOutTime;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView txtCheckIn;

  @NonNull
  public final TextView txtCheckOut;

  @NonNull
  public final TextView txtDate;

  private AdapterAttendanceBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView checkInTime, @NonNull TextView checkOutTime, @NonNull TextView date,
      @NonNull TextView txtCheckIn, @NonNull TextView txtCheckOut, @NonNull TextView txtDate) {
    this.rootView = rootView;
    this.checkInTime = checkInTime;
    this.checkOutTime = checkOutTime;
    this.date = date;
    this.txtCheckIn = txtCheckIn;
    this.txtCheckOut = txtCheckOut;
    this.txtDate = txtDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the layout params declared on the root
   * element are not applied until some container adds the view.
   */
  @NonNull
  public static AdapterAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to build layout params, and the root is added by hand when
   * attachToParent is true. That case needs a non-null parent.
   */
  @NonNull
  public static AdapterAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the RelativeLayout root of adapter_attendance, since it is cast for getRoot.
   * The ids txt_checkIn, txt_checkOut and txt_date map to the camel-case fields txtCheckIn,
   * txtCheckOut and txtDate.
   */
  @NonNull
  public static AdapterAttendanceBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is absent.
    int id;
    missingId: {
      id = R.id.checkInTime;
      TextView checkInTime = rootView.findViewById(id);
      if (checkInTime == null) {
        break missingId;
      }

      id = R.id.checkOutTime;
      TextView checkOutTime = rootView.findViewById(id);
      if (checkOutTime == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.txt_checkIn;
      TextView txtCheckIn = rootView.findViewById(id);
      if (txtCheckIn == null) {
        break missingId;
      }

      id = R.id.txt_checkOut;
      TextView txtCheckOut = rootView.findViewById(id);
      if (txtCheckOut == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = rootView.findViewById(id);
      if (txtDate == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null views.
      return new AdapterAttendanceBinding((RelativeLayout) rootView, checkInTime, checkOutTime,
          date, txtCheckIn, txtCheckOut, txtDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
