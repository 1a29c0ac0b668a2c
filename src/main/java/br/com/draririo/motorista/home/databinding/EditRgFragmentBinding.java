package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * References to the views of edit_rg_fragment under a NestedScrollView root. Every field is
 * non-null after construction; a layout missing any of these IDs cannot be bound at all.
 */
public final class EditRgFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextInputLayout dispatcherInput;

  @NonNull
  public final TextInputEditText dispatcherText;

  @NonNull
  public final TextView editRgTitle;

  @NonNull
  public final TextInputLayout fatherInput;

  @NonNull
  public final TextInputEditText fatherText;

  @NonNull
  public final TextInputLayout motherInput;

  @NonNull
  public final TextInputEditText motherText;

  @NonNull
  public final TextInputEditText nationalityText;

  @NonNull
  public final TextInputLayout registrationCpfInput;

  @NonNull
  public final TextInputEditText registrationCpfTextInput;

  @NonNull
  public final TextInputEditText rgBirthday;

  @NonNull
  public final TextInputLayout rgBirthdayInput;

  @NonNull
  public final TextInputLayout rgNameInput;

  @NonNull
  public final TextInputEditText rgNameInputText;

  @NonNull
  public final Button rgNext;

  @NonNull
  public final TextInputEditText rgNumber;

  @NonNull
  public final TextInputLayout rgNumberInput;

  @NonNull
  public final TextView textView44;

  @NonNull
  public final TextInputLayout yearInput;

  /**
   * Private: the only way in is bind, which has already checked every argument.
   */
  private EditRgFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull TextInputLayout dispatcherInput, @NonNull TextInputEditText dispatcherText,
      @NonNull TextView editRgTitle, @NonNull TextInputLayout fatherInput,
      @NonNull TextInputEditText fatherText, @NonNull TextInputLayout motherInput,
      @NonNull TextInputEditText motherText, @NonNull TextInputEditText nationalityText,
      @NonNull TextInputLayout registrationCpfInput,
      @NonNull TextInputEditText registrationCpfTextInput, @NonNull TextInputEditText rgBirthday,
      @NonNull TextInputLayout rgBirthdayInput, @NonNull TextInputLayout rgNameInput,
      @NonNull TextInputEditText rgNameInputText, @NonNull Button rgNext,
      @NonNull TextInputEditText rgNumber, @NonNull TextInputLayout rgNumberInput,
      @NonNull TextView textView44, @NonNull TextInputLayout yearInput) {
    this.rootView = rootView;
    this.dispatcherInput = dispatcherInput;
    this.dispatcherText = dispatcherText;
    this.editRgTitle = editRgTitle;
    this.fatherInput = fatherInput;
    this.fatherText = fatherText;
    this.motherInput = motherInput;
    this.motherText = motherText;
    this.nationalityText = nationalityText;
    this.registrationCpfInput = registrationCpfInput;
    this.registrationCpfTextInput = registrationCpfTextInput;
    this.rgBirthday = rgBirthday;
    this.rgBirthdayInput = rgBirthdayInput;
    this.rgNameInput = rgNameInput;
    this.rgNameInputText = rgNameInputText;
    this.rgNext = rgNext;
    this.rgNumber = rgNumber;
    this.rgNumberInput = rgNumberInput;
    this.textView44 = textView44;
    this.yearInput = yearInput;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Without a parent, layout attributes on the root element are not applied until the caller adds
   * the view to a container.
   */
  @NonNull
  public static EditRgFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditRgFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching. The parent only supplies layout parameters, and
    // the returned view is the layout root that bind expects. Attaching happens through addView
    // below.
    View root = inflater.inflate(R.layout.edit_rg_fragment, parent, false);
    // parent must be non-null here; a null parent with attachToParent true throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails on the first missing ID in the order below, not on all of them. rootView must be the
   * layout's NestedScrollView or the final cast throws ClassCastException.
   */
  @NonNull
  public static EditRgFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id lives outside the label so that after a break it still holds the ID that was missing.
    missingId: {
      id = R.id.dispatcher_input;
      TextInputLayout dispatcherInput = ViewBindings.findChildViewById(rootView, id);
      if (dispatcherInput == null) {
        break missingId;
      }

      id = R.id.dispatcher_text;
      TextInputEditText dispatcherText = ViewBindings.findChildViewById(rootView, id);
      if (dispatcherText == null) {
        break missingId;
      }

      id = R.id.edit_rg_title;
      TextView editRgTitle = ViewBindings.findChildViewById(rootView, id);
      if (editRgTitle == null) {
        break missingId;
      }

      id = R.id.father_input;
      TextInputLayout fatherInput = ViewBindings.findChildViewById(rootView, id);
      if (fatherInput == null) {
        break missingId;
      }

      id = R.id.father_text;
      TextInputEditText fatherText = ViewBindings.findChildViewById(rootView, id);
      if (fatherText == null) {
        break missingId;
      }

      id = R.id.mother_input;
      TextInputLayout motherInput = ViewBindings.findChildViewById(rootView, id);
      if (motherInput == null) {
        break missingId;
      }

      id = R.id.mother_text;
      TextInputEditText motherText = ViewBindings.findChildViewById(rootView, id);
      if (motherText == null) {
        break missingId;
      }

      id = R.id.nationality_text;
      TextInputEditText nationalityText = ViewBindings.findChildViewById(rootView, id);
      if (nationalityText == null) {
        break missingId;
      }

      id = R.id.registration_cpf_input;
      TextInputLayout registrationCpfInput = ViewBindings.findChildViewById(rootView, id);
      if (registrationCpfInput == null) {
        break missingId;
      }

      id = R.id.registration_cpf_text_input;
      TextInputEditText registrationCpfTextInput = ViewBindings.findChildViewById(rootView, id);
      if (registrationCpfTextInput == null) {
        break missingId;
      }

      id = R.id.rg_birthday;
      TextInputEditText rgBirthday = ViewBindings.findChildViewById(rootView, id);
      if (rgBirthday == null) {
        break missingId;
      }

      id = R.id.rg_birthday_input;
      TextInputLayout rgBirthdayInput = ViewBindings.findChildViewById(rootView, id);
      if (rgBirthdayInput == null) {
        break missingId;
      }

      id = R.id.rg_name_input;
      TextInputLayout rgNameInput = ViewBindings.findChildViewById(rootView, id);
      if (rgNameInput == null) {
        break missingId;
      }

      id = R.id.rg_name_input_text;
      TextInputEditText rgNameInputText = ViewBindings.findChildViewById(rootView, id);
      if (rgNameInputText == null) {
        break missingId;
      }

      id = R.id.rg_next;
      Button rgNext = ViewBindings.findChildViewById(rootView, id);
      if (rgNext == null) {
        break missingId;
      }

      id = R.id.rg_number;
      TextInputEditText rgNumber = ViewBindings.findChildViewById(rootView, id);
      if (rgNumber == null) {
        break missingId;
      }

      id = R.id.rg_number_input;
      TextInputLayout rgNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (rgNumberInput == null) {
        break missingId;
      }

      id = R.id.textView44;
      TextView textView44 = ViewBindings.findChildViewById(rootView, id);
      if (textView44 == null) {
        break missingId;
      }

      id = R.id.year_input;
      TextInputLayout yearInput = ViewBindings.findChildViewById(rootView, id);
      if (yearInput == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null.
      return new EditRgFragmentBinding((NestedScrollView) rootView, dispatcherInput, dispatcherText,
          editRgTitle, fatherInput, fatherText, motherInput, motherText, nationalityText,
          registrationCpfInput, registrationCpfTextInput, rgBirthday, rgBirthdayInput, rgNameInput,
          rgNameInputText, rgNext, rgNumber, rgNumberInput, textView44, yearInput);
    }
    // getResourceName yields the full "package:id/name" form, so the message identifies the view
    // by its XML name.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException naming the view when the layout and this class disagree.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
