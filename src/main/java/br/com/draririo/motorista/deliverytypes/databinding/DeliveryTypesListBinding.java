package br.com.draririo.motorista.deliverytypes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.deliverytypes.R;

/**
 * Typed handles to the views of R.layout.delivery_types_list. The root LinearLayout doubles as
 * deliveryListContent.
 */
public final class DeliveryTypesListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout deliveryListContent;

  @NonNull
  public final TextView deliveryTypesPlate;

  @NonNull
  public final RecyclerView typesRecyclerView;

  private DeliveryTypesListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout deliveryListContent, @NonNull TextView deliveryTypesPlate,
      @NonNull RecyclerView typesRecyclerView) {
    this.rootView = rootView;
    this.deliveryListContent = deliveryListContent;
    this.deliveryTypesPlate = deliveryTypesPlate;
    this.typesRecyclerView = typesRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryTypesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryTypesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards, so parent still supplies the layout
    // params when attachToParent is false.
    View root = inflater.inflate(R.layout.delivery_types_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryTypesListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is deliveryListContent. A root that is not a LinearLayout fails here with
      // ClassCastException.
      LinearLayout deliveryListContent = (LinearLayout) rootView;

      id = R.id.delivery_types_plate;
      TextView deliveryTypesPlate = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTypesPlate == null) {
        break missingId;
      }

      id = R.id.types_recycler_view;
      RecyclerView typesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (typesRecyclerView == null) {
        break missingId;
      }

      return new DeliveryTypesListBinding((LinearLayout) rootView, deliveryListContent,
          deliveryTypesPlate, typesRecyclerView);
    }
    // id still holds the last ID looked up, so the message names the first required child that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
