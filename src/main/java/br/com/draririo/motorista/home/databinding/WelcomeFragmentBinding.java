package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * Holds typed references to the views of the welcome_fragment layout. Every field except
 * guideline2 is non-null once bind() returns.
 */
public final class WelcomeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final Button btnAlreadyRegistered;

  @NonNull
  public final Button btnNewRegister;

  @NonNull
  public final CheckBox chkNewTos;

  @NonNull
  public final ConstraintLayout ctlAuthuiButtons;

  @NonNull
  public final TextView customTosPp;

  @Nullable
  public final Guideline guideline2;

  @NonNull
  public final ImageView imgLogoIcs;

  private WelcomeFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView appVersion,
      @NonNull Button btnAlreadyRegistered, @NonNull Button btnNewRegister,
      @NonNull CheckBox chkNewTos, @NonNull ConstraintLayout ctlAuthuiButtons,
      @NonNull TextView customTosPp, @Nullable Guideline guideline2,
      @NonNull ImageView imgLogoIcs) {
    this.rootView = rootView;
    this.appVersion = appVersion;
    this.btnAlreadyRegistered = btnAlreadyRegistered;
    this.btnNewRegister = btnNewRegister;
    this.chkNewTos = chkNewTos;
    this.ctlAuthuiButtons = ctlAuthuiButtons;
    this.customTosPp = customTosPp;
    this.guideline2 = guideline2;
    this.imgLogoIcs = imgLogoIcs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because the root is added with addView
    // after inflation.
    View root = inflater.inflate(R.layout.welcome_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing required view breaks out of this block with id still naming it, and the error
    // below reports that name.
    missingId: {
      id = R.id.appVersion;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.btn_already_registered;
      Button btnAlreadyRegistered = ViewBindings.findChildViewById(rootView, id);
      if (btnAlreadyRegistered == null) {
        break missingId;
      }

      id = R.id.btn_new_register;
      Button btnNewRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnNewRegister == null) {
        break missingId;
      }

      id = R.id.chk_new_tos;
      CheckBox chkNewTos = ViewBindings.findChildViewById(rootView, id);
      if (chkNewTos == null) {
        break missingId;
      }

      // ctlAuthuiButtons is the root view itself, cast because the child lookup does not match the
      // root. A non-ConstraintLayout root throws ClassCastException.
      ConstraintLayout ctlAuthuiButtons = (ConstraintLayout) rootView;

      id = R.id.custom_tos_pp;
      TextView customTosPp = ViewBindings.findChildViewById(rootView, id);
      if (customTosPp == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants.
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, R.id.guideline2);

      // id is reassigned here, so a null guideline2 never reaches the error path. That lookup does
      // not touch id.
      id = R.id.img_logo_ics;
      ImageView imgLogoIcs = ViewBindings.findChildViewById(rootView, id);
      if (imgLogoIcs == null) {
        break missingId;
      }

      // guideline2 may be passed as null here. Callers must null-check it before use.
      return new WelcomeFragmentBinding((ConstraintLayout) rootView, appVersion,
          btnAlreadyRegistered, btnNewRegister, chkNewTos, ctlAuthuiButtons, customTosPp,
          guideline2, imgLogoIcs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
