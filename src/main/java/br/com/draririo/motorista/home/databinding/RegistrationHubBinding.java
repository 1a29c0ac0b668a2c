package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * Holds the registration_hub views. Instances come only from bind, so every public field is
 * non-null.
 */
public final class RegistrationHubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView24;

  @NonNull
  public final LinearLayout registrationItemList;

  @NonNull
  public final TextView registrationTitle;

  @NonNull
  public final Button rhBtnNextConfirmation;

  @NonNull
  public final TextView textView39;

  @NonNull
  public final EditText txtRegistrationCandidateName;

  @NonNull
  public final ConstraintLayout whatsAppSupportHub;

  private RegistrationHubBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView24, @NonNull LinearLayout registrationItemList,
      @NonNull TextView registrationTitle, @NonNull Button rhBtnNextConfirmation,
      @NonNull TextView textView39, @NonNull EditText txtRegistrationCandidateName,
      @NonNull ConstraintLayout whatsAppSupportHub) {
    this.rootView = rootView;
    this.imageView24 = imageView24;
    this.registrationItemList = registrationItemList;
    this.registrationTitle = registrationTitle;
    this.rhBtnNextConfirmation = rhBtnNextConfirmation;
    this.textView39 = textView39;
    this.txtRegistrationCandidateName = txtRegistrationCandidateName;
    this.whatsAppSupportHub = whatsAppSupportHub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationHubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistrationHubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params. Attaching here would return the parent rather than
    // the root that bind casts.
    View root = inflater.inflate(R.layout.registration_hub, parent, false);
    if (attachToParent) {
      // attachToParent with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationHubBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first missing view. id then names that view in
    // the exception.
    missingId: {
      id = R.id.imageView24;
      ImageView imageView24 = ViewBindings.findChildViewById(rootView, id);
      if (imageView24 == null) {
        break missingId;
      }

      id = R.id.registration_item_list;
      LinearLayout registrationItemList = ViewBindings.findChildViewById(rootView, id);
      if (registrationItemList == null) {
        break missingId;
      }

      id = R.id.registration_title;
      TextView registrationTitle = ViewBindings.findChildViewById(rootView, id);
      if (registrationTitle == null) {
        break missingId;
      }

      id = R.id.rh_btn_next_confirmation;
      Button rhBtnNextConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (rhBtnNextConfirmation == null) {
        break missingId;
      }

      id = R.id.textView39;
      TextView textView39 = ViewBindings.findChildViewById(rootView, id);
      if (textView39 == null) {
        break missingId;
      }

      id = R.id.txt_registration_candidate_name;
      EditText txtRegistrationCandidateName = ViewBindings.findChildViewById(rootView, id);
      if (txtRegistrationCandidateName == null) {
        break missingId;
      }

      // The field name is the camel-cased form of this id, so whatsAppSupport_hub becomes
      // whatsAppSupportHub. Renaming the id renames the field.
      id = R.id.whatsAppSupport_hub;
      ConstraintLayout whatsAppSupportHub = ViewBindings.findChildViewById(rootView, id);
      if (whatsAppSupportHub == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new RegistrationHubBinding((ConstraintLayout) rootView, imageView24,
          registrationItemList, registrationTitle, rhBtnNextConfirmation, textView39,
          txtRegistrationCandidateName, whatsAppSupportHub);
    }
    // getResourceName yields "package:id/entry", and it throws Resources.NotFoundException for an
    // id with no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
