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
 * A view binding that lets code reference views in the alert_engine_number layout by id (for example,
 * call bind() to get an AlertEngineNumberBinding).
 * 
 * <p>All views have been assigned fields based on the id they are given in the layout.
 * 
 * <p>This class is immutable, and should be created either through one of the inflate()
 * overloads or through bind().
 */
@SuppressWarnings("unused")
public final class AlertEngineNumberBinding implements ViewBinding {
  /**
   * Private root; engineNumberLay exposes the same view under its layout id.
   */
  @NonNull
  private final LinearLayout rootView;
  

  
  public final TextView cancel;
  
  public final TextView engineId;
  
  public final EditText engineNumber;
  
  // The root view of the layout.
  public final LinearLayout engineNumberLay;
  
  public final TextView submit;
  
  private AlertEngineNumberBinding(
      @NonNull LinearLayout rootView,
      TextView cancel,
      TextView engineId,
      EditText engineNumber,
      LinearLayout engineNumberLay,
      TextView submit) {
    this.rootView = rootView;
    
    this.cancel = cancel;
    
    this.engineId = engineId;
    
    this.engineNumber = engineNumber;
    
    this.engineNumberLay = engineNumberLay;
    
    this.submit = submit;
    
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
  public static AlertEngineNumberBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static AlertEngineNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root stays the layout's top view; it is added to parent
    // only when attachToParent is true, and a null parent then throws.
    View root = inflater.inflate(R.layout.alert_engine_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  
  /**
   * Binds the provided {@code rootView} to a new instance of {@link AlertEngineNumberBinding}.
   * 
   * @throws NullPointerException if {@code rootView} is null or one of the views required by
   *     the binding is missing from it. The exception message will indicate which view is
   *     missing.
   */
  @NonNull
  public static AlertEngineNumberBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it holds the first id not found; later
    // views are not checked.
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.engineId;
      TextView engineId = rootView.findViewById(id);
      if (engineId == null) {
        break missingId;
      }

      id = R.id.engineNumber;
      EditText engineNumber = rootView.findViewById(id);
      if (engineNumber == null) {
        break missingId;
      }

      // Not a lookup: this field is the root itself, cast from rootView, so it can never be
      // missing and engineNumberLay is the same object getRoot returns.
      LinearLayout engineNumberLay = (LinearLayout) rootView;

      id = R.id.submit;
      TextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      // Both the root argument and engineNumberLay come from the same cast; a non-LinearLayout
      // root throws ClassCastException.
      return new AlertEngineNumberBinding((LinearLayout) rootView, cancel, engineId, engineNumber,
          engineNumberLay, submit);
    }
    // Runs only after a break; the message holds the full resource name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
