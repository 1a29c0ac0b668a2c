package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * Holds the views of R.layout.register_fails_dialog. All nine child views must exist, or bind()
 * throws.
 */
public final class RegisterFailsDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout buttonRegisterFailLayout;

  @NonNull
  public final ConstraintLayout layoutRegFailHint;

  @NonNull
  public final LinearLayout linearFails;

  @NonNull
  public final ListView lstRegFails;

  @NonNull
  public final Button refusedRegistrationConfirm;

  @NonNull
  public final Button refusedRegistrationGoBack;

  @NonNull
  public final Button regFailDialogButton;

  @NonNull
  public final TextView regFailDialogTitle;

  @NonNull
  public final TextView reqFieldsMessage;

  private RegisterFailsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttonRegisterFailLayout,
      @NonNull ConstraintLayout layoutRegFailHint, @NonNull LinearLayout linearFails,
      @NonNull ListView lstRegFails, @NonNull Button refusedRegistrationConfirm,
      @NonNull Button refusedRegistrationGoBack, @NonNull Button regFailDialogButton,
      @NonNull TextView regFailDialogTitle, @NonNull TextView reqFieldsMessage) {
    this.rootView = rootView;
    this.buttonRegisterFailLayout = buttonRegisterFailLayout;
    this.layoutRegFailHint = layoutRegFailHint;
    this.linearFails = linearFails;
    this.lstRegFails = lstRegFails;
    this.refusedRegistrationConfirm = refusedRegistrationConfirm;
    this.refusedRegistrationGoBack = refusedRegistrationGoBack;
    this.regFailDialogButton = regFailDialogButton;
    this.regFailDialogTitle = regFailDialogTitle;
    this.reqFieldsMessage = reqFieldsMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterFailsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterFailsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Adding the view is done below so bind() receives
    // the inflated root, not the parent.
    View root = inflater.inflate(R.layout.register_fails_dialog, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterFailsDialogBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run in this order. The first null jumps past the return with id naming that
    // view. Reordering the lookups changes which id is reported when several are missing.
    missingId: {
      id = R.id.button_register_fail_layout;
      ConstraintLayout buttonRegisterFailLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonRegisterFailLayout == null) {
        break missingId;
      }

      id = R.id.layout_reg_fail_hint;
      ConstraintLayout layoutRegFailHint = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegFailHint == null) {
        break missingId;
      }

      id = R.id.linear_fails;
      LinearLayout linearFails = ViewBindings.findChildViewById(rootView, id);
      if (linearFails == null) {
        break missingId;
      }

      id = R.id.lst_reg_fails;
      ListView lstRegFails = ViewBindings.findChildViewById(rootView, id);
      if (lstRegFails == null) {
        break missingId;
      }

      id = R.id.refused_registration_confirm;
      Button refusedRegistrationConfirm = ViewBindings.findChildViewById(rootView, id);
      if (refusedRegistrationConfirm == null) {
        break missingId;
      }

      id = R.id.refused_registration_go_back;
      Button refusedRegistrationGoBack = ViewBindings.findChildViewById(rootView, id);
      if (refusedRegistrationGoBack == null) {
        break missingId;
      }

      id = R.id.reg_fail_dialog_button;
      Button regFailDialogButton = ViewBindings.findChildViewById(rootView, id);
      if (regFailDialogButton == null) {
        break missingId;
      }

      id = R.id.reg_fail_dialog_title;
      TextView regFailDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (regFailDialogTitle == null) {
        break missingId;
      }

      id = R.id.req_fields_message;
      TextView reqFieldsMessage = ViewBindings.findChildViewById(rootView, id);
      if (reqFieldsMessage == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new RegisterFailsDialogBinding((ConstraintLayout) rootView, buttonRegisterFailLayout,
          layoutRegFailHint, linearFails, lstRegFails, refusedRegistrationConfirm,
          refusedRegistrationGoBack, regFailDialogButton, regFailDialogTitle, reqFieldsMessage);
    }
    // getResourceName turns the numeric id back into its "package:id/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
