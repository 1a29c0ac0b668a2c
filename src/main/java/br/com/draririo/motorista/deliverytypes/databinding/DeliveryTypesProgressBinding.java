package br.com.draririo.motorista.deliverytypes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.core_ui.Progress;
import br.com.draririo.motorista.deliverytypes.R;

/**
 * Typed handles to R.layout.delivery_types_progress. idIncludeProgressTypes is the root
 * ConstraintLayout itself, not a separate child.
 */
public final class DeliveryTypesProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deliveryTypesLoading;

  @NonNull
  public final Progress deliveryTypesProgress;

  @NonNull
  public final ConstraintLayout idIncludeProgressTypes;

  private DeliveryTypesProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deliveryTypesLoading, @NonNull Progress deliveryTypesProgress,
      @NonNull ConstraintLayout idIncludeProgressTypes) {
    this.rootView = rootView;
    this.deliveryTypesLoading = deliveryTypesLoading;
    this.deliveryTypesProgress = deliveryTypesProgress;
    this.idIncludeProgressTypes = idIncludeProgressTypes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryTypesProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryTypesProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; parent only provides layout params unless attachToParent asks for
    // addView.
    View root = inflater.inflate(R.layout.delivery_types_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryTypesProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.delivery_types_loading;
      TextView deliveryTypesLoading = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTypesLoading == null) {
        break missingId;
      }

      id = R.id.delivery_types_progress;
      // The found view is cast to the core_ui Progress type. Another view type under this ID fails
      // with ClassCastException.
      Progress deliveryTypesProgress = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTypesProgress == null) {
        break missingId;
      }

      // Taken from the root after both children are found, so a missing child is reported before
      // any cast of the root.
      ConstraintLayout idIncludeProgressTypes = (ConstraintLayout) rootView;

      return new DeliveryTypesProgressBinding((ConstraintLayout) rootView, deliveryTypesLoading,
          deliveryTypesProgress, idIncludeProgressTypes);
    }
    // Names whichever of loading or progress was missing, in that check order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
