/*
 * Binds the two views of the activity_vision layout to final fields: a SurfaceView for a camera
 * preview and a result TextView, both under a LinearLayout root. inflate builds the tree and
 * passes it to bind. bind returns an instance only if both ids are found, and otherwise throws,
 * naming the absent one.
 */
package in.fennevel.generp.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import in.fennevel.generp.R;

public final class ActivityVisionBinding implements ViewBinding {
  /**
   * Unlike the RelativeLayout roots of the other screens, this root is cast to LinearLayout in
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SurfaceView surfaceCameraPreview;

  @NonNull
  public final TextView tvResult;

  private ActivityVisionBinding(@NonNull LinearLayout rootView,
      @NonNull SurfaceView surfaceCameraPreview, @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.surfaceCameraPreview = surfaceCameraPreview;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisionBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below and requires a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_vision, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // There are only two lookups and no included layout. If surfaceCameraPreview is absent,
    // tvResult is never searched and the message names surfaceCameraPreview.
    missingId: {
      id = R.id.surfaceCameraPreview;
      SurfaceView surfaceCameraPreview = rootView.findViewById(id);
      if (surfaceCameraPreview == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = rootView.findViewById(id);
      if (tvResult == null) {
        break missingId;
      }

      return new ActivityVisionBinding((LinearLayout) rootView, surfaceCameraPreview, tvResult);
    }
    // Reached only through a break. The message carries the resource name of the first absent id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
