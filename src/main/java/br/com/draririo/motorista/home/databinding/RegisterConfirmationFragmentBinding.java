package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * Holds the views of R.layout.register_confirmation_fragment. linearLayout9 refers to the root
 * view itself.
 */
public final class RegisterConfirmationFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView confirmationRegisterElements;

  @NonNull
  public final ImageView imageView24;

  @NonNull
  public final ConstraintLayout linearLayout9;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView39;

  @NonNull
  public final ConstraintLayout whatsAppSupportConfirmationHub;

  private RegisterConfirmationFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView confirmationRegisterElements, @NonNull ImageView imageView24,
      @NonNull ConstraintLayout linearLayout9, @NonNull TextView textView20,
      @NonNull TextView textView39, @NonNull ConstraintLayout whatsAppSupportConfirmationHub) {
    this.rootView = rootView;
    this.confirmationRegisterElements = confirmationRegisterElements;
    this.imageView24 = imageView24;
    this.linearLayout9 = linearLayout9;
    this.textView20 = textView20;
    this.textView39 = textView39;
    this.whatsAppSupportConfirmationHub = whatsAppSupportConfirmationHub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterConfirmationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterConfirmationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned rather than the parent, since attachToParent is false here. The
    // parent only shapes the layout params.
    View root = inflater.inflate(R.layout.register_confirmation_fragment, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterConfirmationFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The id is updated before every search so the thrown message names the first view that is
    // absent.
    missingId: {
      id = R.id.confirmation_register_elements;
      RecyclerView confirmationRegisterElements = ViewBindings.findChildViewById(rootView, id);
      if (confirmationRegisterElements == null) {
        break missingId;
      }

      id = R.id.imageView24;
      ImageView imageView24 = ViewBindings.findChildViewById(rootView, id);
      if (imageView24 == null) {
        break missingId;
      }

      // The root is reached by cast, not by id, since findChildViewById searches only descendants.
      // id is left unchanged, so a wrong root type throws ClassCastException instead.
      ConstraintLayout linearLayout9 = (ConstraintLayout) rootView;

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView39;
      TextView textView39 = ViewBindings.findChildViewById(rootView, id);
      if (textView39 == null) {
        break missingId;
      }

      id = R.id.whatsAppSupport_confirmation_hub;
      ConstraintLayout whatsAppSupportConfirmationHub = ViewBindings.findChildViewById(rootView, id);
      if (whatsAppSupportConfirmationHub == null) {
        break missingId;
      }

      // Both rootView and linearLayout9 receive the same ConstraintLayout instance.
      return new RegisterConfirmationFragmentBinding((ConstraintLayout) rootView,
          confirmationRegisterElements, imageView24, linearLayout9, textView20, textView39,
          whatsAppSupportConfirmationHub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported. Views checked after it are not examined.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
