package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * Holds the views of R.layout.register_confirmation_card. linearLayout10 is the same object as the
 * root, not a separate child.
 */
public final class RegisterConfirmationCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLineCard;

  @NonNull
  public final ConstraintLayout bottomLinearLayout;

  @NonNull
  public final Button btnConfirmDataRegistration;

  @NonNull
  public final ConstraintLayout linearLayout10;

  @NonNull
  public final ImageView regItemImage;

  @NonNull
  public final TextView regItemTitle;

  @NonNull
  public final LinearLayout regItemValues;

  @NonNull
  public final ImageView selfieConfirmationStatus;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final ConstraintLayout topLinearLayout;

  private RegisterConfirmationCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLineCard, @NonNull ConstraintLayout bottomLinearLayout,
      @NonNull Button btnConfirmDataRegistration, @NonNull ConstraintLayout linearLayout10,
      @NonNull ImageView regItemImage, @NonNull TextView regItemTitle,
      @NonNull LinearLayout regItemValues, @NonNull ImageView selfieConfirmationStatus,
      @NonNull TextView textView15, @NonNull ConstraintLayout topLinearLayout) {
    this.rootView = rootView;
    this.bottomLineCard = bottomLineCard;
    this.bottomLinearLayout = bottomLinearLayout;
    this.btnConfirmDataRegistration = btnConfirmDataRegistration;
    this.linearLayout10 = linearLayout10;
    this.regItemImage = regItemImage;
    this.regItemTitle = regItemTitle;
    this.regItemValues = regItemValues;
    this.selfieConfirmationStatus = selfieConfirmationStatus;
    this.textView15 = textView15;
    this.topLinearLayout = topLinearLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterConfirmationCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterConfirmationCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment happens below so bind() gets the inflated
    // root itself.
    View root = inflater.inflate(R.layout.register_confirmation_card, parent, false);
    if (attachToParent) {
      // A null parent here throws NullPointerException when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterConfirmationCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The first null breaks out with id still naming that view, so
    // only one missing view is reported per call.
    missingId: {
      id = R.id.bottom_line_card;
      // Typed as plain View, so any view class with this id is accepted.
      View bottomLineCard = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineCard == null) {
        break missingId;
      }

      id = R.id.bottom_linear_layout;
      ConstraintLayout bottomLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLinearLayout == null) {
        break missingId;
      }

      id = R.id.btn_confirm_data_registration;
      Button btnConfirmDataRegistration = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmDataRegistration == null) {
        break missingId;
      }

      // The root is taken directly by cast, not searched for, because findChildViewById only looks
      // at descendants. There is no null check and id is not updated, so a failure here is a
      // ClassCastException, not the missing-view error.
      ConstraintLayout linearLayout10 = (ConstraintLayout) rootView;

      id = R.id.reg_item_image;
      ImageView regItemImage = ViewBindings.findChildViewById(rootView, id);
      if (regItemImage == null) {
        break missingId;
      }

      id = R.id.reg_item_title;
      TextView regItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (regItemTitle == null) {
        break missingId;
      }

      id = R.id.reg_item_values;
      LinearLayout regItemValues = ViewBindings.findChildViewById(rootView, id);
      if (regItemValues == null) {
        break missingId;
      }

      id = R.id.selfie_confirmation_status;
      ImageView selfieConfirmationStatus = ViewBindings.findChildViewById(rootView, id);
      if (selfieConfirmationStatus == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.top_linear_layout;
      ConstraintLayout topLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLinearLayout == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as linearLayout10.
      return new RegisterConfirmationCardBinding((ConstraintLayout) rootView, bottomLineCard,
          bottomLinearLayout, btnConfirmDataRegistration, linearLayout10, regItemImage,
          regItemTitle, regItemValues, selfieConfirmationStatus, textView15, topLinearLayout);
    }
    // getResourceName throws Resources.NotFoundException if the id has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
