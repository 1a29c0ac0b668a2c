package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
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
 * Binds the multiple-delivery scanner layout. All fifteen child views are required, and bind fails
 * on the first one absent in declaration order.
 */
public final class ActivityMutipleDeliveryBarcodeScannerBinding implements ViewBinding {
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
  public final ConstraintLayout layoutRemoveItemList;

  @NonNull
  public final ListView listScanneds;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView removeItem;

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

  private ActivityMutipleDeliveryBarcodeScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull DecoratedBarcodeView barcodeDeliverySimple,
      @NonNull Button btnSimpleDeliveryScanBarcode, @NonNull ConstraintLayout constraintLayout10,
      @NonNull ConstraintLayout layoutBarcodeDeliverySimple,
      @NonNull ConstraintLayout layoutRemoveItemList, @NonNull ListView listScanneds,
      @NonNull ProgressBar progressBar, @NonNull ImageView removeItem,
      @NonNull TextInputEditText simpDlvBarcodeInput, @NonNull ImageView simpDlvCodeInputImage,
      @NonNull ImageView simpleDeliveryScanTitleIconBack, @NonNull TextView textView47,
      @NonNull TextView textView48, @NonNull TextView textView49,
      @NonNull ConstraintLayout tittleLayout) {
    this.rootView = rootView;
    this.barcodeDeliverySimple = barcodeDeliverySimple;
    this.btnSimpleDeliveryScanBarcode = btnSimpleDeliveryScanBarcode;
    this.constraintLayout10 = constraintLayout10;
    this.layoutBarcodeDeliverySimple = layoutBarcodeDeliverySimple;
    this.layoutRemoveItemList = layoutRemoveItemList;
    this.listScanneds = listScanneds;
    this.progressBar = progressBar;
    this.removeItem = removeItem;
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
  public static ActivityMutipleDeliveryBarcodeScannerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMutipleDeliveryBarcodeScannerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters. attachToParent true with a null parent
    // throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_mutiple_delivery_barcode_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMutipleDeliveryBarcodeScannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so the message after the block names exactly the view that
    // stopped the binding.
    missingId: {
      id = R.id.barcode_delivery_simple;
      // The view under this id must be a DecoratedBarcodeView, or the assignment throws
      // ClassCastException. A plain View placeholder in the layout would fail here.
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

      id = R.id.layout_remove_item_list;
      ConstraintLayout layoutRemoveItemList = ViewBindings.findChildViewById(rootView, id);
      if (layoutRemoveItemList == null) {
        break missingId;
      }

      id = R.id.list_scanneds;
      ListView listScanneds = ViewBindings.findChildViewById(rootView, id);
      if (listScanneds == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.remove_item;
      ImageView removeItem = ViewBindings.findChildViewById(rootView, id);
      if (removeItem == null) {
        break missingId;
      }

      id = R.id.simp_dlv_barcode_input;
      // Declared as TextInputEditText, so swapping it for a plain EditText in the layout breaks
      // this assignment.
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

      // Reached only when every lookup above returned a view. The root is cast again, so it must
      // be a ConstraintLayout or this throws ClassCastException.
      return new ActivityMutipleDeliveryBarcodeScannerBinding((ConstraintLayout) rootView,
          barcodeDeliverySimple, btnSimpleDeliveryScanBarcode, constraintLayout10,
          layoutBarcodeDeliverySimple, layoutRemoveItemList, listScanneds, progressBar, removeItem,
          simpDlvBarcodeInput, simpDlvCodeInputImage, simpleDeliveryScanTitleIconBack, textView47,
          textView48, textView49, tittleLayout);
    }
    // Produces the resource name of the last id stored, which is the one whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
