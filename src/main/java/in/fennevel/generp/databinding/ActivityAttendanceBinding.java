/*
 * Binds the views of the activity_attendance layout to typed public fields, so callers reach them
 * without repeated lookups. Either inflate overload inflates the layout and passes the root to
 * bind, and bind can also be called directly on a view inflated elsewhere. bind resolves each
 * child by id and wraps the included progress layout in its own ProgressbarLayoutBinding. Only
 * after every lookup succeeds does it call the private constructor, so every field of an existing
 * instance is set. The first view not found stops construction with a NullPointerException
 * carrying that view's resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import in.fennevel.generp.R;

public final class ActivityAttendanceBinding implements ViewBinding {
  /**
   * The inflated layout root, kept private and exposed only through getRoot, already typed as
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button checkInOut;

  @NonNull
  public final ProgressbarLayoutBinding progressBarLay;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtAttendance;

  @NonNull
  public final TextView viewHistory;

  /**
   * Private, so bind is the only way to build an instance. Its arguments come in the same
   * alphabetical-by-id order in which bind looks the views up, and each is stored as given.
   */
  private ActivityAttendanceBinding(@NonNull RelativeLayout rootView, @NonNull Button checkInOut,
      @NonNull ProgressbarLayoutBinding progressBarLay, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull Toolbar toolbar,
      @NonNull TextView txtAttendance, @NonNull TextView viewHistory) {
    this.rootView = rootView;
    this.checkInOut = checkInOut;
    this.progressBarLay = progressBarLay;
    this.recyclerView = recyclerView;
    this.swipeToRefresh = swipeToRefresh;
    this.toolbar = toolbar;
    this.txtAttendance = txtAttendance;
    this.viewHistory = viewHistory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and gets no layout params
    // from a parent until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told false so that it returns the layout root itself rather than the
    // parent, which is what bind has to search; attaching is done separately below. Passing true
    // for attachToParent with a null parent fails at parent.addView.
    View root = inflater.inflate(R.layout.activity_attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttendanceBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its id.
    int id;
    // Any failed lookup breaks straight to the error code after this block, with id still holding
    // the failing id. Reaching the return means all seven views were found.
    missingId: {
      id = R.id.checkInOut;
      Button checkInOut = rootView.findViewById(id);
      if (checkInOut == null) {
        break missingId;
      }

      id = R.id.progressBarLay;
      View progressBarLay = rootView.findViewById(id);
      if (progressBarLay == null) {
        break missingId;
      }
      // The included progress layout is stored as its own binding, not as the raw view found under
      // this id.
      ProgressbarLayoutBinding binding_progressBarLay = ProgressbarLayoutBinding.bind(progressBarLay);

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeToRefresh;
      SwipeRefreshLayout swipeToRefresh = rootView.findViewById(id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_attendance;
      TextView txtAttendance = rootView.findViewById(id);
      if (txtAttendance == null) {
        break missingId;
      }

      id = R.id.viewHistory;
      TextView viewHistory = rootView.findViewById(id);
      if (viewHistory == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException here, even though every lookup succeeded.
      return new ActivityAttendanceBinding((RelativeLayout) rootView, checkInOut,
          binding_progressBarLay, recyclerView, swipeToRefresh, toolbar, txtAttendance,
          viewHistory);
    }
    // Example: if recyclerView and viewHistory are both absent, the lookup stops at recyclerView
    // because lookups run in field order, so only recyclerView's name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
