package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * Binding for registration_vehicles_hub. The root must be a NestedScrollView, or the cast in bind
 * throws ClassCastException.
 */
public final class RegistrationVehiclesHubBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout vehiclesList;

  @NonNull
  public final TextView vehiclesTitle;

  private RegistrationVehiclesHubBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout vehiclesList, @NonNull TextView vehiclesTitle) {
    this.rootView = rootView;
    this.vehiclesList = vehiclesList;
    this.vehiclesTitle = vehiclesTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationVehiclesHubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistrationVehiclesHubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns this layout's root, not the parent. Adding to the
    // parent happens below, only on request, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.registration_vehicles_hub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationVehiclesHubBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Lookups run in field order. If both views are absent, only vehicles_list is named in the
    // exception.
    missingId: {
      id = R.id.vehicles_list;
      LinearLayout vehiclesList = ViewBindings.findChildViewById(rootView, id);
      if (vehiclesList == null) {
        break missingId;
      }

      id = R.id.vehicles_title;
      TextView vehiclesTitle = ViewBindings.findChildViewById(rootView, id);
      if (vehiclesTitle == null) {
        break missingId;
      }

      return new RegistrationVehiclesHubBinding((NestedScrollView) rootView, vehiclesList,
          vehiclesTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
