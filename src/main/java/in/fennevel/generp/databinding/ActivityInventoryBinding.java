/*
 * Binds the views of the activity_inventory layout, including an editable part id field and the
 * included progress bar, into final fields under a RelativeLayout root. inflate builds the tree
 * and passes it to bind, which resolves each id in turn and throws an exception that names the
 * first absent one. getRoot returns the root that was bound.
 */
package in.fennevel.generp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import in.fennevel.generp.R;

public final class ActivityInventoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar inventoryToolbar;

  /**
   * An EditText, so the caller reads the entered part id from it; this class neither reads nor
   * checks the text.
   */
  @NonNull
  public final EditText partId;

  @NonNull
  public final ProgressbarLayoutBinding progressBarLay;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final Button submit;

  private ActivityInventoryBinding(@NonNull RelativeLayout rootView,
      @NonNull Toolbar inventoryToolbar, @NonNull EditText partId,
      @NonNull ProgressbarLayoutBinding progressBarLay, @NonNull ImageView qrCode,
      @NonNull Button submit) {
    this.rootView = rootView;
    this.inventoryToolbar = inventoryToolbar;
    this.partId = partId;
    this.progressBarLay = progressBarLay;
    this.qrCode = qrCode;
    this.submit = submit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters, and attachment is done by hand below, so a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_inventory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInventoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.inventoryToolbar;
      Toolbar inventoryToolbar = rootView.findViewById(id);
      if (inventoryToolbar == null) {
        break missingId;
      }

      id = R.id.partId;
      EditText partId = rootView.findViewById(id);
      if (partId == null) {
        break missingId;
      }

      id = R.id.progressBarLay;
      View progressBarLay = rootView.findViewById(id);
      if (progressBarLay == null) {
        break missingId;
      }
      // The nested binding is built only after the null check, so it never wraps a missing include
      // root.
      ProgressbarLayoutBinding binding_progressBarLay = ProgressbarLayoutBinding.bind(progressBarLay);

      id = R.id.qrCode;
      ImageView qrCode = rootView.findViewById(id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the tree root is not a RelativeLayout.
      return new ActivityInventoryBinding((RelativeLayout) rootView, inventoryToolbar, partId,
          binding_progressBarLay, qrCode, submit);
    }
    // id holds the lookup that failed; for example, when only the QR image is missing it is
    // R.id.qrCode, and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
