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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds typed references to the views of the fragment_hub_adress layout, whose root is a
 * NestedScrollView. Every field is non-null once built, because bind refuses to create an instance
 * unless every view is found.
 */
public final class FragmentHubAdressBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextInputLayout cepInput;

  @NonNull
  public final TextInputEditText cepInputText;

  @NonNull
  public final TextInputLayout cityInput;

  @NonNull
  public final TextInputEditText cityInputText;

  @NonNull
  public final TextInputLayout complementInput;

  @NonNull
  public final TextInputEditText complementInputText;

  @NonNull
  public final ImageView imageTextRegistration;

  @NonNull
  public final ImageView imageView24;

  @NonNull
  public final TextView inputDescription;

  @NonNull
  public final TextInputLayout neighborhoodInput;

  @NonNull
  public final TextInputEditText neighborhoodInputText;

  @NonNull
  public final Button next;

  @NonNull
  public final TextInputLayout numberInput;

  @NonNull
  public final TextInputEditText numberInputText;

  @NonNull
  public final ProgressBar pbProgressAddress;

  @NonNull
  public final TextInputLayout stateInput;

  @NonNull
  public final TextInputEditText stateInputText;

  @NonNull
  public final TextInputLayout streetInput;

  @NonNull
  public final TextInputEditText streetInputText;

  @NonNull
  public final TextView textView39;

  @NonNull
  public final TextView textView44;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final ConstraintLayout whatsAppSupportAddressConfirmation;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private FragmentHubAdressBinding(@NonNull NestedScrollView rootView,
      @NonNull TextInputLayout cepInput, @NonNull TextInputEditText cepInputText,
      @NonNull TextInputLayout cityInput, @NonNull TextInputEditText cityInputText,
      @NonNull TextInputLayout complementInput, @NonNull TextInputEditText complementInputText,
      @NonNull ImageView imageTextRegistration, @NonNull ImageView imageView24,
      @NonNull TextView inputDescription, @NonNull TextInputLayout neighborhoodInput,
      @NonNull TextInputEditText neighborhoodInputText, @NonNull Button next,
      @NonNull TextInputLayout numberInput, @NonNull TextInputEditText numberInputText,
      @NonNull ProgressBar pbProgressAddress, @NonNull TextInputLayout stateInput,
      @NonNull TextInputEditText stateInputText, @NonNull TextInputLayout streetInput,
      @NonNull TextInputEditText streetInputText, @NonNull TextView textView39,
      @NonNull TextView textView44, @NonNull TextView textView5,
      @NonNull ConstraintLayout whatsAppSupportAddressConfirmation) {
    this.rootView = rootView;
    this.cepInput = cepInput;
    this.cepInputText = cepInputText;
    this.cityInput = cityInput;
    this.cityInputText = cityInputText;
    this.complementInput = complementInput;
    this.complementInputText = complementInputText;
    this.imageTextRegistration = imageTextRegistration;
    this.imageView24 = imageView24;
    this.inputDescription = inputDescription;
    this.neighborhoodInput = neighborhoodInput;
    this.neighborhoodInputText = neighborhoodInputText;
    this.next = next;
    this.numberInput = numberInput;
    this.numberInputText = numberInputText;
    this.pbProgressAddress = pbProgressAddress;
    this.stateInput = stateInput;
    this.stateInputText = stateInputText;
    this.streetInput = streetInput;
    this.streetInputText = streetInputText;
    this.textView39 = textView39;
    this.textView44 = textView44;
    this.textView5 = textView5;
    this.whatsAppSupportAddressConfirmation = whatsAppSupportAddressConfirmation;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHubAdressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHubAdressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned View is the layout root. Attaching here would
    // return the parent instead, which bind could not cast.
    View root = inflater.inflate(R.layout.fragment_hub_adress, parent, false);
    // If attachToParent is true and parent is null, this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHubAdressBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and reports its resource name.
    int id;
    missingId: {
      // Views are checked in this order, so only the first missing ID is reported even when
      // several are absent.
      id = R.id.cep_input;
      // A view with this ID but a different class throws ClassCastException on assignment, not the
      // missing-view exception.
      TextInputLayout cepInput = ViewBindings.findChildViewById(rootView, id);
      if (cepInput == null) {
        break missingId;
      }

      id = R.id.cep_input_text;
      TextInputEditText cepInputText = ViewBindings.findChildViewById(rootView, id);
      if (cepInputText == null) {
        break missingId;
      }

      id = R.id.city_input;
      TextInputLayout cityInput = ViewBindings.findChildViewById(rootView, id);
      if (cityInput == null) {
        break missingId;
      }

      id = R.id.city_input_text;
      TextInputEditText cityInputText = ViewBindings.findChildViewById(rootView, id);
      if (cityInputText == null) {
        break missingId;
      }

      id = R.id.complement_input;
      TextInputLayout complementInput = ViewBindings.findChildViewById(rootView, id);
      if (complementInput == null) {
        break missingId;
      }

      id = R.id.complement_input_text;
      TextInputEditText complementInputText = ViewBindings.findChildViewById(rootView, id);
      if (complementInputText == null) {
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

      id = R.id.input_description;
      TextView inputDescription = ViewBindings.findChildViewById(rootView, id);
      if (inputDescription == null) {
        break missingId;
      }

      id = R.id.neighborhood_input;
      TextInputLayout neighborhoodInput = ViewBindings.findChildViewById(rootView, id);
      if (neighborhoodInput == null) {
        break missingId;
      }

      id = R.id.neighborhood_input_text;
      TextInputEditText neighborhoodInputText = ViewBindings.findChildViewById(rootView, id);
      if (neighborhoodInputText == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.number_input;
      TextInputLayout numberInput = ViewBindings.findChildViewById(rootView, id);
      if (numberInput == null) {
        break missingId;
      }

      id = R.id.number_input_text;
      TextInputEditText numberInputText = ViewBindings.findChildViewById(rootView, id);
      if (numberInputText == null) {
        break missingId;
      }

      id = R.id.pb_progress_address;
      ProgressBar pbProgressAddress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgressAddress == null) {
        break missingId;
      }

      id = R.id.state_input;
      TextInputLayout stateInput = ViewBindings.findChildViewById(rootView, id);
      if (stateInput == null) {
        break missingId;
      }

      id = R.id.state_input_text;
      TextInputEditText stateInputText = ViewBindings.findChildViewById(rootView, id);
      if (stateInputText == null) {
        break missingId;
      }

      id = R.id.street_input;
      TextInputLayout streetInput = ViewBindings.findChildViewById(rootView, id);
      if (streetInput == null) {
        break missingId;
      }

      id = R.id.street_input_text;
      TextInputEditText streetInputText = ViewBindings.findChildViewById(rootView, id);
      if (streetInputText == null) {
        break missingId;
      }

      id = R.id.textView39;
      TextView textView39 = ViewBindings.findChildViewById(rootView, id);
      if (textView39 == null) {
        break missingId;
      }

      id = R.id.textView44;
      TextView textView44 = ViewBindings.findChildViewById(rootView, id);
      if (textView44 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.whatsAppSupport_address_confirmation;
      ConstraintLayout whatsAppSupportAddressConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (whatsAppSupportAddressConfirmation == null) {
        break missingId;
      }

      // The root's type is only checked here, so a root of another type fails after all the
      // lookups have succeeded.
      return new FragmentHubAdressBinding((NestedScrollView) rootView, cepInput, cepInputText,
          cityInput, cityInputText, complementInput, complementInputText, imageTextRegistration,
          imageView24, inputDescription, neighborhoodInput, neighborhoodInputText, next,
          numberInput, numberInputText, pbProgressAddress, stateInput, stateInputText, streetInput,
          streetInputText, textView39, textView44, textView5, whatsAppSupportAddressConfirmation);
    }
    // id still holds the ID of the failed lookup, because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
