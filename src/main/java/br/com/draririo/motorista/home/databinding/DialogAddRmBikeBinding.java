package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * Holds the views of the dialog_add_rm_bike layout. bind builds an instance only when every view
 * is present, so no field is ever null.
 */
public final class DialogAddRmBikeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alertDialogTitle;

  @NonNull
  public final Button cantRemoveVehicleOk;

  @NonNull
  public final Button dlgAddRmBikeNo;

  @NonNull
  public final Button dlgAddRmBikeOk;

  @NonNull
  public final TextView dlgAddRmBikeText;

  @NonNull
  public final ImageView iconAlertId;

  private DialogAddRmBikeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView alertDialogTitle, @NonNull Button cantRemoveVehicleOk,
      @NonNull Button dlgAddRmBikeNo, @NonNull Button dlgAddRmBikeOk,
      @NonNull TextView dlgAddRmBikeText, @NonNull ImageView iconAlertId) {
    this.rootView = rootView;
    this.alertDialogTitle = alertDialogTitle;
    this.cantRemoveVehicleOk = cantRemoveVehicleOk;
    this.dlgAddRmBikeNo = dlgAddRmBikeNo;
    this.dlgAddRmBikeOk = dlgAddRmBikeOk;
    this.dlgAddRmBikeText = dlgAddRmBikeText;
    this.iconAlertId = iconAlertId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddRmBikeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to resolve against, so the caller
    // must size the view when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddRmBikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached even when attaching, so bind always receives this layout's
    // root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_add_rm_bike, parent, false);
    // Passing true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddRmBikeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.alert_dialog_title;
      TextView alertDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertDialogTitle == null) {
        break missingId;
      }

      id = R.id.cant_remove_vehicle_ok;
      Button cantRemoveVehicleOk = ViewBindings.findChildViewById(rootView, id);
      if (cantRemoveVehicleOk == null) {
        break missingId;
      }

      id = R.id.dlg_add_rm_bike_no;
      Button dlgAddRmBikeNo = ViewBindings.findChildViewById(rootView, id);
      if (dlgAddRmBikeNo == null) {
        break missingId;
      }

      id = R.id.dlg_add_rm_bike_ok;
      Button dlgAddRmBikeOk = ViewBindings.findChildViewById(rootView, id);
      if (dlgAddRmBikeOk == null) {
        break missingId;
      }

      id = R.id.dlg_add_rm_bike_text;
      TextView dlgAddRmBikeText = ViewBindings.findChildViewById(rootView, id);
      if (dlgAddRmBikeText == null) {
        break missingId;
      }

      id = R.id.icon_alert_id;
      ImageView iconAlertId = ViewBindings.findChildViewById(rootView, id);
      if (iconAlertId == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new DialogAddRmBikeBinding((ConstraintLayout) rootView, alertDialogTitle,
          cantRemoveVehicleOk, dlgAddRmBikeNo, dlgAddRmBikeOk, dlgAddRmBikeText, iconAlertId);
    }
    // This is reached only through a break, so id holds the first absent view in lookup order;
    // later views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
