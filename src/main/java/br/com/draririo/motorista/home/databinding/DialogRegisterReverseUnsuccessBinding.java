/*
 * Binds the dialog_register_reverse_unsuccess layout: a root ConstraintLayout with a go-back
 * button and a yes button. inflate inflates the layout, optionally adds it to a parent, then calls
 * bind. bind finds both buttons below the root and constructs the binding, or throws a
 * NullPointerException naming the first id it could not find. The fields are final, so each
 * binding refers to the views of one inflated layout.
 */
package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * The dialog that confirms a reverse collect reported as unsuccessful.
 */
public final class DialogRegisterReverseUnsuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button dlgRegisterUnsuccessGoBack;

  @NonNull
  public final Button dlgRegisterUnsuccessYes;

  private DialogRegisterReverseUnsuccessBinding(@NonNull ConstraintLayout rootView, @NonNull Button dlgRegisterUnsuccessGoBack, @NonNull Button dlgRegisterUnsuccessYes) {
    this.rootView = rootView;
    this.dlgRegisterUnsuccessGoBack = dlgRegisterUnsuccessGoBack;
    this.dlgRegisterUnsuccessYes = dlgRegisterUnsuccessYes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRegisterReverseUnsuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRegisterReverseUnsuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. The parent still provides layout
    // parameters, and attachment happens below only when requested.
    View root = inflater.inflate(R.layout.dialog_register_reverse_unsuccess, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRegisterReverseUnsuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, so if both buttons are absent the message names
    // dlg_register_unsuccess_go_back.
    missingId: {
      id = R.id.dlg_register_unsuccess_go_back;
      Button dlgRegisterUnsuccessGoBack = ViewBindings.findChildViewById(rootView, id);
      if (dlgRegisterUnsuccessGoBack == null) {
        break missingId;
      }

      // Reassigned before the second lookup, so a failure here reports this id rather than the
      // first.
      id = R.id.dlg_register_unsuccess_yes;
      Button dlgRegisterUnsuccessYes = ViewBindings.findChildViewById(rootView, id);
      if (dlgRegisterUnsuccessYes == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogRegisterReverseUnsuccessBinding((ConstraintLayout) rootView, dlgRegisterUnsuccessGoBack, dlgRegisterUnsuccessYes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
