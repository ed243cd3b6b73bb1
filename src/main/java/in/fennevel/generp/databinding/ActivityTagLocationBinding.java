/*
 * Binds the views of the activity_tag_location layout to final fields under a RelativeLayout root:
 * a text field whose id is generatorId, an included progress-bar layout, a button, an image view
 * and a toolbar. inflate builds the tree and passes it to bind. bind looks up each child in a
 * fixed order and returns an instance only when all of them are present; otherwise it throws,
 * naming the first one absent. getRoot hands back the same root that bind received.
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

public final class ActivityTagLocationBinding implements ViewBinding {
  /**
   * This is the view passed to bind, kept as a RelativeLayout because bind casts it to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText generatorId;

  /**
   * A nested binding for the included progress layout, created in bind from the view found under
   * progressBarLay.
   */
  @NonNull
  public final ProgressbarLayoutBinding progressBarLay;

  @NonNull
  public final Button tagLocation;

  @NonNull
  public final ImageView tagLocationQRCode;

  @NonNull
  public final Toolbar tagLocationToolbar;

  /**
   * The constructor only stores its arguments. Every non-null guarantee comes from the checks in
   * bind.
   */
  private ActivityTagLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText generatorId, @NonNull ProgressbarLayoutBinding progressBarLay,
      @NonNull Button tagLocation, @NonNull ImageView tagLocationQRCode,
      @NonNull Toolbar tagLocationToolbar) {
    this.rootView = rootView;
    this.generatorId = generatorId;
    this.progressBarLay = progressBarLay;
    this.tagLocation = tagLocation;
    this.tagLocationQRCode = tagLocationQRCode;
    this.tagLocationToolbar = tagLocationToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTagLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload uses no parent and no attaching, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTagLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. Attaching is left to the check below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_tag_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTagLocationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Breaking out of this labeled block skips the return, so control falls through to the throw
    // with id set to the view that was not found.
    missingId: {
      id = R.id.generatorId;
      EditText generatorId = rootView.findViewById(id);
      if (generatorId == null) {
        break missingId;
      }

      id = R.id.progressBarLay;
      View progressBarLay = rootView.findViewById(id);
      if (progressBarLay == null) {
        break missingId;
      }
      // The included layout is bound as soon as it is found, so a fault inside it surfaces before
      // tagLocation is checked.
      ProgressbarLayoutBinding binding_progressBarLay = ProgressbarLayoutBinding.bind(progressBarLay);

      id = R.id.tagLocation;
      Button tagLocation = rootView.findViewById(id);
      if (tagLocation == null) {
        break missingId;
      }

      id = R.id.tagLocationQRCode;
      ImageView tagLocationQRCode = rootView.findViewById(id);
      if (tagLocationQRCode == null) {
        break missingId;
      }

      id = R.id.tagLocationToolbar;
      Toolbar tagLocationToolbar = rootView.findViewById(id);
      if (tagLocationToolbar == null) {
        break missingId;
      }

      return new ActivityTagLocationBinding((RelativeLayout) rootView, generatorId,
          binding_progressBarLay, tagLocation, tagLocationQRCode, tagLocationToolbar);
    }
    // The message carries the resource name rather than the raw int. For example, an absent
    // tagLocationQRCode is reported by its package:id/tagLocationQRCode name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
