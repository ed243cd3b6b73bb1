package in.fennevel.generp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import in.fennevel.generp.R;

/**
 * A view binding that lets code reference views in the progressbar_layout layout by id (for example,
 * call bind() to get an ProgressbarLayoutBinding).
 * 
 * <p>All views have been assigned fields based on the id they are given in the layout.
 * 
 * <p>This class is immutable, and should be created either through one of the inflate()
 * overloads or through bind().
 */
@SuppressWarnings("unused")
public final class ProgressbarLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  

  
  public final ProgressBar progressBar;
  
  // The root view of the layout.
  public final LinearLayout progressBarLayout;
  
  public final TextView progressText;
  
  private ProgressbarLayoutBinding(
      @NonNull LinearLayout rootView,
      ProgressBar progressBar,
      LinearLayout progressBarLayout,
      TextView progressText) {
    this.rootView = rootView;
    
    this.progressBar = progressBar;
    
    this.progressBarLayout = progressBarLayout;
    
    this.progressText = progressText;
    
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
  public static ProgressbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ProgressbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, added to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.progressbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  
  /**
   * Binds the provided {@code rootView} to a new instance of {@link ProgressbarLayoutBinding}.
   * 
   * @throws NullPointerException if {@code rootView} is null or one of the views required by
   *     the binding is missing from it. The exception message will indicate which view is
   *     missing.
   */
  @NonNull
  public static ProgressbarLayoutBinding bind(@NonNull View rootView) {
    int id;
    // progressBarLayout is not looked up, so only progressBar and progressText can end the block
    // early.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The root itself, cast rather than found, so it is never missing and is the same object
      // getRoot returns.
      LinearLayout progressBarLayout = (LinearLayout) rootView;

      id = R.id.progressText;
      TextView progressText = rootView.findViewById(id);
      if (progressText == null) {
        break missingId;
      }

      // The root is cast twice to LinearLayout; a different root type throws ClassCastException
      // before the constructor runs.
      return new ProgressbarLayoutBinding((LinearLayout) rootView, progressBar,
          progressBarLayout, progressText);
    }
    // Reached only by a break; names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
