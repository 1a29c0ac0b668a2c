package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * Holds the views of the fragment_hub_text layout, whose root is a NestedScrollView. Each field is
 * assigned once and is non-null after bind.
 */
public final class FragmentHubTextBinding implements ViewBinding {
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
  public final EditText input;

  @NonNull
  public final TextView inputDescription;

  @NonNull
  public final Button next;

  @NonNull
  public final TextView textView39;

  @NonNull
  public final TextView txtUnknowedPostalCode;

  @NonNull
  public final ConstraintLayout whatsAppSupport;

  private FragmentHubTextBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView abstainData, @NonNull TextView condientialRegistration,
      @NonNull ImageView imageTextRegistration, @NonNull ImageView imageView24,
      @NonNull EditText input, @NonNull TextView inputDescription, @NonNull Button next,
      @NonNull TextView textView39, @NonNull TextView txtUnknowedPostalCode,
      @NonNull ConstraintLayout whatsAppSupport) {
    this.rootView = rootView;
    this.abstainData = abstainData;
    this.condientialRegistration = condientialRegistration;
    this.imageTextRegistration = imageTextRegistration;
    this.imageView24 = imageView24;
    this.input = input;
    this.inputDescription = inputDescription;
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
   * Returns an unattached root with no parent layout params.
   */
  @NonNull
  public static FragmentHubTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHubTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout's own root as the returned view. Attaching is done by hand
    // below, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_hub_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binding stops at the first absent view in this order. A layout missing both abstain_data and
   * next reports only abstain_data.
   */
  @NonNull
  public static FragmentHubTextBinding bind(@NonNull View rootView) {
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
      // Bound as a plain EditText. The layout may use any EditText subclass under this ID, but a
      // non-EditText view fails the assignment.
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.input_description;
      TextView inputDescription = ViewBindings.findChildViewById(rootView, id);
      if (inputDescription == null) {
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

      // The cast fails with ClassCastException if the root is not a NestedScrollView, for example
      // when a ConstraintLayout-rooted layout is passed in.
      return new FragmentHubTextBinding((NestedScrollView) rootView, abstainData,
          condientialRegistration, imageTextRegistration, imageView24, input, inputDescription,
          next, textView39, txtUnknowedPostalCode, whatsAppSupport);
    }
    // id is the ID of the lookup that returned null. getResourceName turns it into a readable
    // "package:id/name" string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
