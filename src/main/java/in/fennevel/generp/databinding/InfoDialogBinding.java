package in.fennevel.generp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import in.fennevel.generp.R;

/**
 * A view binding that lets code reference views in the info_dialog layout by id (for example,
 * call bind() to get an InfoDialogBinding).
 * 
 * <p>All views have been assigned fields based on the id they are given in the layout.
 * 
 * <p>This class is immutable, and should be created either through one of the inflate()
 * overloads or through bind().
 */
@SuppressWarnings("unused")
public final class InfoDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;
  

  
  public final TextView absent;
  
  public final ImageView close;
  
  public final TextView holiday;
  
  public final TextView information;
  
  public final TextView present;
  
  /**
   * Plain View field; no widget type is required of it.
   */
  public final View view;
  
  private InfoDialogBinding(
      @NonNull RelativeLayout rootView,
      TextView absent,
      ImageView close,
      TextView holiday,
      TextView information,
      TextView present,
      View view) {
    this.rootView = rootView;
    
    this.absent = absent;
    
    this.close = close;
    
    this.holiday = holiday;
    
    this.information = information;
    
    this.present = present;
    
    this.view = view;
    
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
  public static InfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static InfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added only when asked; a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  
  /**
   * Binds the provided {@code rootView} to a new instance of {@link InfoDialogBinding}.
   * 
   * @throws NullPointerException if {@code rootView} is null or one of the views required by
   *     the binding is missing from it. The exception message will indicate which view is
   *     missing.
   */
  @NonNull
  public static InfoDialogBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups in field order; id names whichever is missing first, later ones unchecked.
    missingId: {
      id = R.id.absent;
      TextView absent = rootView.findViewById(id);
      if (absent == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.holiday;
      TextView holiday = rootView.findViewById(id);
      if (holiday == null) {
        break missingId;
      }

      id = R.id.information;
      TextView information = rootView.findViewById(id);
      if (information == null) {
        break missingId;
      }

      id = R.id.present;
      TextView present = rootView.findViewById(id);
      if (present == null) {
        break missingId;
      }

      id = R.id.view;
      // Typed as plain View, so any view type with this id satisfies the check.
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; other types throw ClassCastException.
      return new InfoDialogBinding((RelativeLayout) rootView, absent, close, holiday, information,
          present, view);
    }
    // Only after a break; the message names the missing view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
