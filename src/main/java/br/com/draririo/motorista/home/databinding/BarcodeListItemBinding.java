package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * Typed references into barcode_list_item. All six children are required, and none is null after
 * bind.
 */
public final class BarcodeListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout barcodeListItemLayout;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView imageView21;

  @NonNull
  public final TextView preAwbCode;

  @NonNull
  public final TextView preAwbOrder;

  @NonNull
  public final TextView textView43;

  private BarcodeListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout barcodeListItemLayout, @NonNull ImageView imageView14,
      @NonNull ImageView imageView21, @NonNull TextView preAwbCode, @NonNull TextView preAwbOrder,
      @NonNull TextView textView43) {
    this.rootView = rootView;
    this.barcodeListItemLayout = barcodeListItemLayout;
    this.imageView14 = imageView14;
    this.imageView21 = imageView21;
    this.preAwbCode = preAwbCode;
    this.preAwbOrder = preAwbOrder;
    this.textView43 = textView43;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarcodeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarcodeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params here; attaching is done below.
    View root = inflater.inflate(R.layout.barcode_list_item, parent, false);
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarcodeListItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.barcode_list_item_layout;
      // Lookups search the root's descendants, so barcodeListItemLayout is a separate view from
      // the ConstraintLayout root.
      ConstraintLayout barcodeListItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (barcodeListItemLayout == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.imageView21;
      ImageView imageView21 = ViewBindings.findChildViewById(rootView, id);
      if (imageView21 == null) {
        break missingId;
      }

      id = R.id.pre_awb_code;
      TextView preAwbCode = ViewBindings.findChildViewById(rootView, id);
      if (preAwbCode == null) {
        break missingId;
      }

      id = R.id.pre_awb_order;
      TextView preAwbOrder = ViewBindings.findChildViewById(rootView, id);
      if (preAwbOrder == null) {
        break missingId;
      }

      id = R.id.textView43;
      TextView textView43 = ViewBindings.findChildViewById(rootView, id);
      if (textView43 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new BarcodeListItemBinding((ConstraintLayout) rootView, barcodeListItemLayout,
          imageView14, imageView21, preAwbCode, preAwbOrder, textView43);
    }
    // Reached only through a break; id is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
