/*
 * Binds the four views of activity_main, three buttons and an image view, into the final fields of
 * a holder that never changes. bind looks each id up under the given root and throws an exception
 * naming the first one missing, while inflate builds the tree first and then binds it.
 */
package in.fennevel.generp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import in.fennevel.generp.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cameraButton;

  @NonNull
  public final Button mediaButton;

  @NonNull
  public final Button scanButton;

  /**
   * Only a reference is kept; this class never sets an image on it, which is left to whoever holds
   * the binding.
   */
  @NonNull
  public final ImageView scannedImage;

  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull Button cameraButton,
      @NonNull Button mediaButton, @NonNull Button scanButton, @NonNull ImageView scannedImage) {
    this.rootView = rootView;
    this.cameraButton = cameraButton;
    this.mediaButton = mediaButton;
    this.scanButton = scanButton;
    this.scannedImage = scannedImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout parameters, and attachment happens below, so the result is
    // always the layout root.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // cameraButton is checked first, so a tree with none of these ids reports cameraButton.
    missingId: {
      id = R.id.cameraButton;
      Button cameraButton = rootView.findViewById(id);
      if (cameraButton == null) {
        break missingId;
      }

      id = R.id.mediaButton;
      Button mediaButton = rootView.findViewById(id);
      if (mediaButton == null) {
        break missingId;
      }

      id = R.id.scanButton;
      Button scanButton = rootView.findViewById(id);
      if (scanButton == null) {
        break missingId;
      }

      id = R.id.scannedImage;
      ImageView scannedImage = rootView.findViewById(id);
      if (scannedImage == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a RelativeLayout.
      return new ActivityMainBinding((RelativeLayout) rootView, cameraButton, mediaButton,
          scanButton, scannedImage);
    }
    // id still holds the failed lookup, and its resource name becomes part of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
