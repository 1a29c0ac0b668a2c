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
 * Holds the views of the no_face_found_dialog layout. All four children are required and none may
 * be absent.
 */
public final class NoFaceFoundDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final TextView incompleteRegisterTitle;

  @NonNull
  public final TextView noFaceFound;

  @NonNull
  public final Button okNoFace;

  private NoFaceFoundDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout5, @NonNull TextView incompleteRegisterTitle,
      @NonNull TextView noFaceFound, @NonNull Button okNoFace) {
    this.rootView = rootView;
    this.constraintLayout5 = constraintLayout5;
    this.incompleteRegisterTitle = incompleteRegisterTitle;
    this.noFaceFound = noFaceFound;
    this.okNoFace = okNoFace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoFaceFoundDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoFaceFoundDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is left to the flag below.
    View root = inflater.inflate(R.layout.no_face_found_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoFaceFoundDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On the first child lookup that returns null, control leaves the block with id still set to
    // that child's ID.
    missingId: {
      id = R.id.constraintLayout5;
      ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      id = R.id.incomplete_register_title;
      TextView incompleteRegisterTitle = ViewBindings.findChildViewById(rootView, id);
      if (incompleteRegisterTitle == null) {
        break missingId;
      }

      id = R.id.no_face_found;
      TextView noFaceFound = ViewBindings.findChildViewById(rootView, id);
      if (noFaceFound == null) {
        break missingId;
      }

      id = R.id.ok_no_face;
      // okNoFace must be a Button. Another view class with this ID fails on the cast.
      Button okNoFace = ViewBindings.findChildViewById(rootView, id);
      if (okNoFace == null) {
        break missingId;
      }

      // The root is only cast here, after all lookups. A root that is not a ConstraintLayout
      // throws ClassCastException rather than the missing-view error.
      return new NoFaceFoundDialogBinding((ConstraintLayout) rootView, constraintLayout5,
          incompleteRegisterTitle, noFaceFound, okNoFace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
