package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.candidateRegistration.editRegistration.ViewUf;
import br.com.draririo.motorista.home.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds a typed reference to each view with an id in edit_cnh_registration. Instances come only
 * from bind(), which throws unless every view is found, so no field here is ever null.
 */
public final class EditCnhRegistrationBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextInputLayout birthDayInput;

  @NonNull
  public final TextInputEditText birthDayInputText;

  @NonNull
  public final TextInputLayout categoryInput;

  @NonNull
  public final TextInputEditText categoryInputText;

  @NonNull
  public final TextInputLayout cnhCpfInput;

  @NonNull
  public final TextInputEditText cnhCpfTextInput;

  @NonNull
  public final TextInputLayout cnhIssuedDateInput;

  @NonNull
  public final TextInputEditText cnhIssuedDateTextInput;

  @NonNull
  public final TextInputLayout cnhLocalNascimento;

  @NonNull
  public final TextInputEditText cnhLocalNascimentoInput;

  @NonNull
  public final TextInputLayout cnhRgInput;

  @NonNull
  public final TextInputEditText cnhRgTextInput;

  @NonNull
  public final TextView cnhUfInput;

  @NonNull
  public final Spinner cnhUfInputSpinner;

  @NonNull
  public final ViewUf containerRgUfInput;

  @NonNull
  public final ConstraintLayout ctlEditCnh;

  @NonNull
  public final TextView earInput;

  @NonNull
  public final Spinner earInputSpinner;

  @NonNull
  public final TextInputLayout expirationDateInput;

  @NonNull
  public final TextInputEditText expirationDateInputText;

  @NonNull
  public final TextInputLayout fatherNameInput;

  @NonNull
  public final TextInputEditText fatherNameInputText;

  @NonNull
  public final TextInputLayout firstLicenseDateInput;

  @NonNull
  public final TextInputEditText firstLicenseDateInputText;

  /**
   * This is a binding, not a view. Its root view is obtained with helpCnhFieldDialog.getRoot().
   */
  @NonNull
  public final FieldsHelpDialogBinding helpCnhFieldDialog;

  @NonNull
  public final TextInputLayout motherNameInput;

  @NonNull
  public final TextInputEditText motherNameInputText;

  @NonNull
  public final TextInputLayout nameInput;

  @NonNull
  public final TextInputEditText nameInputText;

  @NonNull
  public final Button next;

  @NonNull
  public final TextInputLayout registrationNumberInput;

  @NonNull
  public final TextInputEditText registrationNumberInputText;

  @NonNull
  public final TextInputLayout registrationSecuryNumberInput;

  @NonNull
  public final TextInputEditText registrationSecuryNumberInputText;

  @NonNull
  public final TextView registrationTitle;

  @NonNull
  public final TextView textView44;

  @NonNull
  public final ViewUf viewUfLocalNascimento;

  /**
   * Private, so bind() is the only way in, and its null checks cannot be skipped. The argument
   * order must match the call in bind() exactly, because many neighbouring parameters share a
   * type.
   */
  private EditCnhRegistrationBinding(@NonNull NestedScrollView rootView,
      @NonNull TextInputLayout birthDayInput, @NonNull TextInputEditText birthDayInputText,
      @NonNull TextInputLayout categoryInput, @NonNull TextInputEditText categoryInputText,
      @NonNull TextInputLayout cnhCpfInput, @NonNull TextInputEditText cnhCpfTextInput,
      @NonNull TextInputLayout cnhIssuedDateInput,
      @NonNull TextInputEditText cnhIssuedDateTextInput,
      @NonNull TextInputLayout cnhLocalNascimento,
      @NonNull TextInputEditText cnhLocalNascimentoInput, @NonNull TextInputLayout cnhRgInput,
      @NonNull TextInputEditText cnhRgTextInput, @NonNull TextView cnhUfInput,
      @NonNull Spinner cnhUfInputSpinner, @NonNull ViewUf containerRgUfInput,
      @NonNull ConstraintLayout ctlEditCnh, @NonNull TextView earInput,
      @NonNull Spinner earInputSpinner, @NonNull TextInputLayout expirationDateInput,
      @NonNull TextInputEditText expirationDateInputText,
      @NonNull TextInputLayout fatherNameInput, @NonNull TextInputEditText fatherNameInputText,
      @NonNull TextInputLayout firstLicenseDateInput,
      @NonNull TextInputEditText firstLicenseDateInputText,
      @NonNull FieldsHelpDialogBinding helpCnhFieldDialog,
      @NonNull TextInputLayout motherNameInput, @NonNull TextInputEditText motherNameInputText,
      @NonNull TextInputLayout nameInput, @NonNull TextInputEditText nameInputText,
      @NonNull Button next, @NonNull TextInputLayout registrationNumberInput,
      @NonNull TextInputEditText registrationNumberInputText,
      @NonNull TextInputLayout registrationSecuryNumberInput,
      @NonNull TextInputEditText registrationSecuryNumberInputText,
      @NonNull TextView registrationTitle, @NonNull TextView textView44,
      @NonNull ViewUf viewUfLocalNascimento) {
    this.rootView = rootView;
    this.birthDayInput = birthDayInput;
    this.birthDayInputText = birthDayInputText;
    this.categoryInput = categoryInput;
    this.categoryInputText = categoryInputText;
    this.cnhCpfInput = cnhCpfInput;
    this.cnhCpfTextInput = cnhCpfTextInput;
    this.cnhIssuedDateInput = cnhIssuedDateInput;
    this.cnhIssuedDateTextInput = cnhIssuedDateTextInput;
    this.cnhLocalNascimento = cnhLocalNascimento;
    this.cnhLocalNascimentoInput = cnhLocalNascimentoInput;
    this.cnhRgInput = cnhRgInput;
    this.cnhRgTextInput = cnhRgTextInput;
    this.cnhUfInput = cnhUfInput;
    this.cnhUfInputSpinner = cnhUfInputSpinner;
    this.containerRgUfInput = containerRgUfInput;
    this.ctlEditCnh = ctlEditCnh;
    this.earInput = earInput;
    this.earInputSpinner = earInputSpinner;
    this.expirationDateInput = expirationDateInput;
    this.expirationDateInputText = expirationDateInputText;
    this.fatherNameInput = fatherNameInput;
    this.fatherNameInputText = fatherNameInputText;
    this.firstLicenseDateInput = firstLicenseDateInput;
    this.firstLicenseDateInputText = firstLicenseDateInputText;
    this.helpCnhFieldDialog = helpCnhFieldDialog;
    this.motherNameInput = motherNameInput;
    this.motherNameInputText = motherNameInputText;
    this.nameInput = nameInput;
    this.nameInputText = nameInputText;
    this.next = next;
    this.registrationNumberInput = registrationNumberInput;
    this.registrationNumberInputText = registrationNumberInputText;
    this.registrationSecuryNumberInput = registrationSecuryNumberInput;
    this.registrationSecuryNumberInputText = registrationSecuryNumberInputText;
    this.registrationTitle = registrationTitle;
    this.textView44 = textView44;
    this.viewUfLocalNascimento = viewUfLocalNascimento;
  }

  /**
   * Return this from a fragment's onCreateView or pass it to setContentView. It is the same object
   * bind() received, not a copy.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Convenience overload that creates a detached tree the caller attaches itself.
   */
  @NonNull
  public static EditCnhRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no LayoutParams from its layout_* attributes. Use the
    // three-argument overload when the result will go inside a known container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditCnhRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, even when the caller asks to attach. Inflating
    // with true would return the parent rather than the layout's root, and bind() must receive the
    // root. The parent is still passed so the root's layout_* attributes become real LayoutParams.
    View root = inflater.inflate(R.layout.edit_cnh_registration, parent, false);
    if (attachToParent) {
      // The view is attached only after inflation. A caller passing attachToParent true must also
      // pass a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditCnhRegistrationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup breaks out of this labeled block on the first missing view. Control then falls
    // through to the throw below, with id still naming that view. Only the first missing id in
    // this order is reported, even when several are absent.
    missingId: {
      id = R.id.birth_day_input;
      TextInputLayout birthDayInput = ViewBindings.findChildViewById(rootView, id);
      if (birthDayInput == null) {
        break missingId;
      }

      id = R.id.birth_day_input_text;
      TextInputEditText birthDayInputText = ViewBindings.findChildViewById(rootView, id);
      if (birthDayInputText == null) {
        break missingId;
      }

      id = R.id.category_input;
      TextInputLayout categoryInput = ViewBindings.findChildViewById(rootView, id);
      if (categoryInput == null) {
        break missingId;
      }

      id = R.id.category_input_text;
      TextInputEditText categoryInputText = ViewBindings.findChildViewById(rootView, id);
      if (categoryInputText == null) {
        break missingId;
      }

      id = R.id.cnh_cpf_input;
      TextInputLayout cnhCpfInput = ViewBindings.findChildViewById(rootView, id);
      if (cnhCpfInput == null) {
        break missingId;
      }

      id = R.id.cnh_cpf_text_input;
      TextInputEditText cnhCpfTextInput = ViewBindings.findChildViewById(rootView, id);
      if (cnhCpfTextInput == null) {
        break missingId;
      }

      id = R.id.cnh_issued_date_input;
      TextInputLayout cnhIssuedDateInput = ViewBindings.findChildViewById(rootView, id);
      if (cnhIssuedDateInput == null) {
        break missingId;
      }

      id = R.id.cnh_issued_date_text_input;
      TextInputEditText cnhIssuedDateTextInput = ViewBindings.findChildViewById(rootView, id);
      if (cnhIssuedDateTextInput == null) {
        break missingId;
      }

      id = R.id.cnh_local_nascimento;
      TextInputLayout cnhLocalNascimento = ViewBindings.findChildViewById(rootView, id);
      if (cnhLocalNascimento == null) {
        break missingId;
      }

      id = R.id.cnh_local_nascimento_input;
      TextInputEditText cnhLocalNascimentoInput = ViewBindings.findChildViewById(rootView, id);
      if (cnhLocalNascimentoInput == null) {
        break missingId;
      }

      id = R.id.cnh_rg_input;
      TextInputLayout cnhRgInput = ViewBindings.findChildViewById(rootView, id);
      if (cnhRgInput == null) {
        break missingId;
      }

      id = R.id.cnh_rg_text_input;
      TextInputEditText cnhRgTextInput = ViewBindings.findChildViewById(rootView, id);
      if (cnhRgTextInput == null) {
        break missingId;
      }

      id = R.id.cnh_uf_input;
      TextView cnhUfInput = ViewBindings.findChildViewById(rootView, id);
      if (cnhUfInput == null) {
        break missingId;
      }

      id = R.id.cnh_uf_input_spinner;
      Spinner cnhUfInputSpinner = ViewBindings.findChildViewById(rootView, id);
      if (cnhUfInputSpinner == null) {
        break missingId;
      }

      id = R.id.container_rg_uf_input;
      ViewUf containerRgUfInput = ViewBindings.findChildViewById(rootView, id);
      if (containerRgUfInput == null) {
        break missingId;
      }

      id = R.id.ctl_edit_cnh;
      ConstraintLayout ctlEditCnh = ViewBindings.findChildViewById(rootView, id);
      if (ctlEditCnh == null) {
        break missingId;
      }

      id = R.id.ear_input;
      TextView earInput = ViewBindings.findChildViewById(rootView, id);
      if (earInput == null) {
        break missingId;
      }

      id = R.id.ear_input_spinner;
      Spinner earInputSpinner = ViewBindings.findChildViewById(rootView, id);
      if (earInputSpinner == null) {
        break missingId;
      }

      id = R.id.expiration_date_input;
      TextInputLayout expirationDateInput = ViewBindings.findChildViewById(rootView, id);
      if (expirationDateInput == null) {
        break missingId;
      }

      id = R.id.expiration_date_input_text;
      TextInputEditText expirationDateInputText = ViewBindings.findChildViewById(rootView, id);
      if (expirationDateInputText == null) {
        break missingId;
      }

      id = R.id.father_name_input;
      TextInputLayout fatherNameInput = ViewBindings.findChildViewById(rootView, id);
      if (fatherNameInput == null) {
        break missingId;
      }

      id = R.id.father_name_input_text;
      TextInputEditText fatherNameInputText = ViewBindings.findChildViewById(rootView, id);
      if (fatherNameInputText == null) {
        break missingId;
      }

      id = R.id.first_license_date_input;
      TextInputLayout firstLicenseDateInput = ViewBindings.findChildViewById(rootView, id);
      if (firstLicenseDateInput == null) {
        break missingId;
      }

      id = R.id.first_license_date_input_text;
      TextInputEditText firstLicenseDateInputText = ViewBindings.findChildViewById(rootView, id);
      if (firstLicenseDateInputText == null) {
        break missingId;
      }

      id = R.id.help_cnh_field_dialog;
      // Looked up as a plain View because only the nested binding is kept, not the include's root
      // type.
      View helpCnhFieldDialog = ViewBindings.findChildViewById(rootView, id);
      if (helpCnhFieldDialog == null) {
        break missingId;
      }
      // The included dialog layout gets its own binding object, built from the included view's
      // root. Its inner views are reached through helpCnhFieldDialog, not through fields on this
      // class.
      FieldsHelpDialogBinding binding_helpCnhFieldDialog = FieldsHelpDialogBinding.bind(helpCnhFieldDialog);

      id = R.id.mother_name_input;
      TextInputLayout motherNameInput = ViewBindings.findChildViewById(rootView, id);
      if (motherNameInput == null) {
        break missingId;
      }

      id = R.id.mother_name_input_text;
      TextInputEditText motherNameInputText = ViewBindings.findChildViewById(rootView, id);
      if (motherNameInputText == null) {
        break missingId;
      }

      id = R.id.name_input;
      TextInputLayout nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.name_input_text;
      TextInputEditText nameInputText = ViewBindings.findChildViewById(rootView, id);
      if (nameInputText == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.registration_number_input;
      TextInputLayout registrationNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (registrationNumberInput == null) {
        break missingId;
      }

      id = R.id.registration_number_input_text;
      TextInputEditText registrationNumberInputText = ViewBindings.findChildViewById(rootView, id);
      if (registrationNumberInputText == null) {
        break missingId;
      }

      id = R.id.registration_secury_number_input;
      TextInputLayout registrationSecuryNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (registrationSecuryNumberInput == null) {
        break missingId;
      }

      id = R.id.registration_secury_number_input_text;
      TextInputEditText registrationSecuryNumberInputText = ViewBindings.findChildViewById(rootView, id);
      if (registrationSecuryNumberInputText == null) {
        break missingId;
      }

      id = R.id.registration_title;
      TextView registrationTitle = ViewBindings.findChildViewById(rootView, id);
      if (registrationTitle == null) {
        break missingId;
      }

      id = R.id.textView44;
      TextView textView44 = ViewBindings.findChildViewById(rootView, id);
      if (textView44 == null) {
        break missingId;
      }

      id = R.id.view_uf_local_nascimento;
      ViewUf viewUfLocalNascimento = ViewBindings.findChildViewById(rootView, id);
      if (viewUfLocalNascimento == null) {
        break missingId;
      }

      // The cast assumes rootView is the top of this layout, which is a NestedScrollView. Any
      // other view type throws ClassCastException here, but only after every id lookup has passed.
      return new EditCnhRegistrationBinding((NestedScrollView) rootView, birthDayInput,
          birthDayInputText, categoryInput, categoryInputText, cnhCpfInput, cnhCpfTextInput,
          cnhIssuedDateInput, cnhIssuedDateTextInput, cnhLocalNascimento, cnhLocalNascimentoInput,
          cnhRgInput, cnhRgTextInput, cnhUfInput, cnhUfInputSpinner, containerRgUfInput,
          ctlEditCnh, earInput, earInputSpinner, expirationDateInput, expirationDateInputText,
          fatherNameInput, fatherNameInputText, firstLicenseDateInput, firstLicenseDateInputText,
          binding_helpCnhFieldDialog, motherNameInput, motherNameInputText, nameInput,
          nameInputText, next, registrationNumberInput, registrationNumberInputText,
          registrationSecuryNumberInput, registrationSecuryNumberInputText, registrationTitle,
          textView44, viewUfLocalNascimento);
    }
    // Turns the numeric id back into its resource name, in package:type/entry form, so the message
    // points at the layout entry that is missing. Here id always comes from R, so the name exists.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing loudly here keeps the promise that a returned binding has no null fields, instead of
    // leaving a later field access to crash.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
