/*
 * Wraps the complaint history layout in an object holding typed references to its list, toolbar,
 * empty-state text and included progress-bar layout. Both inflate overloads build the view tree
 * and pass it to bind. bind looks each view up by id and throws if any is absent, so a returned
 * instance has every field set and non-null.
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

public final class ActivityComplaintHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView complaintHistoryList;

  @NonNull
  public final Toolbar complaintHistoryToolbar;

  @NonNull
  public final TextView noData;

  @NonNull
  public final ProgressbarLayoutBinding progressBarLay;

  private ActivityComplaintHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView complaintHistoryList, @NonNull Toolbar complaintHistoryToolbar,
      @NonNull TextView noData, @NonNull ProgressbarLayoutBinding progressBarLay) {
    this.rootView = rootView;
    this.complaintHistoryList = complaintHistoryList;
    this.complaintHistoryToolbar = complaintHistoryToolbar;
    this.noData = noData;
    this.progressBarLay = progressBarLay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComplaintHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout attributes get no layout params from a
    // container and the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComplaintHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the parent is used only to build the root's layout params; attaching is done
    // by hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_complaint_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComplaintHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: with the list present but no toolbar, the break leaves id as
    // R.id.complaintHistoryToolbar, noData and progressBarLay are never searched, and the
    // exception names the toolbar id.
    missingId: {
      id = R.id.complaintHistoryList;
      RecyclerView complaintHistoryList = rootView.findViewById(id);
      if (complaintHistoryList == null) {
        break missingId;
      }

      id = R.id.complaintHistoryToolbar;
      Toolbar complaintHistoryToolbar = rootView.findViewById(id);
      if (complaintHistoryToolbar == null) {
        break missingId;
      }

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
      ProgressbarLayoutBinding binding_progressBarLay = ProgressbarLayoutBinding.bind(progressBarLay);

      return new ActivityComplaintHistoryBinding((RelativeLayout) rootView, complaintHistoryList,
          complaintHistoryToolbar, noData, binding_progressBarLay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
