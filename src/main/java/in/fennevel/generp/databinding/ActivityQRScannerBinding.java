/*
 * Binds the activity_q_r_scanner layout to typed fields. inflate builds the view tree, and bind
 * resolves the required views by ID in a fixed order; these include an editable text field, an
 * image and a button. An absent view stops the lookups and becomes a NullPointerException naming
 * its resource; otherwise the private constructor stores every view in final fields.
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

public final class ActivityQRScannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText generatorId;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final Toolbar qrToolbar;

  @NonNull
  public final Button submit;

  private ActivityQRScannerBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText generatorId, @NonNull ImageView qrCode, @NonNull Toolbar qrToolbar,
      @NonNull Button submit) {
    this.rootView = rootView;
    this.generatorId = generatorId;
    this.qrCode = qrCode;
    this.qrToolbar = qrToolbar;
    this.submit = submit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQRScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQRScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, and parent only supplies layout parameters; a true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_q_r_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQRScannerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the absent view. If qrToolbar is
    // missing, generatorId and qrCode have already been found and submit is never searched.
    missingId: {
      id = R.id.generatorId;
      EditText generatorId = rootView.findViewById(id);
      if (generatorId == null) {
        break missingId;
      }

      id = R.id.qrCode;
      ImageView qrCode = rootView.findViewById(id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.qrToolbar;
      Toolbar qrToolbar = rootView.findViewById(id);
      if (qrToolbar == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new ActivityQRScannerBinding((RelativeLayout) rootView, generatorId, qrCode, qrToolbar,
          submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
