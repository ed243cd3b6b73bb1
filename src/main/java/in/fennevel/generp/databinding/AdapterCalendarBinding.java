/*
 * Binds the adapter_calendar cell layout: a date text, a colored dot image and a count text inside
 * a RelativeLayout root. The inflate overloads produce the tree and bind resolves the three child
 * views by id, in field order. If a child is absent, bind throws a NullPointerException carrying
 * that id's resource name. One public field refers to the root itself rather than to a child.
 */
package in.fennevel.generp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import in.fennevel.generp.R;

public final class AdapterCalendarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView. bind takes it by casting the root instead of looking it
   * up, so it can never be the reported missing id.
   */
  @NonNull
  public final RelativeLayout adapterCalenderLlContainer;

  @NonNull
  public final TextView calendarDate;

  @NonNull
  public final ImageView dotColor;

  @NonNull
  public final TextView penalitiesCount;

  private AdapterCalendarBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adapterCalenderLlContainer, @NonNull TextView calendarDate,
      @NonNull ImageView dotColor, @NonNull TextView penalitiesCount) {
    this.rootView = rootView;
    this.adapterCalenderLlContainer = adapterCalenderLlContainer;
    this.calendarDate = calendarDate;
    this.dotColor = dotColor;
    this.penalitiesCount = penalitiesCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it with
   * addView after inflation.
   */
  @NonNull
  public static AdapterCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCalendarBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is absent.
    int id;
    missingId: {
      // This runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException here rather than the missing-view exception.
      RelativeLayout adapterCalenderLlContainer = (RelativeLayout) rootView;

      id = R.id.calendarDate;
      TextView calendarDate = rootView.findViewById(id);
      if (calendarDate == null) {
        break missingId;
      }

      id = R.id.dotColor;
      ImageView dotColor = rootView.findViewById(id);
      if (dotColor == null) {
        break missingId;
      }

      id = R.id.penalitiesCount;
      TextView penalitiesCount = rootView.findViewById(id);
      if (penalitiesCount == null) {
        break missingId;
      }

      return new AdapterCalendarBinding((RelativeLayout) rootView, adapterCalenderLlContainer,
          calendarDate, dotColor, penalitiesCount);
    }
    // Only the three child ids can reach this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
