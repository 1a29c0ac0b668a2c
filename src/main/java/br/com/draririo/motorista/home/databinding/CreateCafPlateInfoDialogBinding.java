package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * Binding for create_caf_plate_info_dialog. The root is exposed twice: through getRoot and as
 * messageDialog.
 */
public final class CreateCafPlateInfoDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeConfirmPlate;

  @NonNull
  public final Button createCafButton;

  @NonNull
  public final TextView createCafText;

  @NonNull
  public final EditText editPlateCreateCafText;

  @NonNull
  public final ConstraintLayout messageDialog;

  @NonNull
  public final ImageView plateInfoAlertIcon;

  private CreateCafPlateInfoDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeConfirmPlate, @NonNull Button createCafButton,
      @NonNull TextView createCafText, @NonNull EditText editPlateCreateCafText,
      @NonNull ConstraintLayout messageDialog, @NonNull ImageView plateInfoAlertIcon) {
    this.rootView = rootView;
    this.closeConfirmPlate = closeConfirmPlate;
    this.createCafButton = createCafButton;
    this.createCafText = createCafText;
    this.editPlateCreateCafText = editPlateCreateCafText;
    this.messageDialog = messageDialog;
    this.plateInfoAlertIcon = plateInfoAlertIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateCafPlateInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateCafPlateInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so the parent's layout parameters apply. Passing true
    // with a null parent fails at addView below.
    View root = inflater.inflate(R.layout.create_caf_plate_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateCafPlateInfoDialogBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Ids are checked in this order, so when several views are missing the message names the
    // earliest one.
    missingId: {
      id = R.id.close_confirm_plate;
      ImageView closeConfirmPlate = ViewBindings.findChildViewById(rootView, id);
      if (closeConfirmPlate == null) {
        break missingId;
      }

      id = R.id.create_caf_button;
      Button createCafButton = ViewBindings.findChildViewById(rootView, id);
      if (createCafButton == null) {
        break missingId;
      }

      id = R.id.create_caf_text;
      TextView createCafText = ViewBindings.findChildViewById(rootView, id);
      if (createCafText == null) {
        break missingId;
      }

      id = R.id.edit_plate_create_caf_text;
      EditText editPlateCreateCafText = ViewBindings.findChildViewById(rootView, id);
      if (editPlateCreateCafText == null) {
        break missingId;
      }

      // The root is cast because findChildViewById never matches rootView itself. A root that is
      // not a ConstraintLayout throws ClassCastException here, before the last lookup runs.
      ConstraintLayout messageDialog = (ConstraintLayout) rootView;

      id = R.id.plate_info_alert_icon;
      ImageView plateInfoAlertIcon = ViewBindings.findChildViewById(rootView, id);
      if (plateInfoAlertIcon == null) {
        break missingId;
      }

      // messageDialog and the first argument are the same object.
      return new CreateCafPlateInfoDialogBinding((ConstraintLayout) rootView, closeConfirmPlate,
          createCafButton, createCafText, editPlateCreateCafText, messageDialog, plateInfoAlertIcon);
    }
    // The message carries the id's resource name, not its raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
