/*
 * Binds the adapter_today_visits card: a CardView root with address, name, generator and service
 * text views, call and viewDetails image views, and a LinearLayout. inflate creates the tree and
 * bind fetches the seven children by id in field order. If one is absent, bind stops at the first
 * and throws a NullPointerException with its resource name. Otherwise every field of the returned
 * instance is non-null.
 */
package in.fennevel.generp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import in.fennevel.generp.R;

public final class AdapterTodayVisitsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView call;

  @NonNull
  public final LinearLayout cardLay;

  @NonNull
  public final TextView generatorName;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView serviceName;

  @NonNull
  public final ImageView viewDetails;

  private AdapterTodayVisitsBinding(@NonNull CardView rootView, @NonNull TextView address,
      @NonNull ImageView call, @NonNull LinearLayout cardLay, @NonNull TextView generatorName,
      @NonNull TextView name, @NonNull TextView serviceName, @NonNull ImageView viewDetails) {
    this.rootView = rootView;
    this.address = address;
    this.call = call;
    this.cardLay = cardLay;
    this.generatorName = generatorName;
    this.name = name;
    this.serviceName = serviceName;
    this.viewDetails = viewDetails;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach.
   */
  @NonNull
  public static AdapterTodayVisitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses parent only to derive layout params during inflation, then adds the root when
   * attachToParent is true. That case requires a non-null parent.
   */
  @NonNull
  public static AdapterTodayVisitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_today_visits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the CardView root of adapter_today_visits, because it is cast when the
   * instance is created.
   */
  @NonNull
  public static AdapterTodayVisitsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is absent.
    int id;
    missingId: {
      id = R.id.address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.call;
      ImageView call = rootView.findViewById(id);
      if (call == null) {
        break missingId;
      }

      // The id card_lay is exposed as the field cardLay.
      id = R.id.card_lay;
      LinearLayout cardLay = rootView.findViewById(id);
      if (cardLay == null) {
        break missingId;
      }

      id = R.id.generatorName;
      TextView generatorName = rootView.findViewById(id);
      if (generatorName == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.serviceName;
      TextView serviceName = rootView.findViewById(id);
      if (serviceName == null) {
        break missingId;
      }

      id = R.id.viewDetails;
      ImageView viewDetails = rootView.findViewById(id);
      if (viewDetails == null) {
        break missingId;
      }

      // Runs only when none of the seven lookups broke out of the block.
      return new AdapterTodayVisitsBinding((CardView) rootView, address, call, cardLay,
          generatorName, name, serviceName, viewDetails);
    }
    // Only the first absent id is reported, even if later ones are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
