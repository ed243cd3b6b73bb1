/*
 * Binds the activity_profile layout to typed fields. The static inflate methods create the view
 * tree and hand it to bind, which searches the root for each required ID in a fixed order. It
 * stops at the first absent ID and throws a NullPointerException naming it. When every view is
 * found, the private constructor stores them in final fields, so an instance holds a full set of
 * non-null references. The included progress layout is stored as a nested
 * ProgressbarLayoutBinding, and the root is kept as the RelativeLayout that getRoot returns.
 */
package in.fennevel.generp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

import in.fennevel.generp.R;

public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView bigImage;

  @NonNull
  public final TextView branch;

  @NonNull
  public final TextView company;

  @NonNull
  public final TextView designation;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView employeeId;

  @NonNull
  public final Button logOut;

  @NonNull
  public final TextView mobileNumber;

  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout profileBar;

  @NonNull
  public final ShapeableImageView profileImage;

  @NonNull
  public final Toolbar profileToolbar;

  @NonNull
  public final ProgressbarLayoutBinding progressBarLay;

  @NonNull
  public final TextView versionCode;

  /**
   * Only bind calls this, after checking every view; the arguments follow the same alphabetical ID
   * order that the lookups use.
   */
  private ActivityProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView bigImage, @NonNull TextView branch, @NonNull TextView company,
      @NonNull TextView designation, @NonNull TextView email, @NonNull TextView employeeId,
      @NonNull Button logOut, @NonNull TextView mobileNumber, @NonNull TextView name,
      @NonNull RelativeLayout profileBar, @NonNull ShapeableImageView profileImage,
      @NonNull Toolbar profileToolbar, @NonNull ProgressbarLayoutBinding progressBarLay,
      @NonNull TextView versionCode) {
    this.rootView = rootView;
    this.bigImage = bigImage;
    this.branch = branch;
    this.company = company;
    this.designation = designation;
    this.email = email;
    this.employeeId = employeeId;
    this.logOut = logOut;
    this.mobileNumber = mobileNumber;
    this.name = name;
    this.profileBar = profileBar;
    this.profileImage = profileImage;
    this.profileToolbar = profileToolbar;
    this.progressBarLay = progressBarLay;
    this.versionCode = versionCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created without container layout parameters and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the parent only supplies layout parameters, and the
    // optional addView below attaches the same root that bind receives.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before searching, so breaking out leaves id set to the first absent
    // view. With bigImage present and branch missing, the exception names branch and the later IDs
    // are never searched.
    missingId: {
      id = R.id.bigImage;
      ShapeableImageView bigImage = rootView.findViewById(id);
      if (bigImage == null) {
        break missingId;
      }

      id = R.id.branch;
      TextView branch = rootView.findViewById(id);
      if (branch == null) {
        break missingId;
      }

      id = R.id.company;
      TextView company = rootView.findViewById(id);
      if (company == null) {
        break missingId;
      }

      id = R.id.designation;
      TextView designation = rootView.findViewById(id);
      if (designation == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.employeeId;
      TextView employeeId = rootView.findViewById(id);
      if (employeeId == null) {
        break missingId;
      }

      id = R.id.logOut;
      // The generic findViewById result is cast to Button at this assignment, so a different view
      // class under logOut fails with ClassCastException instead of reaching the null check.
      Button logOut = rootView.findViewById(id);
      if (logOut == null) {
        break missingId;
      }

      id = R.id.mobileNumber;
      TextView mobileNumber = rootView.findViewById(id);
      if (mobileNumber == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.profileBar;
      RelativeLayout profileBar = rootView.findViewById(id);
      if (profileBar == null) {
        break missingId;
      }

      id = R.id.profileImage;
      ShapeableImageView profileImage = rootView.findViewById(id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.profileToolbar;
      Toolbar profileToolbar = rootView.findViewById(id);
      if (profileToolbar == null) {
        break missingId;
      }

      id = R.id.progressBarLay;
      View progressBarLay = rootView.findViewById(id);
      if (progressBarLay == null) {
        break missingId;
      }
      ProgressbarLayoutBinding binding_progressBarLay = ProgressbarLayoutBinding.bind(progressBarLay);

      id = R.id.versionCode;
      TextView versionCode = rootView.findViewById(id);
      if (versionCode == null) {
        break missingId;
      }

      // The cast assumes rootView is a RelativeLayout.
      return new ActivityProfileBinding((RelativeLayout) rootView, bigImage, branch, company,
          designation, email, employeeId, logOut, mobileNumber, name, profileBar, profileImage,
          profileToolbar, binding_progressBarLay, versionCode);
    }
    // Because the break skips all later assignments, id is exactly the ID whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
