package br.com.draririo.motorista.deliverytypes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.deliverytypes.R;

/**
 * Typed handles to R.layout.delivery_types_list_item. The CardView root is also exposed as
 * itemList.
 */
public final class DeliveryTypesListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView deliveryTypesCount;

  @NonNull
  public final TextView deliveryTypesListItemText;

  @NonNull
  public final CardView itemList;

  @NonNull
  public final LinearLayout layoutItem;

  private DeliveryTypesListItemBinding(@NonNull CardView rootView,
      @NonNull TextView deliveryTypesCount, @NonNull TextView deliveryTypesListItemText,
      @NonNull CardView itemList, @NonNull LinearLayout layoutItem) {
    this.rootView = rootView;
    this.deliveryTypesCount = deliveryTypesCount;
    this.deliveryTypesListItemText = deliveryTypesListItemText;
    this.itemList = itemList;
    this.layoutItem = layoutItem;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryTypesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryTypesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here. The view joins parent only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.delivery_types_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryTypesListItemBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in the order count, text, layout_item. The first one not found ends the
    // block and is reported below.
    missingId: {
      id = R.id.delivery_types_count;
      TextView deliveryTypesCount = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTypesCount == null) {
        break missingId;
      }

      id = R.id.delivery_types_list_item_text;
      TextView deliveryTypesListItemText = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTypesListItemText == null) {
        break missingId;
      }

      // The root is cast only after the two text views are found, so a non-CardView root fails
      // with ClassCastException after those lookups.
      CardView itemList = (CardView) rootView;

      id = R.id.layout_item;
      LinearLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      return new DeliveryTypesListItemBinding((CardView) rootView, deliveryTypesCount,
          deliveryTypesListItemText, itemList, layoutItem);
    }
    // Reported as NullPointerException carrying the resource name of the missing view, not as an
    // inflation error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
