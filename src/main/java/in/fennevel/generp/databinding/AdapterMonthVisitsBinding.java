/*
 * Binds the adapter_month_visits card: a CardView root with four text views, two image views for
 * call and viewDetails, and a LinearLayout. inflate creates the tree and hands it to bind. bind
 * checks the seven children by id in field order and throws a NullPointerException naming the
 * first absent one. Otherwise it returns an instance whose fields are all non-null, ready for
 * setting text and click listeners.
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

public final class AdapterMonthVisitsBinding implements ViewBinding {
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

  private AdapterMonthVisitsBinding(@NonNull CardView rootView, @NonNull TextView address,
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
   * Inflates with no parent and no attaching.
   */
  @NonNull
  public static AdapterMonthVisitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params during inflation, and the card is attached by hand only if
   * attachToParent is true. That case needs a non-null parent.
   */
  @NonNull
  public static AdapterMonthVisitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_month_visits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the CardView root of this layout, because it is cast when the instance is
   * built.
   */
  @NonNull
  public static AdapterMonthVisitsBinding bind(@NonNull View rootView) {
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

      // The id card_lay maps to the field cardLay. It is the only id in this layout that differs
      // from its field name.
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

      // Reached only once all seven lookups have succeeded.
      return new AdapterMonthVisitsBinding((CardView) rootView, address, call, cardLay,
          generatorName, name, serviceName, viewDetails);
    }
    // Only the id of the first absent view reaches the message, so fixing one id can expose the
    // next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
