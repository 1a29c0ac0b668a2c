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
 * Binds R.layout.vehicle_profile_item. Its root ConstraintLayout is also exposed as
 * vehicleProfile.
 */
public final class VehicleProfileItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final ImageView vehicleIconProfile;

  @NonNull
  public final TextView vehicleNameProfile;

  /**
   * This is the same object that getRoot returns, not a separate child.
   */
  @NonNull
  public final ConstraintLayout vehicleProfile;

  private VehicleProfileItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionIcon, @NonNull ImageView vehicleIconProfile,
      @NonNull TextView vehicleNameProfile, @NonNull ConstraintLayout vehicleProfile) {
    this.rootView = rootView;
    this.actionIcon = actionIcon;
    this.vehicleIconProfile = vehicleIconProfile;
    this.vehicleNameProfile = vehicleNameProfile;
    this.vehicleProfile = vehicleProfile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleProfileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vehicle_profile_item, parent, false);
    // As elsewhere, attachToParent set to true needs a non-null parent, and bind runs only after
    // root is added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleProfileItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.action_icon;
      ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.vehicle_icon_profile;
      ImageView vehicleIconProfile = ViewBindings.findChildViewById(rootView, id);
      if (vehicleIconProfile == null) {
        break missingId;
      }

      id = R.id.vehicle_name_profile;
      TextView vehicleNameProfile = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNameProfile == null) {
        break missingId;
      }

      // vehicleProfile is the root view itself, so it needs no lookup and no null check. A root of
      // another type fails here with a ClassCastException, before the binding is built.
      ConstraintLayout vehicleProfile = (ConstraintLayout) rootView;

      return new VehicleProfileItemBinding((ConstraintLayout) rootView, actionIcon,
          vehicleIconProfile, vehicleNameProfile, vehicleProfile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
