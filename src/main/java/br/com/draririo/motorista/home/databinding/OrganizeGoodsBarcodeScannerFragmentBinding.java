package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
 * Holds typed references to the views of organize_goods_barcode_scanner_fragment; every field is
 * non-null once an instance exists, because the private constructor is reached only after bind
 * finds all views.
 */
public final class OrganizeGoodsBarcodeScannerFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout awbCode;

  @NonNull
  public final EditText awbCodeInput;

  @NonNull
  public final ImageView awbCodeInputImage;

  @NonNull
  public final AllocationAwbInfoBinding awbInfo;

  @NonNull
  public final Button finalizeOrganizeGoods;

  @NonNull
  public final ToolbarOrganizeGoodsScannerBinding includeOrganizeGoodsScanner;

  @NonNull
  public final ConstraintLayout layoutPositionSelector;

  @NonNull
  public final ConstraintLayout layoutTextScanAwb;

  @NonNull
  public final ConstraintLayout organizeGoodsBarcodeScanner;

  @NonNull
  public final DecoratedBarcodeView organizeGoodsBarcodeScannerScndTransfer;

  @NonNull
  public final ProgressBar organizeGoodsProgressBar;

  @NonNull
  public final TextView positionScan;

  @NonNull
  public final AllocationTypesSelectorBinding positionSelector;

  @NonNull
  public final TextView scanAwbSubTitle;

  @NonNull
  public final TextView scanAwbTitle;

  private OrganizeGoodsBarcodeScannerFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout awbCode, @NonNull EditText awbCodeInput,
      @NonNull ImageView awbCodeInputImage, @NonNull AllocationAwbInfoBinding awbInfo,
      @NonNull Button finalizeOrganizeGoods,
      @NonNull ToolbarOrganizeGoodsScannerBinding includeOrganizeGoodsScanner,
      @NonNull ConstraintLayout layoutPositionSelector,
      @NonNull ConstraintLayout layoutTextScanAwb,
      @NonNull ConstraintLayout organizeGoodsBarcodeScanner,
      @NonNull DecoratedBarcodeView organizeGoodsBarcodeScannerScndTransfer,
      @NonNull ProgressBar organizeGoodsProgressBar, @NonNull TextView positionScan,
      @NonNull AllocationTypesSelectorBinding positionSelector, @NonNull TextView scanAwbSubTitle,
      @NonNull TextView scanAwbTitle) {
    this.rootView = rootView;
    this.awbCode = awbCode;
    this.awbCodeInput = awbCodeInput;
    this.awbCodeInputImage = awbCodeInputImage;
    this.awbInfo = awbInfo;
    this.finalizeOrganizeGoods = finalizeOrganizeGoods;
    this.includeOrganizeGoodsScanner = includeOrganizeGoodsScanner;
    this.layoutPositionSelector = layoutPositionSelector;
    this.layoutTextScanAwb = layoutTextScanAwb;
    this.organizeGoodsBarcodeScanner = organizeGoodsBarcodeScanner;
    this.organizeGoodsBarcodeScannerScndTransfer = organizeGoodsBarcodeScannerScndTransfer;
    this.organizeGoodsProgressBar = organizeGoodsProgressBar;
    this.positionScan = positionScan;
    this.positionSelector = positionSelector;
    this.scanAwbSubTitle = scanAwbSubTitle;
    this.scanAwbTitle = scanAwbTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrganizeGoodsBarcodeScannerFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static OrganizeGoodsBarcodeScannerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it; attaching is done by hand
    // below, so the inflater always returns the layout root itself.
    View root = inflater.inflate(R.layout.organize_goods_barcode_scanner_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required id not found under rootView, and
   * ClassCastException if rootView is not a ConstraintLayout; a partial binding is never returned.
   */
  @NonNull
  public static OrganizeGoodsBarcodeScannerFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The checks run in the order written, so when several ids are absent only the first in this
    // order, starting with awb_code, appears in the message.
    missingId: {
      id = R.id.awb_code;
      ConstraintLayout awbCode = ViewBindings.findChildViewById(rootView, id);
      if (awbCode == null) {
        break missingId;
      }

      id = R.id.awb_code_input;
      EditText awbCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (awbCodeInput == null) {
        break missingId;
      }

      id = R.id.awb_code_input_image;
      ImageView awbCodeInputImage = ViewBindings.findChildViewById(rootView, id);
      if (awbCodeInputImage == null) {
        break missingId;
      }

      id = R.id.awb_info;
      View awbInfo = ViewBindings.findChildViewById(rootView, id);
      if (awbInfo == null) {
        break missingId;
      }
      // Nested layouts are found as plain views and then bound by their own binding class, whose
      // bind can throw in turn for a view missing inside that nested layout.
      AllocationAwbInfoBinding binding_awbInfo = AllocationAwbInfoBinding.bind(awbInfo);

      id = R.id.finalize_organize_goods;
      Button finalizeOrganizeGoods = ViewBindings.findChildViewById(rootView, id);
      if (finalizeOrganizeGoods == null) {
        break missingId;
      }

      id = R.id.include_organize_goods_scanner;
      View includeOrganizeGoodsScanner = ViewBindings.findChildViewById(rootView, id);
      if (includeOrganizeGoodsScanner == null) {
        break missingId;
      }
      ToolbarOrganizeGoodsScannerBinding binding_includeOrganizeGoodsScanner = ToolbarOrganizeGoodsScannerBinding.bind(includeOrganizeGoodsScanner);

      id = R.id.layout_position_selector;
      ConstraintLayout layoutPositionSelector = ViewBindings.findChildViewById(rootView, id);
      if (layoutPositionSelector == null) {
        break missingId;
      }

      id = R.id.layout_text_scan_awb;
      ConstraintLayout layoutTextScanAwb = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextScanAwb == null) {
        break missingId;
      }

      id = R.id.organize_goods_barcode_scanner;
      ConstraintLayout organizeGoodsBarcodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (organizeGoodsBarcodeScanner == null) {
        break missingId;
      }

      id = R.id.organize_goods_barcode_scanner_scnd_transfer;
      DecoratedBarcodeView organizeGoodsBarcodeScannerScndTransfer = ViewBindings.findChildViewById(rootView, id);
      if (organizeGoodsBarcodeScannerScndTransfer == null) {
        break missingId;
      }

      id = R.id.organize_goods_progress_bar;
      ProgressBar organizeGoodsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (organizeGoodsProgressBar == null) {
        break missingId;
      }

      id = R.id.position_scan;
      TextView positionScan = ViewBindings.findChildViewById(rootView, id);
      if (positionScan == null) {
        break missingId;
      }

      id = R.id.position_selector;
      View positionSelector = ViewBindings.findChildViewById(rootView, id);
      if (positionSelector == null) {
        break missingId;
      }
      AllocationTypesSelectorBinding binding_positionSelector = AllocationTypesSelectorBinding.bind(positionSelector);

      id = R.id.scan_awb_sub_title;
      TextView scanAwbSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (scanAwbSubTitle == null) {
        break missingId;
      }

      id = R.id.scan_awb_title;
      TextView scanAwbTitle = ViewBindings.findChildViewById(rootView, id);
      if (scanAwbTitle == null) {
        break missingId;
      }

      // The root cast comes only after every lookup succeeded, so a root of the wrong type
      // surfaces as ClassCastException rather than as a missing-id error.
      return new OrganizeGoodsBarcodeScannerFragmentBinding((ConstraintLayout) rootView, awbCode,
          awbCodeInput, awbCodeInputImage, binding_awbInfo, finalizeOrganizeGoods,
          binding_includeOrganizeGoodsScanner, layoutPositionSelector, layoutTextScanAwb,
          organizeGoodsBarcodeScanner, organizeGoodsBarcodeScannerScndTransfer,
          organizeGoodsProgressBar, positionScan, binding_positionSelector, scanAwbSubTitle,
          scanAwbTitle);
    }
    // getResourceName turns the int id into its package:type/entry name for the message; if the id
    // is unknown to these resources, it throws Resources.NotFoundException instead of this
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
