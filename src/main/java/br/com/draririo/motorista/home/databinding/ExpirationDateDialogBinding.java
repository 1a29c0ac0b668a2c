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
 * Holds the views of R.layout.expiration_date_dialog. The root must be a ConstraintLayout and all
 * four children must exist, or bind throws.
 */
public final class ExpirationDateDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final Button expirationDateDialogBtnOk;

  @NonNull
  public final TextView expirationDateDialogMessage;

  @NonNull
  public final TextView expirationDateDialogTitle;

  private ExpirationDateDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout5, @NonNull Button expirationDateDialogBtnOk,
      @NonNull TextView expirationDateDialogMessage, @NonNull TextView expirationDateDialogTitle) {
    this.rootView = rootView;
    this.constraintLayout5 = constraintLayout5;
    this.expirationDateDialogBtnOk = expirationDateDialogBtnOk;
    this.expirationDateDialogMessage = expirationDateDialogMessage;
    this.expirationDateDialogTitle = expirationDateDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpirationDateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpirationDateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and adding the view afterwards keeps the returned root as the
    // layout's own root, even when a parent is given.
    View root = inflater.inflate(R.layout.expiration_date_dialog, parent, false);
    // A true attachToParent with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpirationDateDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id; the first missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.constraintLayout5;
      ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      // If the view under an id has a different class than the field, the assignment throws
      // ClassCastException instead of breaking to the missing-id error.
      id = R.id.expiration_date_dialog_btn_ok;
      Button expirationDateDialogBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (expirationDateDialogBtnOk == null) {
        break missingId;
      }

      id = R.id.expiration_date_dialog_message;
      TextView expirationDateDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (expirationDateDialogMessage == null) {
        break missingId;
      }

      id = R.id.expiration_date_dialog_title;
      TextView expirationDateDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (expirationDateDialogTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ExpirationDateDialogBinding((ConstraintLayout) rootView, constraintLayout5,
          expirationDateDialogBtnOk, expirationDateDialogMessage, expirationDateDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
