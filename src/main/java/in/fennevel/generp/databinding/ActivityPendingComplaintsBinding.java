/*
 * Binds the activity_pending_complaints layout to typed fields. The static inflate methods build
 * the view tree and pass it to bind, which looks up the required views in a fixed order and gives
 * them to the private constructor. A missing view ends the lookups at once and produces a
 * NullPointerException carrying that view's resource name.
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

public final class ActivityPendingComplaintsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView noData;

  @NonNull
  public final RecyclerView pendingRecyclerView;

  @NonNull
  public final ProgressbarLayoutBinding progressBarLay;

  @NonNull
  public final Toolbar toolbar;

  private ActivityPendingComplaintsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView noData, @NonNull RecyclerView pendingRecyclerView,
      @NonNull ProgressbarLayoutBinding progressBarLay, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.noData = noData;
    this.pendingRecyclerView = pendingRecyclerView;
    this.progressBarLay = progressBarLay;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPendingComplaintsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPendingComplaintsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here and applied afterwards with addView, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pending_complaints, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPendingComplaintsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a break fires it still holds the missing view's
    // ID. If only the toolbar were absent, the exception would name toolbar after the three
    // earlier views had already been found.
    missingId: {
      id = R.id.noData;
      TextView noData = rootView.findViewById(id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.pendingRecyclerView;
      RecyclerView pendingRecyclerView = rootView.findViewById(id);
      if (pendingRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressBarLay;
      View progressBarLay = rootView.findViewById(id);
      if (progressBarLay == null) {
        break missingId;
      }
      // Wraps the included view so the progressBarLay field holds a ProgressbarLayoutBinding
      // rather than the raw View.
      ProgressbarLayoutBinding binding_progressBarLay = ProgressbarLayoutBinding.bind(progressBarLay);

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout, the type getRoot returns.
      return new ActivityPendingComplaintsBinding((RelativeLayout) rootView, noData,
          pendingRecyclerView, binding_progressBarLay, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
