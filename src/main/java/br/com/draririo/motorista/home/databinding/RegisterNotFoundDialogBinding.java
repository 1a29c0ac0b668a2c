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
 * Holds typed references to the views of register_not_found_dialog. The constructor is private, so
 * instances come only from bind, which fails rather than leave a field null.
 */
public final class RegisterNotFoundDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final TextView rnfIncompleteRegisterInfo;

  @NonNull
  public final Button rnfNo;

  @NonNull
  public final Button rnfOk;

  @NonNull
  public final TextView rnfTitle;

  private RegisterNotFoundDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout5, @NonNull TextView rnfIncompleteRegisterInfo,
      @NonNull Button rnfNo, @NonNull Button rnfOk, @NonNull TextView rnfTitle) {
    this.rootView = rootView;
    this.constraintLayout5 = constraintLayout5;
    this.rnfIncompleteRegisterInfo = rnfIncompleteRegisterInfo;
    this.rnfNo = rnfNo;
    this.rnfOk = rnfOk;
    this.rnfTitle = rnfTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterNotFoundDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterNotFoundDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Inflating with attach set to true would return
    // the parent instead of the layout root, and bind needs the root.
    View root = inflater.inflate(R.layout.register_not_found_dialog, parent, false);
    // Attaching requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterNotFoundDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.constraintLayout5;
      ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      id = R.id.rnf_incomplete_register_info;
      TextView rnfIncompleteRegisterInfo = ViewBindings.findChildViewById(rootView, id);
      if (rnfIncompleteRegisterInfo == null) {
        break missingId;
      }

      id = R.id.rnf_no;
      Button rnfNo = ViewBindings.findChildViewById(rootView, id);
      if (rnfNo == null) {
        break missingId;
      }

      id = R.id.rnf_ok;
      Button rnfOk = ViewBindings.findChildViewById(rootView, id);
      if (rnfOk == null) {
        break missingId;
      }

      id = R.id.rnf_title;
      TextView rnfTitle = ViewBindings.findChildViewById(rootView, id);
      if (rnfTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new RegisterNotFoundDialogBinding((ConstraintLayout) rootView, constraintLayout5,
          rnfIncompleteRegisterInfo, rnfNo, rnfOk, rnfTitle);
    }
    // id still holds the first lookup that failed, and later views are never checked.
    // getResourceName throws Resources.NotFoundException for an id with no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
