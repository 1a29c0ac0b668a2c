package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * Binds R.layout.failure_registration: a ConstraintLayout root holding a button, a ListView, three
 * text views and an image view, all required.
 */
public final class FailureRegistrationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonUnderstandFailureRegistration;

  @NonNull
  public final ListView failureList;

  @NonNull
  public final TextView failureRegistrationNotApprovedText;

  @NonNull
  public final TextView failureRegistrationTopText;

  @NonNull
  public final ImageView imageViewFailureRegister;

  @NonNull
  public final TextView textViewTittleFailureRegister;

  private FailureRegistrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonUnderstandFailureRegistration, @NonNull ListView failureList,
      @NonNull TextView failureRegistrationNotApprovedText,
      @NonNull TextView failureRegistrationTopText, @NonNull ImageView imageViewFailureRegister,
      @NonNull TextView textViewTittleFailureRegister) {
    this.rootView = rootView;
    this.buttonUnderstandFailureRegistration = buttonUnderstandFailureRegistration;
    this.failureList = failureList;
    this.failureRegistrationNotApprovedText = failureRegistrationNotApprovedText;
    this.failureRegistrationTopText = failureRegistrationTopText;
    this.imageViewFailureRegister = imageViewFailureRegister;
    this.textViewTittleFailureRegister = textViewTittleFailureRegister;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FailureRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not applied, so the result needs layout
    // params before it is added elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FailureRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView below so that bind always gets the inflated root, not the
    // parent. A true attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.failure_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FailureRegistrationBinding bind(@NonNull View rootView) {
    // Each lookup records its id; the first missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.button_understand_failure_registration;
      Button buttonUnderstandFailureRegistration = ViewBindings.findChildViewById(rootView, id);
      if (buttonUnderstandFailureRegistration == null) {
        break missingId;
      }

      id = R.id.failure_list;
      // The list is only looked up here; setting its adapter and items is left to the caller.
      ListView failureList = ViewBindings.findChildViewById(rootView, id);
      if (failureList == null) {
        break missingId;
      }

      id = R.id.failure_registration_not_approved_text;
      TextView failureRegistrationNotApprovedText = ViewBindings.findChildViewById(rootView, id);
      if (failureRegistrationNotApprovedText == null) {
        break missingId;
      }

      id = R.id.failure_registration_top_text;
      TextView failureRegistrationTopText = ViewBindings.findChildViewById(rootView, id);
      if (failureRegistrationTopText == null) {
        break missingId;
      }

      id = R.id.imageView_failure_register;
      ImageView imageViewFailureRegister = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFailureRegister == null) {
        break missingId;
      }

      id = R.id.textView_tittle_failure_register;
      TextView textViewTittleFailureRegister = ViewBindings.findChildViewById(rootView, id);
      if (textViewTittleFailureRegister == null) {
        break missingId;
      }

      // Every field in the result is non-null. The root cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new FailureRegistrationBinding((ConstraintLayout) rootView,
          buttonUnderstandFailureRegistration, failureList, failureRegistrationNotApprovedText,
          failureRegistrationTopText, imageViewFailureRegister, textViewTittleFailureRegister);
    }
    // A missing view throws rather than returning null, so a caller never receives a partly filled
    // binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
