package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * A view Binding object class for qrcode_delivery.xml views.
 */
public final class QrcodeDeliveryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guideline is a real child view, so bind requires it like any other.
   */
  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final LinearLayout qrcodeAwbList;

  @NonNull
  public final ImageView qrcodeBack;

  @NonNull
  public final Button qrcodeDeliver;

  @NonNull
  public final ImageView qrcodeImage;

  @NonNull
  public final ScrollView qrcodeScroll;

  @NonNull
  public final TextView qrcodeScrollLabel;

  @NonNull
  public final TextView qrcodeSummary;

  @NonNull
  public final TextView qrcodeTitle;

  /**
   * This is a child ConstraintLayout found by id, distinct from the root ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout qrcodeToolbar;

  private QrcodeDeliveryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline3, @NonNull LinearLayout qrcodeAwbList,
      @NonNull ImageView qrcodeBack, @NonNull Button qrcodeDeliver, @NonNull ImageView qrcodeImage,
      @NonNull ScrollView qrcodeScroll, @NonNull TextView qrcodeScrollLabel,
      @NonNull TextView qrcodeSummary, @NonNull TextView qrcodeTitle,
      @NonNull ConstraintLayout qrcodeToolbar) {
    this.rootView = rootView;
    this.guideline3 = guideline3;
    this.qrcodeAwbList = qrcodeAwbList;
    this.qrcodeBack = qrcodeBack;
    this.qrcodeDeliver = qrcodeDeliver;
    this.qrcodeImage = qrcodeImage;
    this.qrcodeScroll = qrcodeScroll;
    this.qrcodeScrollLabel = qrcodeScrollLabel;
    this.qrcodeSummary = qrcodeSummary;
    this.qrcodeTitle = qrcodeTitle;
    this.qrcodeToolbar = qrcodeToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrcodeDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrcodeDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. If attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.qrcode_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrcodeDeliveryBinding bind(@NonNull View rootView) {
    int id;
    // All ten children are required and are checked in field order. For example, if qrcode_deliver
    // and qrcode_title are both absent, the error names only qrcode_deliver.
    missingId: {
      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.qrcode_awb_list;
      LinearLayout qrcodeAwbList = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeAwbList == null) {
        break missingId;
      }

      id = R.id.qrcode_back;
      ImageView qrcodeBack = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeBack == null) {
        break missingId;
      }

      id = R.id.qrcode_deliver;
      // This is android.widget.Button, not the core_ui Button used by PudoDetailsFragmentBinding.
      Button qrcodeDeliver = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeDeliver == null) {
        break missingId;
      }

      id = R.id.qrcode_image;
      ImageView qrcodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeImage == null) {
        break missingId;
      }

      id = R.id.qrcode_scroll;
      ScrollView qrcodeScroll = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeScroll == null) {
        break missingId;
      }

      id = R.id.qrcode_scroll_label;
      TextView qrcodeScrollLabel = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeScrollLabel == null) {
        break missingId;
      }

      id = R.id.qrcode_summary;
      TextView qrcodeSummary = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeSummary == null) {
        break missingId;
      }

      id = R.id.qrcode_title;
      TextView qrcodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeTitle == null) {
        break missingId;
      }

      id = R.id.qrcode_toolbar;
      ConstraintLayout qrcodeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeToolbar == null) {
        break missingId;
      }

      // Here the root is cast last. A root of another type throws ClassCastException only after
      // every child lookup has passed.
      return new QrcodeDeliveryBinding((ConstraintLayout) rootView, guideline3, qrcodeAwbList,
          qrcodeBack, qrcodeDeliver, qrcodeImage, qrcodeScroll, qrcodeScrollLabel, qrcodeSummary,
          qrcodeTitle, qrcodeToolbar);
    }
    // This is reached only through a break. The id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
