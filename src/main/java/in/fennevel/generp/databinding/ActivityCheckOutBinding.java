/*
 * Wraps the activity_check_out layout: its root plus four views, namely a toolbar, an EditText, a
 * Button and the included progress layout, the last held as a ProgressbarLayoutBinding. Instances
 * come only from bind, called directly or through either inflate overload. bind returns an
 * instance only when every lookup by id has found its view. Otherwise it throws a
 * NullPointerException carrying the missing view's resource name.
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

public final class ActivityCheckOutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar checkOutToolbar;

  @NonNull
  public final EditText edtLocation;

  @NonNull
  public final ProgressbarLayoutBinding progressBarLay;

  @NonNull
  public final Button punchOut;

  /**
   * Private, so only bind can create an instance. Parameter order follows the alphabetical id
   * order used for the lookups, and each value is kept exactly as passed.
   */
  private ActivityCheckOutBinding(@NonNull RelativeLayout rootView,
      @NonNull Toolbar checkOutToolbar, @NonNull EditText edtLocation,
      @NonNull ProgressbarLayoutBinding progressBarLay, @NonNull Button punchOut) {
    this.rootView = rootView;
    this.checkOutToolbar = checkOutToolbar;
    this.edtLocation = edtLocation;
    this.progressBarLay = progressBarLay;
    this.punchOut = punchOut;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckOutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and without layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root rather than the parent, which keeps
    // bind searching the right tree. Attaching is done manually below, and that step fails if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_check_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckOutBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks to the code after this block, with id left at the failing id.
    // Falling through every check means all four views were found.
    missingId: {
      id = R.id.checkOutToolbar;
      Toolbar checkOutToolbar = rootView.findViewById(id);
      if (checkOutToolbar == null) {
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
      // The progress include is stored as a binding built from the found view, not as the view
      // itself.
      ProgressbarLayoutBinding binding_progressBarLay = ProgressbarLayoutBinding.bind(progressBarLay);

      id = R.id.punchOut;
      Button punchOut = rootView.findViewById(id);
      if (punchOut == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type throws ClassCastException here once
      // all lookups have passed.
      return new ActivityCheckOutBinding((RelativeLayout) rootView, checkOutToolbar, edtLocation,
          binding_progressBarLay, punchOut);
    }
    // Example: if checkOutToolbar and punchOut are both missing, checkOutToolbar is checked first,
    // so its resource name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
