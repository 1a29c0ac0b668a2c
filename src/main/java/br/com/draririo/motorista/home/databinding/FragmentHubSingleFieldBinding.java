package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of the fragment_hub_single_field layout. All five fields are non-null once bind
 * returns.
 */
public final class FragmentHubSingleFieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final TextInputEditText input;

  @NonNull
  public final TextView inputDescription;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final Button next;

  private FragmentHubSingleFieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline4, @NonNull TextInputEditText input,
      @NonNull TextView inputDescription, @NonNull TextInputLayout inputLayout,
      @NonNull Button next) {
    this.rootView = rootView;
    this.guideline4 = guideline4;
    this.input = input;
    this.inputDescription = inputDescription;
    this.inputLayout = inputLayout;
    this.next = next;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHubSingleFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHubSingleFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is this layout's root and not the
    // parent. Attaching, if asked, happens right after. That step throws if parent is null.
    View root = inflater.inflate(R.layout.fragment_hub_single_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHubSingleFieldBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.guideline4;
      // The guideline draws nothing, but it is still a required view: bind fails if the layout
      // drops it.
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.input;
      TextInputEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.input_description;
      TextView inputDescription = ViewBindings.findChildViewById(rootView, id);
      if (inputDescription == null) {
        break missingId;
      }

      id = R.id.input_layout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws after every child was found.
      return new FragmentHubSingleFieldBinding((ConstraintLayout) rootView, guideline4, input,
          inputDescription, inputLayout, next);
    }
    // Reports the first missing ID in lookup order only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
