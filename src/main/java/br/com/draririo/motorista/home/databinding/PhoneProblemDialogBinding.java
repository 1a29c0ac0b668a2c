package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * Binding for phone_problem_dialog; all four child views are required and are looked up under a
 * ConstraintLayout root.
 */
public final class PhoneProblemDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPhoneProblem;

  @NonNull
  public final TextView phoneProblemDescription;

  @NonNull
  public final ImageView phoneProblemImage;

  @NonNull
  public final TextView txtInfoDescription;

  private PhoneProblemDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnPhoneProblem, @NonNull TextView phoneProblemDescription,
      @NonNull ImageView phoneProblemImage, @NonNull TextView txtInfoDescription) {
    this.rootView = rootView;
    this.btnPhoneProblem = btnPhoneProblem;
    this.phoneProblemDescription = phoneProblemDescription;
    this.phoneProblemImage = phoneProblemImage;
    this.txtInfoDescription = txtInfoDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneProblemDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneProblemDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; attaching goes through addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.phone_problem_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneProblemDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The lookup order btn_phone_problem, phone_problem_description, phone_problem_image,
    // txt_info_description decides which id the exception names when more than one is missing.
    missingId: {
      id = R.id.btn_phone_problem;
      Button btnPhoneProblem = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoneProblem == null) {
        break missingId;
      }

      id = R.id.phone_problem_description;
      TextView phoneProblemDescription = ViewBindings.findChildViewById(rootView, id);
      if (phoneProblemDescription == null) {
        break missingId;
      }

      id = R.id.phone_problem_image;
      ImageView phoneProblemImage = ViewBindings.findChildViewById(rootView, id);
      if (phoneProblemImage == null) {
        break missingId;
      }

      id = R.id.txt_info_description;
      TextView txtInfoDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtInfoDescription == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a ConstraintLayout fails with
      // ClassCastException only when all four children exist.
      return new PhoneProblemDialogBinding((ConstraintLayout) rootView, btnPhoneProblem,
          phoneProblemDescription, phoneProblemImage, txtInfoDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
