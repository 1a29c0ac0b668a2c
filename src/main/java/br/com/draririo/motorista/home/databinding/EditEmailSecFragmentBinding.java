package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * References to the views of edit_email_sec_fragment, whose root is a ConstraintLayout. Instances
 * are built only through inflate or bind.
 */
public final class EditEmailSecFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNextEditEmail;

  @NonNull
  public final TextInputLayout editContactEmailInput;

  @NonNull
  public final TextInputEditText editEmailInputText;

  @NonNull
  public final TextView editEmailText;

  @NonNull
  public final ImageView imageViewEditEmail;

  @NonNull
  public final ConstraintLayout linearLayout3;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textViewEditEmail;

  private EditEmailSecFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNextEditEmail, @NonNull TextInputLayout editContactEmailInput,
      @NonNull TextInputEditText editEmailInputText, @NonNull TextView editEmailText,
      @NonNull ImageView imageViewEditEmail, @NonNull ConstraintLayout linearLayout3,
      @NonNull TextView textView12, @NonNull TextView textViewEditEmail) {
    this.rootView = rootView;
    this.btnNextEditEmail = btnNextEditEmail;
    this.editContactEmailInput = editContactEmailInput;
    this.editEmailInputText = editEmailInputText;
    this.editEmailText = editEmailText;
    this.imageViewEditEmail = imageViewEditEmail;
    this.linearLayout3 = linearLayout3;
    this.textView12 = textView12;
    this.textViewEditEmail = textViewEditEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditEmailSecFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditEmailSecFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind gets the layout root itself. Passing attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.edit_email_sec_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditEmailSecFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id survives the block so the exception below can name the first view that was not found.
    missingId: {
      id = R.id.btn_next_edit_email;
      Button btnNextEditEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnNextEditEmail == null) {
        break missingId;
      }

      id = R.id.edit_contact_email_input;
      TextInputLayout editContactEmailInput = ViewBindings.findChildViewById(rootView, id);
      if (editContactEmailInput == null) {
        break missingId;
      }

      id = R.id.edit_email_input_text;
      TextInputEditText editEmailInputText = ViewBindings.findChildViewById(rootView, id);
      if (editEmailInputText == null) {
        break missingId;
      }

      id = R.id.edit_email_text;
      TextView editEmailText = ViewBindings.findChildViewById(rootView, id);
      if (editEmailText == null) {
        break missingId;
      }

      id = R.id.imageViewEditEmail;
      ImageView imageViewEditEmail = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEditEmail == null) {
        break missingId;
      }

      // linearLayout3 is the root view itself. findChildViewById searches only below rootView, so
      // the root is taken by cast with no null check, and this field and getRoot() return the same
      // object.
      ConstraintLayout linearLayout3 = (ConstraintLayout) rootView;

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textViewEditEmail;
      TextView textViewEditEmail = ViewBindings.findChildViewById(rootView, id);
      if (textViewEditEmail == null) {
        break missingId;
      }

      return new EditEmailSecFragmentBinding((ConstraintLayout) rootView, btnNextEditEmail,
          editContactEmailInput, editEmailInputText, editEmailText, imageViewEditEmail,
          linearLayout3, textView12, textViewEditEmail);
    }
    // Resolves the failing ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
