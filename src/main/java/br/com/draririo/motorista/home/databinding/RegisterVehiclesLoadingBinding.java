package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * Holds the register_vehicles_loading views. ctlVehicleLoadingItem and the private root refer to
 * the same view object.
 */
public final class RegisterVehiclesLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctlVehicleLoadingItem;

  @NonNull
  public final ImageView vehiclesLoadingImage;

  @NonNull
  public final TextView vehiclesLoadingText;

  private RegisterVehiclesLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlVehicleLoadingItem, @NonNull ImageView vehiclesLoadingImage,
      @NonNull TextView vehiclesLoadingText) {
    this.rootView = rootView;
    this.ctlVehicleLoadingItem = ctlVehicleLoadingItem;
    this.vehiclesLoadingImage = vehiclesLoadingImage;
    this.vehiclesLoadingText = vehiclesLoadingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterVehiclesLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterVehiclesLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root. A null parent with
    // attachToParent set throws NullPointerException.
    View root = inflater.inflate(R.layout.register_vehicles_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterVehiclesLoadingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // findChildViewById skips the view it starts from, so the root's own id cannot be found that
      // way and the root is cast instead. No id is recorded because this step cannot reach the
      // missing-view path.
      ConstraintLayout ctlVehicleLoadingItem = (ConstraintLayout) rootView;

      id = R.id.vehicles_loading_image;
      ImageView vehiclesLoadingImage = ViewBindings.findChildViewById(rootView, id);
      if (vehiclesLoadingImage == null) {
        break missingId;
      }

      id = R.id.vehicles_loading_text;
      TextView vehiclesLoadingText = ViewBindings.findChildViewById(rootView, id);
      if (vehiclesLoadingText == null) {
        break missingId;
      }

      return new RegisterVehiclesLoadingBinding((ConstraintLayout) rootView, ctlVehicleLoadingItem,
          vehiclesLoadingImage, vehiclesLoadingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
