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

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/**
 * Binding for reverse_collect_barcode_fragment. It holds a DecoratedBarcodeView from the
 * journeyapps scanner library, so that library must be present for the layout to inflate.
 */
public final class ReverseCollectBarcodeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout barcodeReverseCollectBody;

  @NonNull
  public final ImageView deliveryFlowTitleIconBackReverseCollectBarcodeReader;

  @NonNull
  public final ConstraintLayout reverseBarcodeHeader;

  @NonNull
  public final EditText reverseBarcodeInput;

  @NonNull
  public final DecoratedBarcodeView reverseBarcodeScanner;

  @NonNull
  public final TextView reverseBarcodeTagId;

  @NonNull
  public final Button sendManualCode;

  @NonNull
  public final TextView textView37;

  private ReverseCollectBarcodeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout barcodeReverseCollectBody,
      @NonNull ImageView deliveryFlowTitleIconBackReverseCollectBarcodeReader,
      @NonNull ConstraintLayout reverseBarcodeHeader, @NonNull EditText reverseBarcodeInput,
      @NonNull DecoratedBarcodeView reverseBarcodeScanner, @NonNull TextView reverseBarcodeTagId,
      @NonNull Button sendManualCode, @NonNull TextView textView37) {
    this.rootView = rootView;
    this.barcodeReverseCollectBody = barcodeReverseCollectBody;
    this.deliveryFlowTitleIconBackReverseCollectBarcodeReader = deliveryFlowTitleIconBackReverseCollectBarcodeReader;
    this.reverseBarcodeHeader = reverseBarcodeHeader;
    this.reverseBarcodeInput = reverseBarcodeInput;
    this.reverseBarcodeScanner = reverseBarcodeScanner;
    this.reverseBarcodeTagId = reverseBarcodeTagId;
    this.sendManualCode = sendManualCode;
    this.textView37 = textView37;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReverseCollectBarcodeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReverseCollectBarcodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns this layout's root rather than the parent.
    // Returning the parent would break the casts in bind.
    View root = inflater.inflate(R.layout.reverse_collect_barcode_fragment, parent, false);
    // If attachToParent is true, a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReverseCollectBarcodeFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      // barcodeReverseCollectBody is the root itself. The cast runs before any lookup, so a root
      // of another type fails with ClassCastException rather than the missing-view message.
      ConstraintLayout barcodeReverseCollectBody = (ConstraintLayout) rootView;

      // Lookup order decides which id a broken layout reports: the first absent one in this
      // sequence.
      id = R.id.deliveryFlow_title_icon_back_reverse_collect_barcode_reader;
      ImageView deliveryFlowTitleIconBackReverseCollectBarcodeReader = ViewBindings.findChildViewById(rootView, id);
      if (deliveryFlowTitleIconBackReverseCollectBarcodeReader == null) {
        break missingId;
      }

      id = R.id.reverse_barcode_header;
      ConstraintLayout reverseBarcodeHeader = ViewBindings.findChildViewById(rootView, id);
      if (reverseBarcodeHeader == null) {
        break missingId;
      }

      id = R.id.reverse_barcode_input;
      EditText reverseBarcodeInput = ViewBindings.findChildViewById(rootView, id);
      if (reverseBarcodeInput == null) {
        break missingId;
      }

      id = R.id.reverse_barcode_scanner;
      DecoratedBarcodeView reverseBarcodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (reverseBarcodeScanner == null) {
        break missingId;
      }

      id = R.id.reverse_barcode_tag_id;
      TextView reverseBarcodeTagId = ViewBindings.findChildViewById(rootView, id);
      if (reverseBarcodeTagId == null) {
        break missingId;
      }

      id = R.id.send_manual_code;
      Button sendManualCode = ViewBindings.findChildViewById(rootView, id);
      if (sendManualCode == null) {
        break missingId;
      }

      id = R.id.textView37;
      TextView textView37 = ViewBindings.findChildViewById(rootView, id);
      if (textView37 == null) {
        break missingId;
      }

      // rootView is passed twice, as the private root and as barcodeReverseCollectBody. Both
      // fields refer to the same view.
      return new ReverseCollectBarcodeFragmentBinding((ConstraintLayout) rootView,
          barcodeReverseCollectBody, deliveryFlowTitleIconBackReverseCollectBarcodeReader,
          reverseBarcodeHeader, reverseBarcodeInput, reverseBarcodeScanner, reverseBarcodeTagId,
          sendManualCode, textView37);
    }
    // The resource name identifies the absent view. For example, a missing send_manual_code yields
    // a message ending in id/send_manual_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
