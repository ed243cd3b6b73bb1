/*
 * Binds just the radius icon and toolbar of activity_near_by_generators, under a RelativeLayout
 * root. Any other view in the layout can only be reached through getRoot. inflate builds the tree
 * and passes it to bind, which throws an exception naming the first id it cannot find.
 */
package in.fennevel.generp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import in.fennevel.generp.R;

public final class ActivityNearByGeneratorsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView radiusIcon;

  @NonNull
  public final Toolbar toolbar;

  private ActivityNearByGeneratorsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView radiusIcon, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.radiusIcon = radiusIcon;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNearByGeneratorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNearByGeneratorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters, and a true attachToParent needs it to be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_near_by_generators, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNearByGeneratorsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // radiusIcon is checked before toolbar, so a tree missing both reports radiusIcon.
      id = R.id.radiusIcon;
      ImageView radiusIcon = rootView.findViewById(id);
      if (radiusIcon == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a RelativeLayout.
      return new ActivityNearByGeneratorsBinding((RelativeLayout) rootView, radiusIcon, toolbar);
    }
    // id holds the failed lookup, and its resource name is placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
