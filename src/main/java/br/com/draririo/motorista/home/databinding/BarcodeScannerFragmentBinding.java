package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/**
 * Binding for barcode_scanner_fragment. Every field is non-null after bind. includeScanner is a
 * nested binding for the included toolbar layout, not a View.
 */
public final class BarcodeScannerFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DecoratedBarcodeView barcodeScannerScndTransfer;

  @NonNull
  public final EditText cafCodeInput;

  @NonNull
  public final ConstraintLayout cafCodeInputCl;

  @NonNull
  public final ImageView cafCodeInputImage;

  @NonNull
  public final Button cancelScanBarcode;

  @NonNull
  public final Button confirmManualBarcode;

  @NonNull
  public final Button confirmNewCafCreation;

  @NonNull
  public final ToolbarBarcodeScannerBinding includeScanner;

  @NonNull
  public final ConstraintLayout layoutBarcodeScanner;

  @NonNull
  public final ConstraintLayout layoutListCafsAndButton;

  @NonNull
  public final ConstraintLayout layoutRemoveItemNewCaf;

  @NonNull
  public final ConstraintLayout layoutTextScanCaf;

  @NonNull
  public final ListView listNewCafs;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView removeNewCafItem;

  @NonNull
  public final TextView scanCafText;

  @NonNull
  public final ConstraintLayout secondaryTransferBarcodeScanner;

  @NonNull
  public final TextView textView25;

  private BarcodeScannerFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull DecoratedBarcodeView barcodeScannerScndTransfer, @NonNull EditText cafCodeInput,
      @NonNull ConstraintLayout cafCodeInputCl, @NonNull ImageView cafCodeInputImage,
      @NonNull Button cancelScanBarcode, @NonNull Button confirmManualBarcode,
      @NonNull Button confirmNewCafCreation, @NonNull ToolbarBarcodeScannerBinding includeScanner,
      @NonNull ConstraintLayout layoutBarcodeScanner,
      @NonNull ConstraintLayout layoutListCafsAndButton,
      @NonNull ConstraintLayout layoutRemoveItemNewCaf, @NonNull ConstraintLayout layoutTextScanCaf,
      @NonNull ListView listNewCafs, @NonNull ProgressBar progressBar,
      @NonNull ImageView removeNewCafItem, @NonNull TextView scanCafText,
      @NonNull ConstraintLayout secondaryTransferBarcodeScanner, @NonNull TextView textView25) {
    this.rootView = rootView;
    this.barcodeScannerScndTransfer = barcodeScannerScndTransfer;
    this.cafCodeInput = cafCodeInput;
    this.cafCodeInputCl = cafCodeInputCl;
    this.cafCodeInputImage = cafCodeInputImage;
    this.cancelScanBarcode = cancelScanBarcode;
    this.confirmManualBarcode = confirmManualBarcode;
    this.confirmNewCafCreation = confirmNewCafCreation;
    this.includeScanner = includeScanner;
    this.layoutBarcodeScanner = layoutBarcodeScanner;
    this.layoutListCafsAndButton = layoutListCafsAndButton;
    this.layoutRemoveItemNewCaf = layoutRemoveItemNewCaf;
    this.layoutTextScanCaf = layoutTextScanCaf;
    this.listNewCafs = listNewCafs;
    this.progressBar = progressBar;
    this.removeNewCafItem = removeNewCafItem;
    this.scanCafText = scanCafText;
    this.secondaryTransferBarcodeScanner = secondaryTransferBarcodeScanner;
    this.textView25 = textView25;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarcodeScannerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarcodeScannerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout params. Attaching,
    // if requested, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.barcode_scanner_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarcodeScannerFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.barcode_scanner_scnd_transfer;
      DecoratedBarcodeView barcodeScannerScndTransfer = ViewBindings.findChildViewById(rootView, id);
      if (barcodeScannerScndTransfer == null) {
        break missingId;
      }

      id = R.id.caf_code_input;
      EditText cafCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (cafCodeInput == null) {
        break missingId;
      }

      id = R.id.caf_code_input_cl;
      ConstraintLayout cafCodeInputCl = ViewBindings.findChildViewById(rootView, id);
      if (cafCodeInputCl == null) {
        break missingId;
      }

      id = R.id.caf_code_input_image;
      ImageView cafCodeInputImage = ViewBindings.findChildViewById(rootView, id);
      if (cafCodeInputImage == null) {
        break missingId;
      }

      id = R.id.cancel_scan_barcode;
      Button cancelScanBarcode = ViewBindings.findChildViewById(rootView, id);
      if (cancelScanBarcode == null) {
        break missingId;
      }

      id = R.id.confirm_manual_barcode;
      Button confirmManualBarcode = ViewBindings.findChildViewById(rootView, id);
      if (confirmManualBarcode == null) {
        break missingId;
      }

      id = R.id.confirm_new_caf_creation;
      Button confirmNewCafCreation = ViewBindings.findChildViewById(rootView, id);
      if (confirmNewCafCreation == null) {
        break missingId;
      }

      id = R.id.include_scanner;
      // The include is first found as a plain View, so a missing include is reported with this
      // fragment's include_scanner ID.
      View includeScanner = ViewBindings.findChildViewById(rootView, id);
      if (includeScanner == null) {
        break missingId;
      }
      // The nested bind does its own lookups and throws its own NullPointerException for a view
      // missing inside the toolbar layout. That exception propagates directly and never reaches
      // the break target.
      ToolbarBarcodeScannerBinding binding_includeScanner = ToolbarBarcodeScannerBinding.bind(includeScanner);

      id = R.id.layout_barcode_scanner;
      ConstraintLayout layoutBarcodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutBarcodeScanner == null) {
        break missingId;
      }

      id = R.id.layout_list_cafs_and_button;
      ConstraintLayout layoutListCafsAndButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutListCafsAndButton == null) {
        break missingId;
      }

      id = R.id.layout_remove_item_new_caf;
      ConstraintLayout layoutRemoveItemNewCaf = ViewBindings.findChildViewById(rootView, id);
      if (layoutRemoveItemNewCaf == null) {
        break missingId;
      }

      id = R.id.layout_text_scan_caf;
      ConstraintLayout layoutTextScanCaf = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextScanCaf == null) {
        break missingId;
      }

      id = R.id.list_new_cafs;
      ListView listNewCafs = ViewBindings.findChildViewById(rootView, id);
      if (listNewCafs == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.remove_new_caf_item;
      ImageView removeNewCafItem = ViewBindings.findChildViewById(rootView, id);
      if (removeNewCafItem == null) {
        break missingId;
      }

      id = R.id.scan_caf_text;
      TextView scanCafText = ViewBindings.findChildViewById(rootView, id);
      if (scanCafText == null) {
        break missingId;
      }

      // secondaryTransferBarcodeScanner is the root itself, so it is taken by cast with no lookup
      // and cannot trigger a break. id is not updated here. A root that is not a ConstraintLayout
      // throws ClassCastException.
      ConstraintLayout secondaryTransferBarcodeScanner = (ConstraintLayout) rootView;

      // id is reassigned before this search, so a missing textView25 still reports its own ID
      // rather than scan_caf_text.
      id = R.id.textView25;
      TextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      // The first argument and secondaryTransferBarcodeScanner refer to the same root object.
      return new BarcodeScannerFragmentBinding((ConstraintLayout) rootView,
          barcodeScannerScndTransfer, cafCodeInput, cafCodeInputCl, cafCodeInputImage,
          cancelScanBarcode, confirmManualBarcode, confirmNewCafCreation, binding_includeScanner,
          layoutBarcodeScanner, layoutListCafsAndButton, layoutRemoveItemNewCaf, layoutTextScanCaf,
          listNewCafs, progressBar, removeNewCafItem, scanCafText, secondaryTransferBarcodeScanner,
          textView25);
    }
    // id names whichever lookup returned null, since each step assigns id before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
