package in.fennevel.generp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import in.fennevel.generp.R;

/**
 * A view binding for the alert_select_pic layout (call bind() to get an
 * AlertSelectPicBinding). The layout has no views with ids, so only the root is exposed.
 * 
 * <p>This class is immutable, and should be created either through one of the inflate()
 * overloads or through bind().
 */
@SuppressWarnings("unused")
public final class AlertSelectPicBinding implements ViewBinding {
  /**
   * The root is the only view this binding exposes.
   */
  @NonNull
  private final LinearLayout rootView;
  
  private AlertSelectPicBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    
  }
  
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
  
  /**
   * Inflates a new view and binds to it.
   */
  @NonNull
  public static AlertSelectPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  /**
   * Inflates a new view and binds to it.
   * <p>
   * If {@code parent} is non-null and {@code attachToParent} is true, {@code parent} will
   * receive the inflated view as a child.
   * @param inflater The LayoutInflater used to inflate the view hierarchy
   * @param parent An optional parent to be used for the inflated view hierarchy
   * @param attachToParent Whether the inflated hierarchy should be attached to {@code parent}.
   *     If false, {@code parent} is only used to create the correct subclass of LayoutParams
   *     for the root view in the XML.
   */
  @NonNull
  public static AlertSelectPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added only when attachToParent is true; parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.alert_select_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  
  /**
   * Binds the provided {@code rootView} to a new instance of {@link AlertSelectPicBinding}.
   * 
   * @throws NullPointerException if {@code rootView} is null.
   */
  @NonNull
  public static AlertSelectPicBinding bind(@NonNull View rootView) {
    // The layout has no id'd views, so this explicit check is the only way a null rootView is
    // reported here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The only check on the root's type is this cast; a non-LinearLayout root throws
    // ClassCastException.
    return new AlertSelectPicBinding((LinearLayout) rootView);
  }
}
