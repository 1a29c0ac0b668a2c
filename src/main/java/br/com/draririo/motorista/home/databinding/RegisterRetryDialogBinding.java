package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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
 * Holds typed references to the register_retry_dialog views. The constructor is private, so bind
 * is the only way in, and it guarantees every field is non-null.
 */
public final class RegisterRetryDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout buttonRegisterFailLayout;

  @NonNull
  public final ImageView idRetryAlertIcon;

  @NonNull
  public final TextView idRetryAlertText;

  @NonNull
  public final ConstraintLayout layoutRetryRegistration;

  @NonNull
  public final LinearLayout linearRetryRegistrationList;

  @NonNull
  public final Button retryRegistrationConfirm;

  @NonNull
  public final TextView retryRegistrationDialogTitle;

  @NonNull
  public final Button retryRegistrationGoBack;

  @NonNull
  public final ListView retryRegistrationList;

  private RegisterRetryDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttonRegisterFailLayout, @NonNull ImageView idRetryAlertIcon,
      @NonNull TextView idRetryAlertText, @NonNull ConstraintLayout layoutRetryRegistration,
      @NonNull LinearLayout linearRetryRegistrationList, @NonNull Button retryRegistrationConfirm,
      @NonNull TextView retryRegistrationDialogTitle, @NonNull Button retryRegistrationGoBack,
      @NonNull ListView retryRegistrationList) {
    this.rootView = rootView;
    this.buttonRegisterFailLayout = buttonRegisterFailLayout;
    this.idRetryAlertIcon = idRetryAlertIcon;
    this.idRetryAlertText = idRetryAlertText;
    this.layoutRetryRegistration = layoutRetryRegistration;
    this.linearRetryRegistrationList = linearRetryRegistrationList;
    this.retryRegistrationConfirm = retryRegistrationConfirm;
    this.retryRegistrationDialogTitle = retryRegistrationDialogTitle;
    this.retryRegistrationGoBack = retryRegistrationGoBack;
    this.retryRegistrationList = retryRegistrationList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterRetryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterRetryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. With attach set to true the inflater would return
    // the parent, not the root that bind expects.
    View root = inflater.inflate(R.layout.register_retry_dialog, parent, false);
    // A null parent with attachToParent set throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterRetryDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labelled block jumps to the error path at the first missing view. Lookups run in field
    // order, so the reported id is the earliest missing one in that order, even if several are
    // absent.
    missingId: {
      id = R.id.button_register_fail_layout;
      ConstraintLayout buttonRegisterFailLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonRegisterFailLayout == null) {
        break missingId;
      }

      id = R.id.id_retry_alert_icon;
      ImageView idRetryAlertIcon = ViewBindings.findChildViewById(rootView, id);
      if (idRetryAlertIcon == null) {
        break missingId;
      }

      id = R.id.id_retry_alert_text;
      TextView idRetryAlertText = ViewBindings.findChildViewById(rootView, id);
      if (idRetryAlertText == null) {
        break missingId;
      }

      id = R.id.layout_retry_registration;
      ConstraintLayout layoutRetryRegistration = ViewBindings.findChildViewById(rootView, id);
      if (layoutRetryRegistration == null) {
        break missingId;
      }

      id = R.id.linear_retry_registration_list;
      LinearLayout linearRetryRegistrationList = ViewBindings.findChildViewById(rootView, id);
      if (linearRetryRegistrationList == null) {
        break missingId;
      }

      id = R.id.retry_registration_confirm;
      Button retryRegistrationConfirm = ViewBindings.findChildViewById(rootView, id);
      if (retryRegistrationConfirm == null) {
        break missingId;
      }

      id = R.id.retry_registration_dialog_title;
      TextView retryRegistrationDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (retryRegistrationDialogTitle == null) {
        break missingId;
      }

      id = R.id.retry_registration_go_back;
      Button retryRegistrationGoBack = ViewBindings.findChildViewById(rootView, id);
      if (retryRegistrationGoBack == null) {
        break missingId;
      }

      id = R.id.retry_registration_list;
      ListView retryRegistrationList = ViewBindings.findChildViewById(rootView, id);
      if (retryRegistrationList == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException after all
      // lookups have succeeded.
      return new RegisterRetryDialogBinding((ConstraintLayout) rootView, buttonRegisterFailLayout,
          idRetryAlertIcon, idRetryAlertText, layoutRetryRegistration, linearRetryRegistrationList,
          retryRegistrationConfirm, retryRegistrationDialogTitle, retryRegistrationGoBack,
          retryRegistrationList);
    }
    // getResourceName gives "package:type/entry". A missing list, for example, is reported as
    // "Missing required view with ID: <package>:id/retry_registration_list".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
