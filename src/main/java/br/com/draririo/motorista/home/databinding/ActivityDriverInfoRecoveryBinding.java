package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Every field below is required. bind() fails if any of the ids is absent from
 * activity_driver_info_recovery.
 */
public final class ActivityDriverInfoRecoveryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout dirBirthDate;

  @NonNull
  public final TextInputEditText dirBirthDateInput;

  @NonNull
  public final Button dirBtnTalkBase;

  @NonNull
  public final TextInputLayout dirCompleteName;

  @NonNull
  public final TextInputEditText dirCompleteNameInput;

  @NonNull
  public final TextInputLayout dirCpf;

  @NonNull
  public final TextInputEditText dirCpfInput;

  @NonNull
  public final TextInputLayout dirLossGoogleAccount;

  @NonNull
  public final TextInputEditText dirLossGoogleAccountInput;

  @NonNull
  public final TextInputLayout dirNewEmailAccount;

  @NonNull
  public final TextInputEditText dirNewEmailInput;

  @NonNull
  public final TextInputLayout dirNewPhoneNumber;

  @NonNull
  public final TextInputEditText dirNewPhoneNumberInput;

  @NonNull
  public final TextInputLayout dirOldPhoneNumber;

  @NonNull
  public final TextInputEditText dirOldPhoneNumberInput;

  @NonNull
  public final ImageView imageView15;

  /**
   * The parameter order must match the argument order in bind(). Neighbouring parameters share
   * types, so a swap still compiles.
   */
  private ActivityDriverInfoRecoveryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout dirBirthDate, @NonNull TextInputEditText dirBirthDateInput,
      @NonNull Button dirBtnTalkBase, @NonNull TextInputLayout dirCompleteName,
      @NonNull TextInputEditText dirCompleteNameInput, @NonNull TextInputLayout dirCpf,
      @NonNull TextInputEditText dirCpfInput, @NonNull TextInputLayout dirLossGoogleAccount,
      @NonNull TextInputEditText dirLossGoogleAccountInput,
      @NonNull TextInputLayout dirNewEmailAccount, @NonNull TextInputEditText dirNewEmailInput,
      @NonNull TextInputLayout dirNewPhoneNumber,
      @NonNull TextInputEditText dirNewPhoneNumberInput,
      @NonNull TextInputLayout dirOldPhoneNumber,
      @NonNull TextInputEditText dirOldPhoneNumberInput, @NonNull ImageView imageView15) {
    this.rootView = rootView;
    this.dirBirthDate = dirBirthDate;
    this.dirBirthDateInput = dirBirthDateInput;
    this.dirBtnTalkBase = dirBtnTalkBase;
    this.dirCompleteName = dirCompleteName;
    this.dirCompleteNameInput = dirCompleteNameInput;
    this.dirCpf = dirCpf;
    this.dirCpfInput = dirCpfInput;
    this.dirLossGoogleAccount = dirLossGoogleAccount;
    this.dirLossGoogleAccountInput = dirLossGoogleAccountInput;
    this.dirNewEmailAccount = dirNewEmailAccount;
    this.dirNewEmailInput = dirNewEmailInput;
    this.dirNewPhoneNumber = dirNewPhoneNumber;
    this.dirNewPhoneNumberInput = dirNewPhoneNumberInput;
    this.dirOldPhoneNumber = dirOldPhoneNumber;
    this.dirOldPhoneNumberInput = dirOldPhoneNumberInput;
    this.imageView15 = imageView15;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDriverInfoRecoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDriverInfoRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the layout's own root and bind() searches inside it.
    View root = inflater.inflate(R.layout.activity_driver_info_recovery, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDriverInfoRecoveryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this fixed order and the first missing one ends the search. If several ids
    // are absent, only the first is reported.
    missingId: {
      id = R.id.dir_birth_date;
      // Each TextInputLayout and its TextInputEditText are found separately, so both the wrapper
      // and the inner field need their own id.
      TextInputLayout dirBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (dirBirthDate == null) {
        break missingId;
      }

      id = R.id.dir_birth_date_input;
      // The result is cast to the declared type at this assignment. If the XML view type differs,
      // binding throws ClassCastException instead of reporting a missing id.
      TextInputEditText dirBirthDateInput = ViewBindings.findChildViewById(rootView, id);
      if (dirBirthDateInput == null) {
        break missingId;
      }

      id = R.id.dir_btn_talk_base;
      Button dirBtnTalkBase = ViewBindings.findChildViewById(rootView, id);
      if (dirBtnTalkBase == null) {
        break missingId;
      }

      id = R.id.dir_complete_name;
      TextInputLayout dirCompleteName = ViewBindings.findChildViewById(rootView, id);
      if (dirCompleteName == null) {
        break missingId;
      }

      id = R.id.dir_complete_name_input;
      TextInputEditText dirCompleteNameInput = ViewBindings.findChildViewById(rootView, id);
      if (dirCompleteNameInput == null) {
        break missingId;
      }

      id = R.id.dir_cpf;
      TextInputLayout dirCpf = ViewBindings.findChildViewById(rootView, id);
      if (dirCpf == null) {
        break missingId;
      }

      id = R.id.dir_cpf_input;
      TextInputEditText dirCpfInput = ViewBindings.findChildViewById(rootView, id);
      if (dirCpfInput == null) {
        break missingId;
      }

      id = R.id.dir_loss_google_account;
      TextInputLayout dirLossGoogleAccount = ViewBindings.findChildViewById(rootView, id);
      if (dirLossGoogleAccount == null) {
        break missingId;
      }

      id = R.id.dir_loss_google_account_input;
      // The search covers all descendants of rootView, not only direct children. Only rootView
      // itself is excluded.
      TextInputEditText dirLossGoogleAccountInput = ViewBindings.findChildViewById(rootView, id);
      if (dirLossGoogleAccountInput == null) {
        break missingId;
      }

      id = R.id.dir_new_email_account;
      TextInputLayout dirNewEmailAccount = ViewBindings.findChildViewById(rootView, id);
      if (dirNewEmailAccount == null) {
        break missingId;
      }

      id = R.id.dir_new_email_input;
      TextInputEditText dirNewEmailInput = ViewBindings.findChildViewById(rootView, id);
      if (dirNewEmailInput == null) {
        break missingId;
      }

      id = R.id.dir_new_phone_number;
      TextInputLayout dirNewPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (dirNewPhoneNumber == null) {
        break missingId;
      }

      id = R.id.dir_new_phone_number_input;
      TextInputEditText dirNewPhoneNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (dirNewPhoneNumberInput == null) {
        break missingId;
      }

      id = R.id.dir_old_phone_number;
      TextInputLayout dirOldPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (dirOldPhoneNumber == null) {
        break missingId;
      }

      id = R.id.dir_old_phone_number_input;
      TextInputEditText dirOldPhoneNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (dirOldPhoneNumberInput == null) {
        break missingId;
      }

      // imageView15 is the id exactly as written in the layout. Renaming it in XML renames this
      // field.
      id = R.id.imageView15;
      ImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ActivityDriverInfoRecoveryBinding((ConstraintLayout) rootView, dirBirthDate,
          dirBirthDateInput, dirBtnTalkBase, dirCompleteName, dirCompleteNameInput, dirCpf,
          dirCpfInput, dirLossGoogleAccount, dirLossGoogleAccountInput, dirNewEmailAccount,
          dirNewEmailInput, dirNewPhoneNumber, dirNewPhoneNumberInput, dirOldPhoneNumber,
          dirOldPhoneNumberInput, imageView15);
    }
    // id still holds the failed lookup, so the message ends with that id's name, such as
    // id/dir_cpf_input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
