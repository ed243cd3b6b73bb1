/*
 * Binds the activity_month_visits layout: a RecyclerView for the list, a no-data text, a toolbar
 * and the included progress bar, all under a RelativeLayout root. inflate creates the tree and
 * calls bind, which checks each id in order and throws on the first one absent. Filling the list
 * and switching between it and the no-data text is left to the holder of the binding.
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

public final class ActivityMonthVisitsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView monthVisitsRecyclerView;

  /**
   * Here noData is a TextView, while the same id is a RelativeLayout in the generator details
   * layout; the field type follows this layout's element, so code shared between the two screens
   * cannot treat them alike.
   */
  @NonNull
  public final TextView noData;

  @NonNull
  public final ProgressbarLayoutBinding progressBarLay;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMonthVisitsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView monthVisitsRecyclerView, @NonNull TextView noData,
      @NonNull ProgressbarLayoutBinding progressBarLay, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.monthVisitsRecyclerView = monthVisitsRecyclerView;
    this.noData = noData;
    this.progressBarLay = progressBarLay;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMonthVisitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMonthVisitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater; it is done below only when asked, and that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_month_visits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMonthVisitsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.monthVisitsRecyclerView;
      RecyclerView monthVisitsRecyclerView = rootView.findViewById(id);
      if (monthVisitsRecyclerView == null) {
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
      // Views inside the include are bound by ProgressbarLayoutBinding.bind.
      ProgressbarLayoutBinding binding_progressBarLay = ProgressbarLayoutBinding.bind(progressBarLay);

      // The toolbar id also appears in the near-by generators layout, but the lookup is limited to
      // this rootView, so it finds this layout's own toolbar.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the tree root is not a RelativeLayout.
      return new ActivityMonthVisitsBinding((RelativeLayout) rootView, monthVisitsRecyclerView,
          noData, binding_progressBarLay, toolbar);
    }
    // The message names the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
