package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * View binding for activity_verification_code. Seven child views are required, and the root must
 * be a ConstraintLayout.
 */
public final class ActivityVerificationCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNextVerifyCode;

  @NonNull
  public final TextView textInfo2;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView txtCodeNotReceived;

  @NonNull
  public final EditText txtInputCode;

  @NonNull
  public final TextView txtPhoneNumberVerified;

  @NonNull
  public final TextView txtTimerForResendSms;

  private ActivityVerificationCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNextVerifyCode, @NonNull TextView textInfo2, @NonNull TextView textView8,
      @NonNull TextView txtCodeNotReceived, @NonNull EditText txtInputCode,
      @NonNull TextView txtPhoneNumberVerified, @NonNull TextView txtTimerForResendSms) {
    this.rootView = rootView;
    this.btnNextVerifyCode = btnNextVerifyCode;
    this.textInfo2 = textInfo2;
    this.textView8 = textView8;
    this.txtCodeNotReceived = txtCodeNotReceived;
    this.txtInputCode = txtInputCode;
    this.txtPhoneNumberVerified = txtPhoneNumberVerified;
    this.txtTimerForResendSms = txtTimerForResendSms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so bind always sees the layout root. attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_verification_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerificationCodeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.btn_next_verify_code;
      // The lookups run in field order, and the first null ends the block. Later views are then
      // never searched.
      Button btnNextVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (btnNextVerifyCode == null) {
        break missingId;
      }

      id = R.id.text_info2;
      TextView textInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (textInfo2 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.txt_code_not_received;
      TextView txtCodeNotReceived = ViewBindings.findChildViewById(rootView, id);
      if (txtCodeNotReceived == null) {
        break missingId;
      }

      id = R.id.txt_input_code;
      // txtInputCode is typed as EditText. A view of an unrelated type under this id throws
      // ClassCastException rather than being reported as missing.
      EditText txtInputCode = ViewBindings.findChildViewById(rootView, id);
      if (txtInputCode == null) {
        break missingId;
      }

      id = R.id.txt_phone_number_verified;
      TextView txtPhoneNumberVerified = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoneNumberVerified == null) {
        break missingId;
      }

      id = R.id.txt_timer_for_resend_sms;
      TextView txtTimerForResendSms = ViewBindings.findChildViewById(rootView, id);
      if (txtTimerForResendSms == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed in is not a ConstraintLayout.
      return new ActivityVerificationCodeBinding((ConstraintLayout) rootView, btnNextVerifyCode,
          textInfo2, textView8, txtCodeNotReceived, txtInputCode, txtPhoneNumberVerified,
          txtTimerForResendSms);
    }
    // The message names the first missing id by resource name. No partial binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
