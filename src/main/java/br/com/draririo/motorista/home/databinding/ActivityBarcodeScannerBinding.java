package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/**
 * Typed references for the barcode scanner screen. testeBarcode and the root are the same view.
 */
public final class ActivityBarcodeScannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DecoratedBarcodeView barcodeScanner;

  @NonNull
  public final ImageButton btnCloseBarcode;

  @NonNull
  public final ConstraintLayout testeBarcode;

  private ActivityBarcodeScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull DecoratedBarcodeView barcodeScanner, @NonNull ImageButton btnCloseBarcode,
      @NonNull ConstraintLayout testeBarcode) {
    this.rootView = rootView;
    this.barcodeScanner = barcodeScanner;
    this.btnCloseBarcode = btnCloseBarcode;
    this.testeBarcode = testeBarcode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation stays detached and attaching is done by hand. attachToParent true needs a non-null
   * parent.
   */
  @NonNull
  public static ActivityBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_barcode_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBarcodeScannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The scanner is looked up first, so if both it and the close button are absent, the scanner's
    // id is reported.
    missingId: {
      id = R.id.barcode_scanner;
      DecoratedBarcodeView barcodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (barcodeScanner == null) {
        break missingId;
      }

      id = R.id.btn_close_barcode;
      ImageButton btnCloseBarcode = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseBarcode == null) {
        break missingId;
      }

      // This is the root view, cast rather than searched. A root of another type throws
      // ClassCastException.
      ConstraintLayout testeBarcode = (ConstraintLayout) rootView;

      return new ActivityBarcodeScannerBinding((ConstraintLayout) rootView, barcodeScanner,
          btnCloseBarcode, testeBarcode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
