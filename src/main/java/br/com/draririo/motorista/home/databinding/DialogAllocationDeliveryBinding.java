package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * Holds the views of dialog_allocation_delivery, whose root is a CoordinatorLayout. All fields are
 * non-null once built, and dialogDefaultInfoDialog is the same object that getRoot returns.
 */
public final class DialogAllocationDeliveryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView btnCloseDialogAllocation;

  @NonNull
  public final LinearLayout btnScanMore;

  @NonNull
  public final CoordinatorLayout dialogDefaultInfoDialog;

  @NonNull
  public final TextView fragileButton;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView mapButton;

  @NonNull
  public final ImageView packingImage;

  @NonNull
  public final AllocationTypesSelectorBinding positionSelectorDialogAllocation;

  @NonNull
  public final TextView receiverAddressDialog;

  @NonNull
  public final TextView receiverAwbDialog;

  @NonNull
  public final TextView receiverCepDialog;

  @NonNull
  public final TextView receiverDeliveryCountDialog;

  @NonNull
  public final TextView receiverNameDialog;

  @NonNull
  public final TextView receiverProductDialog;

  @NonNull
  public final TextView receiverSenderDialog;

  @NonNull
  public final TextView receiverVolumeDialog;

  @NonNull
  public final TextView receiverWeightDialog;

  @NonNull
  public final TextView textInfoTicket;

  private DialogAllocationDeliveryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView btnCloseDialogAllocation, @NonNull LinearLayout btnScanMore,
      @NonNull CoordinatorLayout dialogDefaultInfoDialog, @NonNull TextView fragileButton,
      @NonNull ConstraintLayout layout, @NonNull TextView mapButton,
      @NonNull ImageView packingImage,
      @NonNull AllocationTypesSelectorBinding positionSelectorDialogAllocation,
      @NonNull TextView receiverAddressDialog, @NonNull TextView receiverAwbDialog,
      @NonNull TextView receiverCepDialog, @NonNull TextView receiverDeliveryCountDialog,
      @NonNull TextView receiverNameDialog, @NonNull TextView receiverProductDialog,
      @NonNull TextView receiverSenderDialog, @NonNull TextView receiverVolumeDialog,
      @NonNull TextView receiverWeightDialog, @NonNull TextView textInfoTicket) {
    this.rootView = rootView;
    this.btnCloseDialogAllocation = btnCloseDialogAllocation;
    this.btnScanMore = btnScanMore;
    this.dialogDefaultInfoDialog = dialogDefaultInfoDialog;
    this.fragileButton = fragileButton;
    this.layout = layout;
    this.mapButton = mapButton;
    this.packingImage = packingImage;
    this.positionSelectorDialogAllocation = positionSelectorDialogAllocation;
    this.receiverAddressDialog = receiverAddressDialog;
    this.receiverAwbDialog = receiverAwbDialog;
    this.receiverCepDialog = receiverCepDialog;
    this.receiverDeliveryCountDialog = receiverDeliveryCountDialog;
    this.receiverNameDialog = receiverNameDialog;
    this.receiverProductDialog = receiverProductDialog;
    this.receiverSenderDialog = receiverSenderDialog;
    this.receiverVolumeDialog = receiverVolumeDialog;
    this.receiverWeightDialog = receiverWeightDialog;
    this.textInfoTicket = textInfoTicket;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAllocationDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAllocationDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached; the parent only supplies layout parameters. Attaching happens
    // afterwards, so bind sees this layout's root.
    View root = inflater.inflate(R.layout.dialog_allocation_delivery, parent, false);
    // A true flag with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAllocationDeliveryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups run in field order and the first null leaves the block. A layout missing several
    // views reports only the earliest of them.
    missingId: {
      id = R.id.btn_close_dialog_allocation;
      ImageView btnCloseDialogAllocation = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseDialogAllocation == null) {
        break missingId;
      }

      id = R.id.btn_scan_more;
      LinearLayout btnScanMore = ViewBindings.findChildViewById(rootView, id);
      if (btnScanMore == null) {
        break missingId;
      }

      // The root is taken as this view instead of being looked up, so it can never be reported
      // missing. A root that is not a CoordinatorLayout throws ClassCastException here.
      CoordinatorLayout dialogDefaultInfoDialog = (CoordinatorLayout) rootView;

      id = R.id.fragile_button;
      TextView fragileButton = ViewBindings.findChildViewById(rootView, id);
      if (fragileButton == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.map_button;
      TextView mapButton = ViewBindings.findChildViewById(rootView, id);
      if (mapButton == null) {
        break missingId;
      }

      id = R.id.packing_image;
      ImageView packingImage = ViewBindings.findChildViewById(rootView, id);
      if (packingImage == null) {
        break missingId;
      }

      id = R.id.position_selector_dialog_allocation;
      // This is fetched as a plain View because it is the root of an included layout, and it is
      // wrapped by its own binding next.
      View positionSelectorDialogAllocation = ViewBindings.findChildViewById(rootView, id);
      if (positionSelectorDialogAllocation == null) {
        break missingId;
      }
      // Only the included layout's root id is checked in this block. The views inside it are
      // resolved by AllocationTypesSelectorBinding.bind, which runs before the remaining receiver
      // views are looked up.
      AllocationTypesSelectorBinding binding_positionSelectorDialogAllocation = AllocationTypesSelectorBinding.bind(positionSelectorDialogAllocation);

      id = R.id.receiver_address_dialog;
      TextView receiverAddressDialog = ViewBindings.findChildViewById(rootView, id);
      if (receiverAddressDialog == null) {
        break missingId;
      }

      id = R.id.receiver_awb_dialog;
      TextView receiverAwbDialog = ViewBindings.findChildViewById(rootView, id);
      if (receiverAwbDialog == null) {
        break missingId;
      }

      id = R.id.receiver_cep_dialog;
      TextView receiverCepDialog = ViewBindings.findChildViewById(rootView, id);
      if (receiverCepDialog == null) {
        break missingId;
      }

      id = R.id.receiver_delivery_count_dialog;
      TextView receiverDeliveryCountDialog = ViewBindings.findChildViewById(rootView, id);
      if (receiverDeliveryCountDialog == null) {
        break missingId;
      }

      id = R.id.receiver_name_dialog;
      TextView receiverNameDialog = ViewBindings.findChildViewById(rootView, id);
      if (receiverNameDialog == null) {
        break missingId;
      }

      id = R.id.receiver_product_dialog;
      TextView receiverProductDialog = ViewBindings.findChildViewById(rootView, id);
      if (receiverProductDialog == null) {
        break missingId;
      }

      id = R.id.receiver_sender_dialog;
      TextView receiverSenderDialog = ViewBindings.findChildViewById(rootView, id);
      if (receiverSenderDialog == null) {
        break missingId;
      }

      id = R.id.receiver_volume_dialog;
      TextView receiverVolumeDialog = ViewBindings.findChildViewById(rootView, id);
      if (receiverVolumeDialog == null) {
        break missingId;
      }

      id = R.id.receiver_weight_dialog;
      TextView receiverWeightDialog = ViewBindings.findChildViewById(rootView, id);
      if (receiverWeightDialog == null) {
        break missingId;
      }

      id = R.id.text_info_ticket;
      TextView textInfoTicket = ViewBindings.findChildViewById(rootView, id);
      if (textInfoTicket == null) {
        break missingId;
      }

      // This cast repeats the one made for dialogDefaultInfoDialog, so both references name the
      // same view.
      return new DialogAllocationDeliveryBinding((CoordinatorLayout) rootView,
          btnCloseDialogAllocation, btnScanMore, dialogDefaultInfoDialog, fragileButton, layout,
          mapButton, packingImage, binding_positionSelectorDialogAllocation, receiverAddressDialog,
          receiverAwbDialog, receiverCepDialog, receiverDeliveryCountDialog, receiverNameDialog,
          receiverProductDialog, receiverSenderDialog, receiverVolumeDialog, receiverWeightDialog,
          textInfoTicket);
    }
    // id always comes from R.id, so getResourceName resolves it to a package:id/name string for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
