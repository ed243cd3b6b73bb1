/*
 * Binds the views of the activity_today_visits layout to final fields under a RelativeLayout root:
 * a text view for the empty state, an included progress-bar layout, a RecyclerView and a toolbar.
 * inflate builds the tree and passes it to bind. bind checks the four children in order and either
 * returns a populated instance or throws, naming the first absent id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import in.fennevel.generp.R;

public final class ActivityTodayVisitsBinding implements ViewBinding {
  /**
   * This is the root that bind received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView noData;

  /**
   * The binding of the included progress layout, built in bind from the view with id
   * progressBarLay.
   */
  @NonNull
  public final ProgressbarLayoutBinding progressBarLay;

  @NonNull
  public final RecyclerView todayVisitsRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityTodayVisitsBinding(@NonNull RelativeLayout rootView, @NonNull TextView noData,
      @NonNull ProgressbarLayoutBinding progressBarLay,
      @NonNull RecyclerView todayVisitsRecyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.noData = noData;
    this.progressBarLay = progressBarLay;
    this.todayVisitsRecyclerView = todayVisitsRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTodayVisitsBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTodayVisitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater; when attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_today_visits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTodayVisitsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the first view that was not
    // found. If noData is absent, nothing after it is searched.
    missingId: {
      id = R.id.noData;
      TextView noData = rootView.findViewById(id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.progressBarLay;
      View progressBarLay = rootView.findViewById(id);
      if (progressBarLay == null) {
        break missingId;
      }
      // The nested bind can throw for the included layout's own children before the RecyclerView
      // is checked.
      ProgressbarLayoutBinding binding_progressBarLay = ProgressbarLayoutBinding.bind(progressBarLay);

      id = R.id.todayVisitsRecyclerView;
      RecyclerView todayVisitsRecyclerView = rootView.findViewById(id);
      if (todayVisitsRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityTodayVisitsBinding((RelativeLayout) rootView, noData,
          binding_progressBarLay, todayVisitsRecyclerView, toolbar);
    }
    // Reached only through a break. The message gives the resource name of the absent id, not its
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
