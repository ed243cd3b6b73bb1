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
 * A view binding that lets code reference views in the header_layout layout by id (for example,
 * call bind() to get an HeaderLayoutBinding).
 * 
 * <p>All views have been assigned fields based on the id they are given in the layout.
 * 
 * <p>This class is immutable, and should be created either through one of the inflate()
 * overloads or through bind().
 */
@SuppressWarnings("unused")
public final class HeaderLayoutBinding implements ViewBinding {
  /**
   * Private root of type RelativeLayout, returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;
  

  
  public final TextView date;
  
  public final TextView empName;
  
  public final ImageView profile;
  
  public final TextView status;
  
  private HeaderLayoutBinding(
      @NonNull RelativeLayout rootView,
      TextView date,
      TextView empName,
      ImageView profile,
      TextView status) {
    this.rootView = rootView;
    
    this.date = date;
    
    this.empName = empName;
    
    this.profile = profile;
    
    this.status = status;
    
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
  public static HeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static HeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView after inflation, so bind always gets the layout root rather
    // than parent.
    View root = inflater.inflate(R.layout.header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  
  /**
   * Binds the provided {@code rootView} to a new instance of {@link HeaderLayoutBinding}.
   * 
   * @throws NullPointerException if {@code rootView} is null or one of the views required by
   *     the binding is missing from it. The exception message will indicate which view is
   *     missing.
   */
  @NonNull
  public static HeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found stops the search, and id then holds its id for the message.
    missingId: {
      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.empName;
      TextView empName = rootView.findViewById(id);
      if (empName == null) {
        break missingId;
      }

      id = R.id.profile;
      ImageView profile = rootView.findViewById(id);
      if (profile == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      // Root must be a RelativeLayout; another type throws ClassCastException.
      return new HeaderLayoutBinding((RelativeLayout) rootView, date, empName, profile, status);
    }
    // Reached only through a break; converts the failing id into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
