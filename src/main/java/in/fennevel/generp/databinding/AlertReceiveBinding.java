package in.fennevel.generp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import in.fennevel.generp.R;

/**
 * A view binding that lets code reference views in the alert_receive layout by id (for example,
 * call bind() to get an AlertReceiveBinding).
 * 
 * <p>All views have been assigned fields based on the id they are given in the layout.
 * 
 * <p>This class is immutable, and should be created either through one of the inflate()
 * overloads or through bind().
 */
@SuppressWarnings("unused")
public final class AlertReceiveBinding implements ViewBinding {
  /**
   * Final fields, set once in the constructor from bind.
   */
  @NonNull
  private final LinearLayout rootView;
  

  
  public final TextView receiveCancel;
  
  public final EditText receiveDescription;
  
  public final EditText receiveQuantity;
  
  public final TextView receiveSubmit;
  
  private AlertReceiveBinding(
      @NonNull LinearLayout rootView,
      TextView receiveCancel,
      EditText receiveDescription,
      EditText receiveQuantity,
      TextView receiveSubmit) {
    this.rootView = rootView;
    
    this.receiveCancel = receiveCancel;
    
    this.receiveDescription = receiveDescription;
    
    this.receiveQuantity = receiveQuantity;
    
    this.receiveSubmit = receiveSubmit;
    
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
  public static AlertReceiveBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static AlertReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to parent only when attachToParent is true; a null parent in
    // that case throws.
    View root = inflater.inflate(R.layout.alert_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  
  /**
   * Binds the provided {@code rootView} to a new instance of {@link AlertReceiveBinding}.
   * 
   * @throws NullPointerException if {@code rootView} is null or one of the views required by
   *     the binding is missing from it. The exception message will indicate which view is
   *     missing.
   */
  @NonNull
  public static AlertReceiveBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; id always holds the one just tried, so the exception names the
    // first absent view.
    missingId: {
      id = R.id.receiveCancel;
      TextView receiveCancel = rootView.findViewById(id);
      if (receiveCancel == null) {
        break missingId;
      }

      id = R.id.receiveDescription;
      EditText receiveDescription = rootView.findViewById(id);
      if (receiveDescription == null) {
        break missingId;
      }

      id = R.id.receiveQuantity;
      EditText receiveQuantity = rootView.findViewById(id);
      if (receiveQuantity == null) {
        break missingId;
      }

      id = R.id.receiveSubmit;
      TextView receiveSubmit = rootView.findViewById(id);
      if (receiveSubmit == null) {
        break missingId;
      }

      // Cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new AlertReceiveBinding((LinearLayout) rootView, receiveCancel, receiveDescription,
          receiveQuantity, receiveSubmit);
    }
    // Only runs after a break out of the labelled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
