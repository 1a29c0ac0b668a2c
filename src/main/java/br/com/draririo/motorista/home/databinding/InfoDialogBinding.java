package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * Binding for info_dialog. Its ConstraintLayout root contains a second ConstraintLayout,
 * constraintLayout444, which is looked up like any other child.
 */
public final class InfoDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnInfoOk;

  @NonNull
  public final ConstraintLayout constraintLayout444;

  @NonNull
  public final TextView txtInfoDescription;

  @NonNull
  public final TextView txtTitle;

  private InfoDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnInfoOk,
      @NonNull ConstraintLayout constraintLayout444, @NonNull TextView txtInfoDescription,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnInfoOk = btnInfoOk;
    this.constraintLayout444 = constraintLayout444;
    this.txtInfoDescription = txtInfoDescription;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.info_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null here. Attaching happens before binding, so a bind failure leaves
      // the root attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoDialogBinding bind(@NonNull View rootView) {
    // Lookups run in field order. The ID reported is the first one that has no matching view.
    int id;
    missingId: {
      id = R.id.btn_info_ok;
      Button btnInfoOk = ViewBindings.findChildViewById(rootView, id);
      if (btnInfoOk == null) {
        break missingId;
      }

      // findChildViewById skips the view it is given, so this ID must sit on a descendant of the
      // root, not on the root itself.
      id = R.id.constraintLayout444;
      ConstraintLayout constraintLayout444 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout444 == null) {
        break missingId;
      }

      id = R.id.txt_info_description;
      TextView txtInfoDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtInfoDescription == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point, so the cast of the root is the only step that
      // can still fail.
      return new InfoDialogBinding((ConstraintLayout) rootView, btnInfoOk, constraintLayout444,
          txtInfoDescription, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
