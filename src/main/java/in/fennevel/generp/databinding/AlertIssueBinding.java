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
 * A view binding that lets code reference views in the alert_issue layout by id (for example,
 * call bind() to get an AlertIssueBinding).
 * 
 * <p>All views have been assigned fields based on the id they are given in the layout.
 * 
 * <p>This class is immutable, and should be created either through one of the inflate()
 * overloads or through bind().
 */
@SuppressWarnings("unused")
public final class AlertIssueBinding implements ViewBinding {
  /**
   * All fields are final and set once from bind, so the binding holds the views found at bind
   * time.
   */
  @NonNull
  private final LinearLayout rootView;
  

  
  public final TextView issueCancel;
  
  public final EditText issueDescription;
  
  public final EditText issueQuantity;
  
  public final TextView issueSubmit;
  
  private AlertIssueBinding(
      @NonNull LinearLayout rootView,
      TextView issueCancel,
      EditText issueDescription,
      EditText issueQuantity,
      TextView issueSubmit) {
    this.rootView = rootView;
    
    this.issueCancel = issueCancel;
    
    this.issueDescription = issueDescription;
    
    this.issueQuantity = issueQuantity;
    
    this.issueSubmit = issueSubmit;
    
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
  public static AlertIssueBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static AlertIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes LayoutParams here; attaching is a separate addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.alert_issue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  
  /**
   * Binds the provided {@code rootView} to a new instance of {@link AlertIssueBinding}.
   * 
   * @throws NullPointerException if {@code rootView} is null or one of the views required by
   *     the binding is missing from it. The exception message will indicate which view is
   *     missing.
   */
  @NonNull
  public static AlertIssueBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked in field order and the first one not found ends the search; id then names
    // it for the message.
    missingId: {
      id = R.id.issueCancel;
      TextView issueCancel = rootView.findViewById(id);
      if (issueCancel == null) {
        break missingId;
      }

      id = R.id.issueDescription;
      EditText issueDescription = rootView.findViewById(id);
      if (issueDescription == null) {
        break missingId;
      }

      id = R.id.issueQuantity;
      EditText issueQuantity = rootView.findViewById(id);
      if (issueQuantity == null) {
        break missingId;
      }

      id = R.id.issueSubmit;
      TextView issueSubmit = rootView.findViewById(id);
      if (issueSubmit == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another type throws ClassCastException instead of
      // the missing-view exception.
      return new AlertIssueBinding((LinearLayout) rootView, issueCancel, issueDescription,
          issueQuantity, issueSubmit);
    }
    // Only reached by break; getResourceName turns the failing id into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
