package in.fennevel.generp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;

import in.fennevel.generp.R;

/**
 * A view binding that lets code reference views in the alert_radius layout by id (for example,
 * call bind() to get an AlertRadiusBinding).
 * 
 * <p>All views have been assigned fields based on the id they are given in the layout.
 * 
 * <p>This class is immutable, and should be created either through one of the inflate()
 * overloads or through bind().
 */
@SuppressWarnings("unused")
public final class AlertRadiusBinding implements ViewBinding {
  /**
   * Root type here is RelativeLayout, unlike the LinearLayout roots of the other alert bindings.
   */
  @NonNull
  private final RelativeLayout rootView;
  

  
  public final ImageView close;
  
  public final Button filter;
  
  public final AppCompatSeekBar seekBar;
  
  public final TextView seekBarValue;
  
  private AlertRadiusBinding(
      @NonNull RelativeLayout rootView,
      ImageView close,
      Button filter,
      AppCompatSeekBar seekBar,
      TextView seekBarValue) {
    this.rootView = rootView;
    
    this.close = close;
    
    this.filter = filter;
    
    this.seekBar = seekBar;
    
    this.seekBarValue = seekBarValue;
    
  }
  
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
  
  /**
   * Inflates a new view and binds to it.
   */
  @NonNull
  public static AlertRadiusBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static AlertRadiusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Root is created unattached and then added by hand when asked, so bind always receives the
    // layout's own top view.
    View root = inflater.inflate(R.layout.alert_radius, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  
  /**
   * Binds the provided {@code rootView} to a new instance of {@link AlertRadiusBinding}.
   * 
   * @throws NullPointerException if {@code rootView} is null or one of the views required by
   *     the binding is missing from it. The exception message will indicate which view is
   *     missing.
   */
  @NonNull
  public static AlertRadiusBinding bind(@NonNull View rootView) {
    int id;
    // Each id is written to id just before its lookup, so a break leaves id naming the first
    // missing view; the rest go unchecked.
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.filter;
      Button filter = rootView.findViewById(id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.seekBar;
      AppCompatSeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.seekBarValue;
      TextView seekBarValue = rootView.findViewById(id);
      if (seekBarValue == null) {
        break missingId;
      }

      // This layout's root must be a RelativeLayout; a different root throws ClassCastException.
      return new AlertRadiusBinding((RelativeLayout) rootView, close, filter, seekBar,
          seekBarValue);
    }
    // Reached only via break; resolving an id unknown to these resources throws instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
