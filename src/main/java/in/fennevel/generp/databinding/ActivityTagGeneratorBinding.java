/*
 * Binds the views of the activity_tag_generator layout to final fields so callers need no lookups
 * of their own: an id text field, an included progress-bar layout, a button, an image view and a
 * toolbar under a RelativeLayout root. Callers start with inflate, which builds the view tree and
 * hands it to bind. bind resolves each child by id and either returns a fully populated instance
 * or throws. Once built, the instance holds no mutable state, and getRoot returns the top view to
 * show or attach.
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

public final class ActivityTagGeneratorBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts it to RelativeLayout, so a layout with another root type
   * fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText generatorId;

  /**
   * Holds the included layout's own binding rather than a plain View, so the views inside it are
   * reachable through this field.
   */
  @NonNull
  public final ProgressbarLayoutBinding progressBarLay;

  @NonNull
  public final Button tagGenerator;

  @NonNull
  public final ImageView tagGeneratorQRCode;

  @NonNull
  public final Toolbar tagGeneratorToolbar;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private ActivityTagGeneratorBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText generatorId, @NonNull ProgressbarLayoutBinding progressBarLay,
      @NonNull Button tagGenerator, @NonNull ImageView tagGeneratorQRCode,
      @NonNull Toolbar tagGeneratorToolbar) {
    this.rootView = rootView;
    this.generatorId = generatorId;
    this.progressBarLay = progressBarLay;
    this.tagGenerator = tagGenerator;
    this.tagGeneratorQRCode = tagGeneratorQRCode;
    this.tagGeneratorToolbar = tagGeneratorToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTagGeneratorBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTagGeneratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params here
    // and attaching happens separately below. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_tag_generator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTagGeneratorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores its id before the lookup, so when a break leaves the block, id holds the
    // first absent view. For example, if both tagGenerator and tagGeneratorQRCode are absent, only
    // tagGenerator is reported.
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
      // ProgressbarLayoutBinding.bind checks the included layout's own children and can throw
      // before the remaining lookups here run.
      ProgressbarLayoutBinding binding_progressBarLay = ProgressbarLayoutBinding.bind(progressBarLay);

      id = R.id.tagGenerator;
      Button tagGenerator = rootView.findViewById(id);
      if (tagGenerator == null) {
        break missingId;
      }

      id = R.id.tagGeneratorQRCode;
      ImageView tagGeneratorQRCode = rootView.findViewById(id);
      if (tagGeneratorQRCode == null) {
        break missingId;
      }

      id = R.id.tagGeneratorToolbar;
      Toolbar tagGeneratorToolbar = rootView.findViewById(id);
      if (tagGeneratorToolbar == null) {
        break missingId;
      }

      return new ActivityTagGeneratorBinding((RelativeLayout) rootView, generatorId,
          binding_progressBarLay, tagGenerator, tagGeneratorQRCode, tagGeneratorToolbar);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
