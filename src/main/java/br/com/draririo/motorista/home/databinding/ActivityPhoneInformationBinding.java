/*
 * Gives typed access to the phone-information layout: a ConstraintLayout root and seven child
 * views. These are the country code and number inputs, the country region and info texts, the next
 * button, a progress bar and a WhatsApp support text. bind looks each one up by id in a fixed
 * order and returns the binding only when all seven are found. The first absent view ends the
 * lookups, and its resource name goes into a NullPointerException. inflate always goes through
 * bind, so an inflated layout is checked the same way as a view bound later.
 */
package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * The phone number screen: country code and region, the number, and the next step.
 */
public final class ActivityPhoneInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNextVerifyPhone;

  @NonNull
  public final ProgressBar pbProgressPhone;

  @NonNull
  public final EditText txtCountryCode;

  @NonNull
  public final TextView txtCountryRegion;

  @NonNull
  public final TextView txtInfoVerifyPhone;

  @NonNull
  public final EditText txtPhoneNumber;

  @NonNull
  public final TextView whatsAppSupportPhoneRegister;

  /**
   * Takes views already found by bind; because it is private, every instance comes from a fully
   * successful lookup.
   */
  private ActivityPhoneInformationBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNextVerifyPhone, @NonNull ProgressBar pbProgressPhone, @NonNull EditText txtCountryCode, @NonNull TextView txtCountryRegion, @NonNull TextView txtInfoVerifyPhone, @NonNull EditText txtPhoneNumber, @NonNull TextView whatsAppSupportPhoneRegister) {
    this.rootView = rootView;
    this.btnNextVerifyPhone = btnNextVerifyPhone;
    this.pbProgressPhone = pbProgressPhone;
    this.txtCountryCode = txtCountryCode;
    this.txtCountryRegion = txtCountryRegion;
    this.txtInfoVerifyPhone = txtInfoVerifyPhone;
    this.txtPhoneNumber = txtPhoneNumber;
    this.whatsAppSupportPhoneRegister = whatsAppSupportPhoneRegister;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_phone_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneInformationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup first records its id, so the message after the block names exactly the view
      // that failed; a missing txt_phone_number, for example, gives a message ending in
      // :id/txt_phone_number.
      id = R.id.btn_next_verify_phone;
      Button btnNextVerifyPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnNextVerifyPhone == null) {
        // break leaves the labeled block early, skipping the remaining lookups and the return.
        break missingId;
      }

      id = R.id.pb_progress_phone;
      ProgressBar pbProgressPhone = ViewBindings.findChildViewById(rootView, id);
      if (pbProgressPhone == null) {
        break missingId;
      }

      id = R.id.txt_country_code;
      EditText txtCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCountryCode == null) {
        break missingId;
      }

      id = R.id.txt_country_region;
      TextView txtCountryRegion = ViewBindings.findChildViewById(rootView, id);
      if (txtCountryRegion == null) {
        break missingId;
      }

      id = R.id.txt_info_verify_phone;
      TextView txtInfoVerifyPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtInfoVerifyPhone == null) {
        break missingId;
      }

      id = R.id.txt_phone_number;
      EditText txtPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoneNumber == null) {
        break missingId;
      }

      id = R.id.whatsAppSupport_phone_register;
      TextView whatsAppSupportPhoneRegister = ViewBindings.findChildViewById(rootView, id);
      if (whatsAppSupportPhoneRegister == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root is cast to ConstraintLayout, which
      // throws for a root of any other type.
      return new ActivityPhoneInformationBinding((ConstraintLayout) rootView, btnNextVerifyPhone, pbProgressPhone, txtCountryCode, txtCountryRegion, txtInfoVerifyPhone, txtPhoneNumber, whatsAppSupportPhoneRegister);
    }
    // Runs only after a break, and id still holds the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
