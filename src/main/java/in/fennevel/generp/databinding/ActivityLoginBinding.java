/*
 * Gives the login screen typed access to the email and password fields, the login button, two
 * image views and the included progress bar of activity_login. Views come either from inflate,
 * which builds the tree and binds it, or from bind on an existing tree. Both paths reach the
 * private constructor only once every id has resolved, so no field is ever null.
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
import androidx.viewbinding.ViewBinding;

import in.fennevel.generp.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText email;

  @NonNull
  public final Button login;

  @NonNull
  public final EditText password;

  @NonNull
  public final ProgressbarLayoutBinding progressBarLay;

  @NonNull
  public final ImageView showDeviceId;

  @NonNull
  public final ImageView showPass;

  /**
   * Called only from bind, after each argument has passed its null check.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull EditText email,
      @NonNull Button login, @NonNull EditText password,
      @NonNull ProgressbarLayoutBinding progressBarLay, @NonNull ImageView showDeviceId,
      @NonNull ImageView showPass) {
    this.rootView = rootView;
    this.email = email;
    this.login = login;
    this.password = password;
    this.progressBarLay = progressBarLay;
    this.showDeviceId = showDeviceId;
    this.showPass = showPass;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached with no parent, so the root's layout parameters from the XML are not
    // applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Order matters only for the error message: email is checked first, so a layout missing every
    // id reports email.
    missingId: {
      id = R.id.email;
      EditText email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.login;
      Button login = rootView.findViewById(id);
      if (login == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      id = R.id.progressBarLay;
      View progressBarLay = rootView.findViewById(id);
      if (progressBarLay == null) {
        break missingId;
      }
      // Views inside the included progress bar are resolved by ProgressbarLayoutBinding.bind, not
      // here.
      ProgressbarLayoutBinding binding_progressBarLay = ProgressbarLayoutBinding.bind(progressBarLay);

      id = R.id.showDeviceId;
      ImageView showDeviceId = rootView.findViewById(id);
      if (showDeviceId == null) {
        break missingId;
      }

      id = R.id.showPass;
      ImageView showPass = rootView.findViewById(id);
      if (showPass == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the tree root is not a RelativeLayout.
      return new ActivityLoginBinding((RelativeLayout) rootView, email, login, password,
          binding_progressBarLay, showDeviceId, showPass);
    }
    // Only the first missing id is reported, even if later lookups would also have failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
