package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for fragment_financial_data. Its 21 views are looked up once in bind, and a binding
 * exists only when every one was found.
 */
public final class FragmentFinancialDataBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView abstainData;

  /**
   * Each TextInputLayout field is paired by name with a text field, such as agencyInput with
   * agencyInputText. Each is a separate lookup, so both IDs must exist.
   */
  @NonNull
  public final TextInputLayout accountTypeInput;

  /**
   * accountTypeText and bankNameText are typed as MaterialAutoCompleteTextView. A view of another
   * class under those IDs fails in bind.
   */
  @NonNull
  public final MaterialAutoCompleteTextView accountTypeText;

  @NonNull
  public final TextInputLayout agencyInput;

  @NonNull
  public final TextInputEditText agencyInputText;

  @NonNull
  public final TextInputLayout bankNameInput;

  @NonNull
  public final MaterialAutoCompleteTextView bankNameText;

  @NonNull
  public final TextInputLayout currentAccountInput;

  @NonNull
  public final TextInputEditText currentAccountInputText;

  @NonNull
  public final TextInputLayout digitAgencyInput;

  @NonNull
  public final TextInputEditText digitAgencyInputText;

  @NonNull
  public final TextInputLayout digitCurrentAccountInput;

  @NonNull
  public final TextInputEditText digitCurrentAccountInputText;

  @NonNull
  public final ImageView imageTextRegistration;

  @NonNull
  public final ImageView imageView24;

  @NonNull
  public final TextView inputDescription;

  @NonNull
  public final Button next;

  @NonNull
  public final ProgressBar pbProgressAddress;

  @NonNull
  public final TextView textView39;

  @NonNull
  public final TextView textView44;

  /**
   * Comes from the ID whatsAppSupport_address_confirmation, with underscores dropped and each
   * following letter capitalized.
   */
  @NonNull
  public final ConstraintLayout whatsAppSupportAddressConfirmation;

  /**
   * Private, so bind is its only caller. Arguments arrive in the same order as the fields.
   */
  private FragmentFinancialDataBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView abstainData, @NonNull TextInputLayout accountTypeInput,
      @NonNull MaterialAutoCompleteTextView accountTypeText,
      @NonNull TextInputLayout agencyInput, @NonNull TextInputEditText agencyInputText,
      @NonNull TextInputLayout bankNameInput,
      @NonNull MaterialAutoCompleteTextView bankNameText,
      @NonNull TextInputLayout currentAccountInput,
      @NonNull TextInputEditText currentAccountInputText,
      @NonNull TextInputLayout digitAgencyInput,
      @NonNull TextInputEditText digitAgencyInputText,
      @NonNull TextInputLayout digitCurrentAccountInput,
      @NonNull TextInputEditText digitCurrentAccountInputText,
      @NonNull ImageView imageTextRegistration, @NonNull ImageView imageView24,
      @NonNull TextView inputDescription, @NonNull Button next,
      @NonNull ProgressBar pbProgressAddress, @NonNull TextView textView39,
      @NonNull TextView textView44,
      @NonNull ConstraintLayout whatsAppSupportAddressConfirmation) {
    this.rootView = rootView;
    this.abstainData = abstainData;
    this.accountTypeInput = accountTypeInput;
    this.accountTypeText = accountTypeText;
    this.agencyInput = agencyInput;
    this.agencyInputText = agencyInputText;
    this.bankNameInput = bankNameInput;
    this.bankNameText = bankNameText;
    this.currentAccountInput = currentAccountInput;
    this.currentAccountInputText = currentAccountInputText;
    this.digitAgencyInput = digitAgencyInput;
    this.digitAgencyInputText = digitAgencyInputText;
    this.digitCurrentAccountInput = digitCurrentAccountInput;
    this.digitCurrentAccountInputText = digitCurrentAccountInputText;
    this.imageTextRegistration = imageTextRegistration;
    this.imageView24 = imageView24;
    this.inputDescription = inputDescription;
    this.next = next;
    this.pbProgressAddress = pbProgressAddress;
    this.textView39 = textView39;
    this.textView44 = textView44;
    this.whatsAppSupportAddressConfirmation = whatsAppSupportAddressConfirmation;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFinancialDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes are dropped; pass a parent to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFinancialDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false, even when attaching. With true, inflate would return the parent instead of the
    // layout root, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_financial_data, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFinancialDataBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups follow field order, and only the first absent ID is reported. For example, if both
    // next and textView44 are missing, the message names next.
    missingId: {
      // A view found under this ID but of another class throws ClassCastException at this
      // assignment, before the null check runs.
      TextView abstainData = ViewBindings.findChildViewById(rootView, R.id.abstain_data);
      if (abstainData == null) {
        id = R.id.abstain_data;
        break missingId;
      }

      TextInputLayout accountTypeInput = ViewBindings.findChildViewById(rootView, R.id.account_type_input);
      if (accountTypeInput == null) {
        id = R.id.account_type_input;
        break missingId;
      }

      MaterialAutoCompleteTextView accountTypeText = ViewBindings.findChildViewById(rootView, R.id.account_type_text);
      if (accountTypeText == null) {
        id = R.id.account_type_text;
        break missingId;
      }

      TextInputLayout agencyInput = ViewBindings.findChildViewById(rootView, R.id.agency_input);
      if (agencyInput == null) {
        id = R.id.agency_input;
        break missingId;
      }

      TextInputEditText agencyInputText = ViewBindings.findChildViewById(rootView, R.id.agency_input_text);
      if (agencyInputText == null) {
        id = R.id.agency_input_text;
        break missingId;
      }

      TextInputLayout bankNameInput = ViewBindings.findChildViewById(rootView, R.id.bank_name_input);
      if (bankNameInput == null) {
        id = R.id.bank_name_input;
        break missingId;
      }

      MaterialAutoCompleteTextView bankNameText = ViewBindings.findChildViewById(rootView, R.id.bank_name_text);
      if (bankNameText == null) {
        id = R.id.bank_name_text;
        break missingId;
      }

      TextInputLayout currentAccountInput = ViewBindings.findChildViewById(rootView, R.id.current_account_input);
      if (currentAccountInput == null) {
        id = R.id.current_account_input;
        break missingId;
      }

      TextInputEditText currentAccountInputText = ViewBindings.findChildViewById(rootView, R.id.current_account_input_text);
      if (currentAccountInputText == null) {
        id = R.id.current_account_input_text;
        break missingId;
      }

      TextInputLayout digitAgencyInput = ViewBindings.findChildViewById(rootView, R.id.digit_agency_input);
      if (digitAgencyInput == null) {
        id = R.id.digit_agency_input;
        break missingId;
      }

      TextInputEditText digitAgencyInputText = ViewBindings.findChildViewById(rootView, R.id.digit_agency_input_text);
      if (digitAgencyInputText == null) {
        id = R.id.digit_agency_input_text;
        break missingId;
      }

      TextInputLayout digitCurrentAccountInput = ViewBindings.findChildViewById(rootView, R.id.digit_current_account_input);
      if (digitCurrentAccountInput == null) {
        id = R.id.digit_current_account_input;
        break missingId;
      }

      TextInputEditText digitCurrentAccountInputText = ViewBindings.findChildViewById(rootView, R.id.digit_current_account_input_text);
      if (digitCurrentAccountInputText == null) {
        id = R.id.digit_current_account_input_text;
        break missingId;
      }

      ImageView imageTextRegistration = ViewBindings.findChildViewById(rootView, R.id.image_text_registration);
      if (imageTextRegistration == null) {
        id = R.id.image_text_registration;
        break missingId;
      }

      ImageView imageView24 = ViewBindings.findChildViewById(rootView, R.id.imageView24);
      if (imageView24 == null) {
        id = R.id.imageView24;
        break missingId;
      }

      TextView inputDescription = ViewBindings.findChildViewById(rootView, R.id.input_description);
      if (inputDescription == null) {
        id = R.id.input_description;
        break missingId;
      }

      Button next = ViewBindings.findChildViewById(rootView, R.id.next);
      if (next == null) {
        id = R.id.next;
        break missingId;
      }

      ProgressBar pbProgressAddress = ViewBindings.findChildViewById(rootView, R.id.pb_progress_address);
      if (pbProgressAddress == null) {
        id = R.id.pb_progress_address;
        break missingId;
      }

      TextView textView39 = ViewBindings.findChildViewById(rootView, R.id.textView39);
      if (textView39 == null) {
        id = R.id.textView39;
        break missingId;
      }

      TextView textView44 = ViewBindings.findChildViewById(rootView, R.id.textView44);
      if (textView44 == null) {
        id = R.id.textView44;
        break missingId;
      }

      ConstraintLayout whatsAppSupportAddressConfirmation = ViewBindings.findChildViewById(rootView, R.id.whatsAppSupport_address_confirmation);
      if (whatsAppSupportAddressConfirmation == null) {
        id = R.id.whatsAppSupport_address_confirmation;
        break missingId;
      }

      // Requires a NestedScrollView root; any other root type throws ClassCastException.
      return new FragmentFinancialDataBinding((NestedScrollView) rootView, abstainData,
          accountTypeInput, accountTypeText, agencyInput, agencyInputText, bankNameInput,
          bankNameText, currentAccountInput, currentAccountInputText, digitAgencyInput,
          digitAgencyInputText, digitCurrentAccountInput, digitCurrentAccountInputText,
          imageTextRegistration, imageView24, inputDescription, next, pbProgressAddress,
          textView39, textView44, whatsAppSupportAddressConfirmation);
    }
    // id always holds the ID that caused the break, so the message names the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
