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
 * Holds the views of R.layout.register_incomplete_dialog. bind() yields all five child views
 * non-null or throws.
 */
public final class RegisterIncompleteDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final TextView incompleteRegisterInfo;

  @NonNull
  public final TextView incompleteRegisterTitle;

  @NonNull
  public final Button registerIncompleteNo;

  @NonNull
  public final Button registerIncompleteOk;

  private RegisterIncompleteDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout5, @NonNull TextView incompleteRegisterInfo,
      @NonNull TextView incompleteRegisterTitle, @NonNull Button registerIncompleteNo,
      @NonNull Button registerIncompleteOk) {
    this.rootView = rootView;
    this.constraintLayout5 = constraintLayout5;
    this.incompleteRegisterInfo = incompleteRegisterInfo;
    this.incompleteRegisterTitle = incompleteRegisterTitle;
    this.registerIncompleteNo = registerIncompleteNo;
    this.registerIncompleteOk = registerIncompleteOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterIncompleteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterIncompleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the layout root, not the parent, comes back for
    // bind().
    View root = inflater.inflate(R.layout.register_incomplete_dialog, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterIncompleteDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each id is recorded before its search, so the error below names the first view in this
    // sequence that is not found.
    missingId: {
      id = R.id.constraintLayout5;
      ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      id = R.id.incomplete_register_info;
      TextView incompleteRegisterInfo = ViewBindings.findChildViewById(rootView, id);
      if (incompleteRegisterInfo == null) {
        break missingId;
      }

      id = R.id.incomplete_register_title;
      TextView incompleteRegisterTitle = ViewBindings.findChildViewById(rootView, id);
      if (incompleteRegisterTitle == null) {
        break missingId;
      }

      id = R.id.register_incomplete_no;
      Button registerIncompleteNo = ViewBindings.findChildViewById(rootView, id);
      if (registerIncompleteNo == null) {
        break missingId;
      }

      id = R.id.register_incomplete_ok;
      Button registerIncompleteOk = ViewBindings.findChildViewById(rootView, id);
      if (registerIncompleteOk == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root element is not a ConstraintLayout.
      return new RegisterIncompleteDialogBinding((ConstraintLayout) rootView, constraintLayout5,
          incompleteRegisterInfo, incompleteRegisterTitle, registerIncompleteNo,
          registerIncompleteOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException carrying the resource name of the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
