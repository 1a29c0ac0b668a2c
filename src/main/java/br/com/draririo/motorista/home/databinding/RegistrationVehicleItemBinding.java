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
 * Holds typed references to the views of the registration_vehicle_item layout. All of them are
 * resolved once in bind, and none may be missing.
 */
public final class RegistrationVehicleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionVehicleIcon;

  @NonNull
  public final ConstraintLayout ctlVehicleHubItem;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ImageView registrationVehicleIcon;

  @NonNull
  public final TextView registrationVehicleStatus;

  @NonNull
  public final TextView registrationVehicleTitle;

  private RegistrationVehicleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionVehicleIcon, @NonNull ConstraintLayout ctlVehicleHubItem,
      @NonNull Guideline guideline4, @NonNull ImageView registrationVehicleIcon,
      @NonNull TextView registrationVehicleStatus, @NonNull TextView registrationVehicleTitle) {
    this.rootView = rootView;
    this.actionVehicleIcon = actionVehicleIcon;
    this.ctlVehicleHubItem = ctlVehicleHubItem;
    this.guideline4 = guideline4;
    this.registrationVehicleIcon = registrationVehicleIcon;
    this.registrationVehicleStatus = registrationVehicleStatus;
    this.registrationVehicleTitle = registrationVehicleTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationVehicleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistrationVehicleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the item root rather than the parent. Passing
    // true would hand bind the parent, and the root cast would then fail.
    View root = inflater.inflate(R.layout.registration_vehicle_item, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationVehicleItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Only the first lookup that returns null is reported. The block exits there, and later views
    // are never checked.
    missingId: {
      id = R.id.action_vehicle_icon;
      ImageView actionVehicleIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionVehicleIcon == null) {
        break missingId;
      }

      // ctlVehicleHubItem is the root itself, so no lookup is done and id is not updated. A root
      // of another type throws ClassCastException here, before the remaining lookups run.
      ConstraintLayout ctlVehicleHubItem = (ConstraintLayout) rootView;

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.registration_vehicle_icon;
      ImageView registrationVehicleIcon = ViewBindings.findChildViewById(rootView, id);
      if (registrationVehicleIcon == null) {
        break missingId;
      }

      id = R.id.registration_vehicle_status;
      TextView registrationVehicleStatus = ViewBindings.findChildViewById(rootView, id);
      if (registrationVehicleStatus == null) {
        break missingId;
      }

      id = R.id.registration_vehicle_title;
      TextView registrationVehicleTitle = ViewBindings.findChildViewById(rootView, id);
      if (registrationVehicleTitle == null) {
        break missingId;
      }

      return new RegistrationVehicleItemBinding((ConstraintLayout) rootView, actionVehicleIcon,
          ctlVehicleHubItem, guideline4, registrationVehicleIcon, registrationVehicleStatus,
          registrationVehicleTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
