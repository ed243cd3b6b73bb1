/*
 * Binds the activity_calender layout's root and its twenty-seven named views to typed public
 * fields. The views are text labels, image buttons, a RecyclerView, two LinearLayouts, a toolbar,
 * one plain View and the included progress layout. Callers get an instance from either inflate
 * overload, which inflates the layout and hands the root to bind, or by calling bind on a view
 * inflated elsewhere. bind searches for every id in a fixed order and builds the instance through
 * the private constructor only after all of them are found. The first missing id ends the search
 * and is reported as a NullPointerException naming that resource.
 */
package in.fennevel.generp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import in.fennevel.generp.R;

public final class ActivityCalenderBinding implements ViewBinding {
  /**
   * Root passed to bind, returned unchanged by getRoot; it is typed RelativeLayout because bind
   * casts it to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The fields are declared in alphabetical order of their ids. The constructor parameters and the
   * lookups in bind follow the same order, which keeps the three lists easy to check against each
   * other.
   */
  @NonNull
  public final TextView absentDays;

  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final ImageView btnPrevious;

  @NonNull
  public final RecyclerView calendarRecyclerView;

  @NonNull
  public final TextView fri;

  @NonNull
  public final TextView holidays;

  @NonNull
  public final ImageView info;

  @NonNull
  public final TextView latePenalities;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final TextView mon;

  @NonNull
  public final TextView monthName;

  @NonNull
  public final TextView penalities;

  @NonNull
  public final TextView presentDays;

  /**
   * Holds the binding produced for the included progress layout, not the View found under the
   * progressBarLay id.
   */
  @NonNull
  public final ProgressbarLayoutBinding progressBarLay;

  @NonNull
  public final TextView punchDate;

  @NonNull
  public final TextView punchInLocation;

  @NonNull
  public final TextView punchInTime;

  @NonNull
  public final TextView punchOutLocation;

  @NonNull
  public final TextView punchOutTime;

  @NonNull
  public final TextView sat;

  @NonNull
  public final TextView sun;

  @NonNull
  public final TextView thu;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tue;

  /**
   * Typed as plain View, so a view of any type that carries this id satisfies the lookup.
   */
  @NonNull
  public final View view;

  @NonNull
  public final TextView wed;

  @NonNull
  public final LinearLayout weeks;

  /**
   * Twenty-eight positional parameters, most of them TextView. Swapping two same-typed arguments
   * would still compile but point fields at the wrong views, so the call in bind must keep this
   * exact order.
   */
  private ActivityCalenderBinding(@NonNull RelativeLayout rootView, @NonNull TextView absentDays,
      @NonNull ImageView btnNext, @NonNull ImageView btnPrevious,
      @NonNull RecyclerView calendarRecyclerView, @NonNull TextView fri, @NonNull TextView holidays,
      @NonNull ImageView info, @NonNull TextView latePenalities, @NonNull LinearLayout llHeader,
      @NonNull TextView mon, @NonNull TextView monthName, @NonNull TextView penalities,
      @NonNull TextView presentDays, @NonNull ProgressbarLayoutBinding progressBarLay,
      @NonNull TextView punchDate, @NonNull TextView punchInLocation,
      @NonNull TextView punchInTime, @NonNull TextView punchOutLocation,
      @NonNull TextView punchOutTime, @NonNull TextView sat, @NonNull TextView sun,
      @NonNull TextView thu, @NonNull Toolbar toolbar, @NonNull TextView tue, @NonNull View view,
      @NonNull TextView wed, @NonNull LinearLayout weeks) {
    this.rootView = rootView;
    this.absentDays = absentDays;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.calendarRecyclerView = calendarRecyclerView;
    this.fri = fri;
    this.holidays = holidays;
    this.info = info;
    this.latePenalities = latePenalities;
    this.llHeader = llHeader;
    this.mon = mon;
    this.monthName = monthName;
    this.penalities = penalities;
    this.presentDays = presentDays;
    this.progressBarLay = progressBarLay;
    this.punchDate = punchDate;
    this.punchInLocation = punchInLocation;
    this.punchInTime = punchInTime;
    this.punchOutLocation = punchOutLocation;
    this.punchOutTime = punchOutTime;
    this.sat = sat;
    this.sun = sun;
    this.thu = thu;
    this.toolbar = toolbar;
    this.tue = tue;
    this.view = view;
    this.wed = wed;
    this.weeks = weeks;
  }

  /**
   * Returns the same view that bind received, with no new lookup.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalenderBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent. The root stays detached, and the inflater has no container
    // from which to build its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always given to the inflater so that it returns the layout root and not the parent,
    // because bind needs the root. Attaching happens in the next step, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_calender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalenderBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its id.
    int id;
    // The labelled block turns each failed lookup into a jump past the return, with id left at the
    // failing id. Only a run that finds all twenty-seven views reaches the constructor call.
    missingId: {
      id = R.id.absentDays;
      TextView absentDays = rootView.findViewById(id);
      if (absentDays == null) {
        break missingId;
      }

      id = R.id.btnNext;
      ImageView btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPrevious;
      ImageView btnPrevious = rootView.findViewById(id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.calendarRecyclerView;
      RecyclerView calendarRecyclerView = rootView.findViewById(id);
      if (calendarRecyclerView == null) {
        break missingId;
      }

      id = R.id.fri;
      TextView fri = rootView.findViewById(id);
      if (fri == null) {
        break missingId;
      }

      id = R.id.holidays;
      TextView holidays = rootView.findViewById(id);
      if (holidays == null) {
        break missingId;
      }

      id = R.id.info;
      ImageView info = rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      id = R.id.latePenalities;
      TextView latePenalities = rootView.findViewById(id);
      if (latePenalities == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayout llHeader = rootView.findViewById(id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.mon;
      TextView mon = rootView.findViewById(id);
      if (mon == null) {
        break missingId;
      }

      id = R.id.monthName;
      TextView monthName = rootView.findViewById(id);
      if (monthName == null) {
        break missingId;
      }

      id = R.id.penalities;
      TextView penalities = rootView.findViewById(id);
      if (penalities == null) {
        break missingId;
      }

      id = R.id.presentDays;
      TextView presentDays = rootView.findViewById(id);
      if (presentDays == null) {
        break missingId;
      }

      id = R.id.progressBarLay;
      // The include is looked up as a plain View first, so a missing include is caught by the same
      // null check as any other view.
      View progressBarLay = rootView.findViewById(id);
      if (progressBarLay == null) {
        break missingId;
      }
      // The found view is converted into its own binding before the search continues. That
      // binding, not the view, goes into the constructor.
      ProgressbarLayoutBinding binding_progressBarLay = ProgressbarLayoutBinding.bind(progressBarLay);

      id = R.id.punchDate;
      TextView punchDate = rootView.findViewById(id);
      if (punchDate == null) {
        break missingId;
      }

      id = R.id.punchInLocation;
      TextView punchInLocation = rootView.findViewById(id);
      if (punchInLocation == null) {
        break missingId;
      }

      id = R.id.punchInTime;
      TextView punchInTime = rootView.findViewById(id);
      if (punchInTime == null) {
        break missingId;
      }

      id = R.id.punchOutLocation;
      TextView punchOutLocation = rootView.findViewById(id);
      if (punchOutLocation == null) {
        break missingId;
      }

      id = R.id.punchOutTime;
      TextView punchOutTime = rootView.findViewById(id);
      if (punchOutTime == null) {
        break missingId;
      }

      id = R.id.sat;
      TextView sat = rootView.findViewById(id);
      if (sat == null) {
        break missingId;
      }

      id = R.id.sun;
      TextView sun = rootView.findViewById(id);
      if (sun == null) {
        break missingId;
      }

      id = R.id.thu;
      TextView thu = rootView.findViewById(id);
      if (thu == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tue;
      TextView tue = rootView.findViewById(id);
      if (tue == null) {
        break missingId;
      }

      id = R.id.view;
      // findViewById infers its return type from this local. Declaring it as View accepts whatever
      // type of view carries the id, so for this field the search checks only that the view is
      // present.
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.wed;
      TextView wed = rootView.findViewById(id);
      if (wed == null) {
        break missingId;
      }

      id = R.id.weeks;
      LinearLayout weeks = rootView.findViewById(id);
      if (weeks == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every lookup has passed. A root of any other
      // type throws ClassCastException here instead of the missing-view error.
      return new ActivityCalenderBinding((RelativeLayout) rootView, absentDays, btnNext,
          btnPrevious, calendarRecyclerView, fri, holidays, info, latePenalities, llHeader, mon,
          monthName, penalities, presentDays, binding_progressBarLay, punchDate, punchInLocation,
          punchInTime, punchOutLocation, punchOutTime, sat, sun, thu, toolbar, tue, view, wed,
          weeks);
    }
    // Example: if both fri and mon are absent, fri is looked up first in the alphabetical order,
    // so the message names fri and mon is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
