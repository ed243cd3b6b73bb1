/*
 * Gives typed access to the activity_check_in layout's root and its four named views: a toolbar,
 * an EditText, a Button and the included progress layout. Both inflate overloads inflate the
 * layout and hand the root to bind, which can also be called directly on an existing view. bind
 * looks each view up by id, and the private constructor runs only after every lookup succeeds. The
 * first id not found is turned into its resource name and thrown as a NullPointerException.
 */
package in.fennevel.generp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import in.fennevel.generp.R;

public final class ActivityCheckInBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar checkInToolbar;

  @NonNull
  public final EditText edtLocation;

  @NonNull
  public final ProgressbarLayoutBinding progressBarLay;

  @NonNull
  public final Button punchIn;

  /**
   * Reachable only from bind. The arguments arrive in alphabetical-by-id order, matching the
   * lookup order, and are stored without checks because bind has already rejected nulls.
   */
  private ActivityCheckInBinding(@NonNull RelativeLayout rootView, @NonNull Toolbar checkInToolbar,
      @NonNull EditText edtLocation, @NonNull ProgressbarLayoutBinding progressBarLay,
      @NonNull Button punchIn) {
    this.rootView = rootView;
    this.checkInToolbar = checkInToolbar;
    this.edtLocation = edtLocation;
    this.progressBarLay = progressBarLay;
    this.punchIn = punchIn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false so that it returns the inflated root, which bind searches. A
    // true attachToParent adds the root to parent afterwards and therefore requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_check_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckInBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its id.
    int id;
    // A null from any lookup breaks out of this labelled block to the error code, with id naming
    // the view that failed. The return inside is reached only when all four views exist.
    missingId: {
      id = R.id.checkInToolbar;
      Toolbar checkInToolbar = rootView.findViewById(id);
      if (checkInToolbar == null) {
        break missingId;
      }

      id = R.id.edtLocation;
      EditText edtLocation = rootView.findViewById(id);
      if (edtLocation == null) {
        break missingId;
      }

      id = R.id.progressBarLay;
      View progressBarLay = rootView.findViewById(id);
      if (progressBarLay == null) {
        break missingId;
      }
      // The included progress layout is converted into its own binding object, and that binding is
      // what the field holds.
      ProgressbarLayoutBinding binding_progressBarLay = ProgressbarLayoutBinding.bind(progressBarLay);

      id = R.id.punchIn;
      Button punchIn = rootView.findViewById(id);
      if (punchIn == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout means bind accepts only a RelativeLayout root; any
      // other type throws ClassCastException after the lookups.
      return new ActivityCheckInBinding((RelativeLayout) rootView, checkInToolbar, edtLocation,
          binding_progressBarLay, punchIn);
    }
    // Example: a layout lacking both edtLocation and punchIn reports edtLocation, because it is
    // looked up before punchIn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
