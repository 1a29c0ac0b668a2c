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
 * Binds dialog_driver_registration_awaiting_approval. Like DialogDriverApprovedBinding, it holds
 * one button and two text views under a ConstraintLayout root.
 */
public final class DialogDriverRegistrationAwaitingApprovalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button driverRegistrationAwaintingApprovalOk;

  @NonNull
  public final TextView driverRegistrationAwaintingApprovalText;

  @NonNull
  public final TextView driverRegistrationAwaintingApprovalTxtTittle;

  private DialogDriverRegistrationAwaitingApprovalBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button driverRegistrationAwaintingApprovalOk,
      @NonNull TextView driverRegistrationAwaintingApprovalText,
      @NonNull TextView driverRegistrationAwaintingApprovalTxtTittle) {
    this.rootView = rootView;
    this.driverRegistrationAwaintingApprovalOk = driverRegistrationAwaintingApprovalOk;
    this.driverRegistrationAwaintingApprovalText = driverRegistrationAwaintingApprovalText;
    this.driverRegistrationAwaintingApprovalTxtTittle = driverRegistrationAwaintingApprovalTxtTittle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDriverRegistrationAwaitingApprovalBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDriverRegistrationAwaitingApprovalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root that bind expects. A null parent
    // with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.dialog_driver_registration_awaiting_approval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDriverRegistrationAwaitingApprovalBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported after the block.
    int id;
    // Lookups stop at the first null; the block is left by break, and the exception reports that
    // view's resource name.
    missingId: {
      id = R.id.driver_registration_awainting_approval_ok;
      Button driverRegistrationAwaintingApprovalOk = ViewBindings.findChildViewById(rootView, id);
      if (driverRegistrationAwaintingApprovalOk == null) {
        break missingId;
      }

      id = R.id.driver_registration_awainting_approval_text;
      TextView driverRegistrationAwaintingApprovalText = ViewBindings.findChildViewById(rootView, id);
      if (driverRegistrationAwaintingApprovalText == null) {
        break missingId;
      }

      id = R.id.driver_registration_awainting_approval_txt_tittle;
      TextView driverRegistrationAwaintingApprovalTxtTittle = ViewBindings.findChildViewById(rootView, id);
      if (driverRegistrationAwaintingApprovalTxtTittle == null) {
        break missingId;
      }

      // Reached only when all three views exist; the cast then throws ClassCastException unless
      // the root is a ConstraintLayout.
      return new DialogDriverRegistrationAwaitingApprovalBinding((ConstraintLayout) rootView,
          driverRegistrationAwaintingApprovalOk, driverRegistrationAwaintingApprovalText,
          driverRegistrationAwaintingApprovalTxtTittle);
    }
    // getResourceName turns the numeric id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
