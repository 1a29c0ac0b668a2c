package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * Holds typed references to the views of awb_transfer_item. Every field is set once in the
 * constructor and is never null.
 */
public final class AwbTransferItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView awbTransferIcon;

  @NonNull
  public final CardView awbTransferItemCv;

  @NonNull
  public final TextView clientNameAwbTransfer;

  @NonNull
  public final TextView infAwbTransfer;

  @NonNull
  public final ImageView locationAwbTransfer;

  @NonNull
  public final TextView ticketAwbTransfer;

  private AwbTransferItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView awbTransferIcon, @NonNull CardView awbTransferItemCv,
      @NonNull TextView clientNameAwbTransfer, @NonNull TextView infAwbTransfer,
      @NonNull ImageView locationAwbTransfer, @NonNull TextView ticketAwbTransfer) {
    this.rootView = rootView;
    this.awbTransferIcon = awbTransferIcon;
    this.awbTransferItemCv = awbTransferItemCv;
    this.clientNameAwbTransfer = clientNameAwbTransfer;
    this.infAwbTransfer = infAwbTransfer;
    this.locationAwbTransfer = locationAwbTransfer;
    this.ticketAwbTransfer = ticketAwbTransfer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AwbTransferItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AwbTransferItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply the root's layout params
    // without adding it yet.
    View root = inflater.inflate(R.layout.awb_transfer_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated view. It fails fast on the first missing child in the order listed,
   * so only one missing ID is reported even if several are absent.
   */
  @NonNull
  public static AwbTransferItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.awb_transfer_icon;
      ImageView awbTransferIcon = ViewBindings.findChildViewById(rootView, id);
      if (awbTransferIcon == null) {
        break missingId;
      }

      id = R.id.awb_transfer_item_cv;
      CardView awbTransferItemCv = ViewBindings.findChildViewById(rootView, id);
      if (awbTransferItemCv == null) {
        break missingId;
      }

      id = R.id.client_name_awb_transfer;
      TextView clientNameAwbTransfer = ViewBindings.findChildViewById(rootView, id);
      if (clientNameAwbTransfer == null) {
        break missingId;
      }

      id = R.id.inf_awb_transfer;
      TextView infAwbTransfer = ViewBindings.findChildViewById(rootView, id);
      if (infAwbTransfer == null) {
        break missingId;
      }

      id = R.id.location_awb_transfer;
      ImageView locationAwbTransfer = ViewBindings.findChildViewById(rootView, id);
      if (locationAwbTransfer == null) {
        break missingId;
      }

      id = R.id.ticket_awb_transfer;
      TextView ticketAwbTransfer = ViewBindings.findChildViewById(rootView, id);
      if (ticketAwbTransfer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new AwbTransferItemBinding((FrameLayout) rootView, awbTransferIcon,
          awbTransferItemCv, clientNameAwbTransfer, infAwbTransfer, locationAwbTransfer,
          ticketAwbTransfer);
    }
    // id still holds the ID whose lookup returned null, so the message names that view in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
