package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * Holds the register_vehicles_loading_item views. ctlVehicleLoadingItem is the root itself, not a
 * separate child.
 */
public final class RegisterVehiclesLoadingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionVehicleLoadingIcon;

  @NonNull
  public final ConstraintLayout ctlVehicleLoadingItem;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ImageView registrationVehicleLoadingIcon;

  @NonNull
  public final TextView registrationVehicleLoadingStatus;

  @NonNull
  public final TextView registrationVehicleLoadingTitle;

  private RegisterVehiclesLoadingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionVehicleLoadingIcon, @NonNull ConstraintLayout ctlVehicleLoadingItem,
      @NonNull Guideline guideline4, @NonNull ImageView registrationVehicleLoadingIcon,
      @NonNull TextView registrationVehicleLoadingStatus,
      @NonNull TextView registrationVehicleLoadingTitle) {
    this.rootView = rootView;
    this.actionVehicleLoadingIcon = actionVehicleLoadingIcon;
    this.ctlVehicleLoadingItem = ctlVehicleLoadingItem;
    this.guideline4 = guideline4;
    this.registrationVehicleLoadingIcon = registrationVehicleLoadingIcon;
    this.registrationVehicleLoadingStatus = registrationVehicleLoadingStatus;
    this.registrationVehicleLoadingTitle = registrationVehicleLoadingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterVehiclesLoadingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterVehiclesLoadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching during inflation would make the inflater
    // return the parent instead of this layout's root.
    View root = inflater.inflate(R.layout.register_vehicles_loading_item, parent, false);
    // Callers that attach must pass a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterVehiclesLoadingItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.action_vehicle_loading_icon;
      ImageView actionVehicleLoadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionVehicleLoadingIcon == null) {
        break missingId;
      }

      // The root cannot be found by findChildViewById, which skips the starting view, so it is
      // cast directly. id keeps action_vehicle_loading_icon here, which is harmless because this
      // step never breaks.
      ConstraintLayout ctlVehicleLoadingItem = (ConstraintLayout) rootView;

      // A Guideline only positions other views, yet it is still required. Removing or renaming it
      // in the layout makes bind throw.
      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.registration_vehicle_loading_icon;
      ImageView registrationVehicleLoadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (registrationVehicleLoadingIcon == null) {
        break missingId;
      }

      id = R.id.registration_vehicle_loading_status;
      TextView registrationVehicleLoadingStatus = ViewBindings.findChildViewById(rootView, id);
      if (registrationVehicleLoadingStatus == null) {
        break missingId;
      }

      id = R.id.registration_vehicle_loading_title;
      TextView registrationVehicleLoadingTitle = ViewBindings.findChildViewById(rootView, id);
      if (registrationVehicleLoadingTitle == null) {
        break missingId;
      }

      return new RegisterVehiclesLoadingItemBinding((ConstraintLayout) rootView,
          actionVehicleLoadingIcon, ctlVehicleLoadingItem, guideline4, registrationVehicleLoadingIcon,
          registrationVehicleLoadingStatus, registrationVehicleLoadingTitle);
    }
    // Only the first missing view in field order is named; later ones are not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
