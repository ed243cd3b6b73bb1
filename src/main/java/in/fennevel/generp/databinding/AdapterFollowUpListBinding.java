/*
 * Binds the adapter_follow_up_list card: a CardView root with five text views for the date,
 * employee name, feedback, time and type of one entry. inflate creates the tree and bind looks up
 * each view by id in field order. bind throws a NullPointerException naming the first absent id,
 * so a returned instance always has every field set.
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

public final class AdapterFollowUpListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView empName;

  @NonNull
  public final TextView feedback;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView type;

  private AdapterFollowUpListBinding(@NonNull CardView rootView, @NonNull TextView date,
      @NonNull TextView empName, @NonNull TextView feedback, @NonNull TextView time,
      @NonNull TextView type) {
    this.rootView = rootView;
    this.date = date;
    this.empName = empName;
    this.feedback = feedback;
    this.time = time;
    this.type = type;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and does not attach the card.
   */
  @NonNull
  public static AdapterFollowUpListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the inflated card is added to it
   * with addView.
   */
  @NonNull
  public static AdapterFollowUpListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_follow_up_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the CardView root of adapter_follow_up_list, since it is cast in the
   * constructor call. If both date and type are absent, only date is reported.
   */
  @NonNull
  public static AdapterFollowUpListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is absent.
    int id;
    missingId: {
      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.empName;
      TextView empName = rootView.findViewById(id);
      if (empName == null) {
        break missingId;
      }

      id = R.id.feedback;
      TextView feedback = rootView.findViewById(id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      return new AdapterFollowUpListBinding((CardView) rootView, date, empName, feedback, time,
          type);
    }
    // Converts the failing numeric id into its resource name, so the exception shows which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
