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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of R.layout.email_registration, whose root must be a NestedScrollView. Every
 * field is set once in the constructor and is non-null once bind returns.
 */
public final class EmailRegistrationBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextInputLayout anotherEmailInput;

  @NonNull
  public final TextInputEditText anotherEmailInputText;

  @NonNull
  public final Button btnNextEmailRegistration;

  @NonNull
  public final ConstraintLayout contactEmailLayout;

  @NonNull
  public final ImageView imageView24;

  @NonNull
  public final ImageView imageView6;

  /**
   * This is the root view itself, not a separate child, so getRoot() and linearLayout3 return the
   * same instance.
   */
  @NonNull
  public final NestedScrollView linearLayout3;

  @NonNull
  public final Button sameEmailContact;

  @NonNull
  public final TextView selectEmail;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView39;

  @NonNull
  public final ConstraintLayout whatsAppSupport;

  private EmailRegistrationBinding(@NonNull NestedScrollView rootView,
      @NonNull TextInputLayout anotherEmailInput, @NonNull TextInputEditText anotherEmailInputText,
      @NonNull Button btnNextEmailRegistration, @NonNull ConstraintLayout contactEmailLayout,
      @NonNull ImageView imageView24, @NonNull ImageView imageView6,
      @NonNull NestedScrollView linearLayout3, @NonNull Button sameEmailContact,
      @NonNull TextView selectEmail, @NonNull TextView textView12, @NonNull TextView textView3,
      @NonNull TextView textView39, @NonNull ConstraintLayout whatsAppSupport) {
    this.rootView = rootView;
    this.anotherEmailInput = anotherEmailInput;
    this.anotherEmailInputText = anotherEmailInputText;
    this.btnNextEmailRegistration = btnNextEmailRegistration;
    this.contactEmailLayout = contactEmailLayout;
    this.imageView24 = imageView24;
    this.imageView6 = imageView6;
    this.linearLayout3 = linearLayout3;
    this.sameEmailContact = sameEmailContact;
    this.selectEmail = selectEmail;
    this.textView12 = textView12;
    this.textView3 = textView3;
    this.textView39 = textView39;
    this.whatsAppSupport = whatsAppSupport;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root are not resolved against a container, so
    // the caller must set layout params if they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. Attaching is done below
    // so that bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.email_registration, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailRegistrationBinding bind(@NonNull View rootView) {
    // Each lookup records its id; the first missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.another_email_input;
      TextInputLayout anotherEmailInput = ViewBindings.findChildViewById(rootView, id);
      if (anotherEmailInput == null) {
        break missingId;
      }

      id = R.id.another_email_input_text;
      TextInputEditText anotherEmailInputText = ViewBindings.findChildViewById(rootView, id);
      if (anotherEmailInputText == null) {
        break missingId;
      }

      id = R.id.btn_next_email_registration;
      Button btnNextEmailRegistration = ViewBindings.findChildViewById(rootView, id);
      if (btnNextEmailRegistration == null) {
        break missingId;
      }

      id = R.id.contact_email_layout;
      ConstraintLayout contactEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactEmailLayout == null) {
        break missingId;
      }

      id = R.id.imageView24;
      ImageView imageView24 = ViewBindings.findChildViewById(rootView, id);
      if (imageView24 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only the descendants of rootView, so the root's
      // own id is bound by cast. The id is not updated here because this step cannot break out.
      NestedScrollView linearLayout3 = (NestedScrollView) rootView;

      id = R.id.same_email_contact;
      Button sameEmailContact = ViewBindings.findChildViewById(rootView, id);
      if (sameEmailContact == null) {
        break missingId;
      }

      id = R.id.select_email;
      TextView selectEmail = ViewBindings.findChildViewById(rootView, id);
      if (selectEmail == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView39;
      TextView textView39 = ViewBindings.findChildViewById(rootView, id);
      if (textView39 == null) {
        break missingId;
      }

      id = R.id.whatsAppSupport;
      ConstraintLayout whatsAppSupport = ViewBindings.findChildViewById(rootView, id);
      if (whatsAppSupport == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a view whose root is not a
      // NestedScrollView.
      return new EmailRegistrationBinding((NestedScrollView) rootView, anotherEmailInput,
          anotherEmailInputText, btnNextEmailRegistration, contactEmailLayout, imageView24,
          imageView6, linearLayout3, sameEmailContact, selectEmail, textView12, textView3,
          textView39, whatsAppSupport);
    }
    // getResourceName yields the full "package:id/name" form, so the message names the layout id
    // that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
