package in.fennevel.generp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import in.fennevel.generp.R;

/**
 * A view binding that lets code reference views in the alert_deviceid layout by id (for example,
 * call bind() to get an AlertDeviceidBinding).
 * 
 * <p>All views have been assigned fields based on the id they are given in the layout.
 * 
 * <p>This class is immutable, and should be created either through one of the inflate()
 * overloads or through bind().
 */
@SuppressWarnings("unused")
public final class AlertDeviceidBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; the three view fields are final, so a binding never
   * points at other views after construction.
   */
  @NonNull
  private final LinearLayout rootView;
  

  
  public final ImageView copyDeviceid;
  
  public final ImageView share;
  
  public final TextView txtDeviceId;
  
  private AlertDeviceidBinding(
      @NonNull LinearLayout rootView,
      ImageView copyDeviceid,
      ImageView share,
      TextView txtDeviceId) {
    this.rootView = rootView;
    
    this.copyDeviceid = copyDeviceid;
    
    this.share = share;
    
    this.txtDeviceId = txtDeviceId;
    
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
  public static AlertDeviceidBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached view with no parent, so the root gets no LayoutParams from a container.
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
  public static AlertDeviceidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToParent false and only added afterwards, so the returned
    // root is always the layout's own top view; parent only supplies LayoutParams. A null parent
    // with attachToParent true throws on addView.
    View root = inflater.inflate(R.layout.alert_deviceid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  
  /**
   * Binds the provided {@code rootView} to a new instance of {@link AlertDeviceidBinding}.
   * 
   * @throws NullPointerException if {@code rootView} is null or one of the views required by
   *     the binding is missing from it. The exception message will indicate which view is
   *     missing.
   */
  @NonNull
  public static AlertDeviceidBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before testing, so after a break the id names the first
    // missing view. Lookups run in field order and stop at the first miss.
    missingId: {
      id = R.id.copyDeviceid;
      ImageView copyDeviceid = rootView.findViewById(id);
      if (copyDeviceid == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.txtDeviceId;
      TextView txtDeviceId = rootView.findViewById(id);
      if (txtDeviceId == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type throws
      // ClassCastException, not the missing-view NullPointerException.
      return new AlertDeviceidBinding((LinearLayout) rootView, copyDeviceid, share, txtDeviceId);
    }
    // Reached only through a break. getResourceName throws if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
