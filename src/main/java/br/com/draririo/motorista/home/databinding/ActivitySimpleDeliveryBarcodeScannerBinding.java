package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

import com.google.android.material.textfield.TextInputEditText;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/**
 * View binding for activity_simple_delivery_barcode_scanner. Every field is required, and the root
 * must be a ConstraintLayout.
 */
public final class ActivitySimpleDeliveryBarcodeScannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DecoratedBarcodeView barcodeDeliverySimple;

  @NonNull
  public final Button btnSimpleDeliveryScanBarcode;

  @NonNull
  public final ConstraintLayout constraintLayout10;

  @NonNull
  public final ConstraintLayout layoutBarcodeDeliverySimple;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputEditText simpDlvBarcodeInput;

  @NonNull
  public final ImageView simpDlvCodeInputImage;

  @NonNull
  public final ImageView simpleDeliveryScanTitleIconBack;

  @NonNull
  public final TextView textView47;

  @NonNull
  public final TextView textView48;

  @NonNull
  public final TextView textView49;

  @NonNull
  public final ConstraintLayout tittleLayout;

  private ActivitySimpleDeliveryBarcodeScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull DecoratedBarcodeView barcodeDeliverySimple,
      @NonNull Button btnSimpleDeliveryScanBarcode,
      @NonNull ConstraintLayout constraintLayout10,
      @NonNull ConstraintLayout layoutBarcodeDeliverySimple, @NonNull ProgressBar progressBar,
      @NonNull TextInputEditText simpDlvBarcodeInput, @NonNull ImageView simpDlvCodeInputImage,
      @NonNull ImageView simpleDeliveryScanTitleIconBack, @NonNull TextView textView47,
      @NonNull TextView textView48, @NonNull TextView textView49,
      @NonNull ConstraintLayout tittleLayout) {
    this.rootView = rootView;
    this.barcodeDeliverySimple = barcodeDeliverySimple;
    this.btnSimpleDeliveryScanBarcode = btnSimpleDeliveryScanBarcode;
    this.constraintLayout10 = constraintLayout10;
    this.layoutBarcodeDeliverySimple = layoutBarcodeDeliverySimple;
    this.progressBar = progressBar;
    this.simpDlvBarcodeInput = simpDlvBarcodeInput;
    this.simpDlvCodeInputImage = simpDlvCodeInputImage;
    this.simpleDeliveryScanTitleIconBack = simpleDeliveryScanTitleIconBack;
    this.textView47 = textView47;
    this.textView48 = textView48;
    this.textView49 = textView49;
    this.tittleLayout = tittleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimpleDeliveryBarcodeScannerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimpleDeliveryBarcodeScannerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false always returns the layout root rather than the parent.
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_simple_delivery_barcode_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimpleDeliveryBarcodeScannerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.barcode_delivery_simple;
      // Each lookup searches inside rootView. The generic return is cast on assignment, so an id
      // on a view of another type throws ClassCastException instead of counting as missing.
      DecoratedBarcodeView barcodeDeliverySimple = ViewBindings.findChildViewById(rootView, id);
      if (barcodeDeliverySimple == null) {
        break missingId;
      }

      id = R.id.btn_simple_delivery_scan_barcode;
      Button btnSimpleDeliveryScanBarcode = ViewBindings.findChildViewById(rootView, id);
      if (btnSimpleDeliveryScanBarcode == null) {
        break missingId;
      }

      id = R.id.constraintLayout10;
      ConstraintLayout constraintLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout10 == null) {
        break missingId;
      }

      id = R.id.layout_barcode_delivery_simple;
      ConstraintLayout layoutBarcodeDeliverySimple = ViewBindings.findChildViewById(rootView, id);
      if (layoutBarcodeDeliverySimple == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.simp_dlv_barcode_input;
      TextInputEditText simpDlvBarcodeInput = ViewBindings.findChildViewById(rootView, id);
      if (simpDlvBarcodeInput == null) {
        break missingId;
      }

      id = R.id.simp_dlv_code_input_image;
      ImageView simpDlvCodeInputImage = ViewBindings.findChildViewById(rootView, id);
      if (simpDlvCodeInputImage == null) {
        break missingId;
      }

      id = R.id.simple_delivery_scan_title_icon_back;
      ImageView simpleDeliveryScanTitleIconBack = ViewBindings.findChildViewById(rootView, id);
      if (simpleDeliveryScanTitleIconBack == null) {
        break missingId;
      }

      id = R.id.textView47;
      TextView textView47 = ViewBindings.findChildViewById(rootView, id);
      if (textView47 == null) {
        break missingId;
      }

      id = R.id.textView48;
      TextView textView48 = ViewBindings.findChildViewById(rootView, id);
      if (textView48 == null) {
        break missingId;
      }

      id = R.id.textView49;
      TextView textView49 = ViewBindings.findChildViewById(rootView, id);
      if (textView49 == null) {
        break missingId;
      }

      id = R.id.tittle_layout;
      ConstraintLayout tittleLayout = ViewBindings.findChildViewById(rootView, id);
      if (tittleLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout. Binding a child view or
      // another layout fails here.
      return new ActivitySimpleDeliveryBarcodeScannerBinding((ConstraintLayout) rootView,
          barcodeDeliverySimple, btnSimpleDeliveryScanBarcode, constraintLayout10,
          layoutBarcodeDeliverySimple, progressBar, simpDlvBarcodeInput, simpDlvCodeInputImage,
          simpleDeliveryScanTitleIconBack, textView47, textView48, textView49, tittleLayout);
    }
    // id still holds the last id tried, which is the first one missing. getResourceName gives the
    // package:type/entry form, for example a name ending in ":id/progressBar".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is fatal rather than a null binding, so callers never receive a binding with
    // absent fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
