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
 * Holds the views of the fragment_hub_text_onboarding layout, rooted in a NestedScrollView. Every
 * field is non-null after bind and never changes.
 */
public final class FragmentHubTextOnboardingBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView abstainData;

  @NonNull
  public final TextView condientialRegistration;

  @NonNull
  public final ImageView imageTextRegistration;

  @NonNull
  public final ImageView imageView24;

  @NonNull
  public final TextInputEditText input;

  @NonNull
  public final TextView inputDescription;

  @NonNull
  public final TextView inputLabelDescription;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final Button next;

  @NonNull
  public final TextView textView39;

  @NonNull
  public final TextView txtUnknowedPostalCode;

  @NonNull
  public final ConstraintLayout whatsAppSupport;

  private FragmentHubTextOnboardingBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView abstainData, @NonNull TextView condientialRegistration,
      @NonNull ImageView imageTextRegistration, @NonNull ImageView imageView24,
      @NonNull TextInputEditText input, @NonNull TextView inputDescription,
      @NonNull TextView inputLabelDescription, @NonNull TextInputLayout inputLayout,
      @NonNull Button next, @NonNull TextView textView39, @NonNull TextView txtUnknowedPostalCode,
      @NonNull ConstraintLayout whatsAppSupport) {
    this.rootView = rootView;
    this.abstainData = abstainData;
    this.condientialRegistration = condientialRegistration;
    this.imageTextRegistration = imageTextRegistration;
    this.imageView24 = imageView24;
    this.input = input;
    this.inputDescription = inputDescription;
    this.inputLabelDescription = inputLabelDescription;
    this.inputLayout = inputLayout;
    this.next = next;
    this.textView39 = textView39;
    this.txtUnknowedPostalCode = txtUnknowedPostalCode;
    this.whatsAppSupport = whatsAppSupport;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Produces a root with no parent, so it gets no container layout params and is not attached.
   */
  @NonNull
  public static FragmentHubTextOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHubTextOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops inflate from returning the parent, so bind receives this layout's root. When
    // attaching is asked, parent must be non-null, or the addView below throws.
    View root = inflater.inflate(R.layout.fragment_hub_text_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the twelve views in a fixed order. Only the first missing one is named, so fixing it
   * can reveal the next.
   */
  @NonNull
  public static FragmentHubTextOnboardingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.abstain_data;
      TextView abstainData = ViewBindings.findChildViewById(rootView, id);
      if (abstainData == null) {
        break missingId;
      }

      id = R.id.condiential_registration;
      TextView condientialRegistration = ViewBindings.findChildViewById(rootView, id);
      if (condientialRegistration == null) {
        break missingId;
      }

      id = R.id.image_text_registration;
      ImageView imageTextRegistration = ViewBindings.findChildViewById(rootView, id);
      if (imageTextRegistration == null) {
        break missingId;
      }

      id = R.id.imageView24;
      ImageView imageView24 = ViewBindings.findChildViewById(rootView, id);
      if (imageView24 == null) {
        break missingId;
      }

      id = R.id.input;
      // Requires a TextInputEditText here. Another view type under this ID fails with
      // ClassCastException at the assignment, not through the missing-view path.
      TextInputEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.input_description;
      TextView inputDescription = ViewBindings.findChildViewById(rootView, id);
      if (inputDescription == null) {
        break missingId;
      }

      id = R.id.input_label_description;
      TextView inputLabelDescription = ViewBindings.findChildViewById(rootView, id);
      if (inputLabelDescription == null) {
        break missingId;
      }

      id = R.id.input_layout;
      // Both the edit text and its TextInputLayout must be present. Either missing stops binding
      // before the other fields are used.
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.textView39;
      TextView textView39 = ViewBindings.findChildViewById(rootView, id);
      if (textView39 == null) {
        break missingId;
      }

      id = R.id.txt_unknowed_postal_code;
      TextView txtUnknowedPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (txtUnknowedPostalCode == null) {
        break missingId;
      }

      id = R.id.whatsAppSupport;
      ConstraintLayout whatsAppSupport = ViewBindings.findChildViewById(rootView, id);
      if (whatsAppSupport == null) {
        break missingId;
      }

      // Runs only after all children were found. The cast throws if the layout's root is not a
      // NestedScrollView.
      return new FragmentHubTextOnboardingBinding((NestedScrollView) rootView, abstainData,
          condientialRegistration, imageTextRegistration, imageView24, input, inputDescription,
          inputLabelDescription, inputLayout, next, textView39, txtUnknowedPostalCode,
          whatsAppSupport);
    }
    // Holds the first failing ID because id is reassigned before each lookup. The message names
    // the resource as "package:id/name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
