/*
 * Gives typed access to the onboarding layout: a ConstraintLayout root whose only bound child is
 * the FragmentContainerView, found by its id. Callers either inflate the layout, optionally adding
 * it to a parent, or bind a view that is already inflated. Both paths reach bind, which either
 * returns the binding or throws a NullPointerException naming the id that was not found.
 */
package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * The onboarding screen: the container that hosts its navigation graph.
 */
public final class ActivityOnboardingRegistrationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView onboardingRegistrationContainer;

  private ActivityOnboardingRegistrationBinding(@NonNull ConstraintLayout rootView, @NonNull FragmentContainerView onboardingRegistrationContainer) {
    this.rootView = rootView;
    this.onboardingRegistrationContainer = onboardingRegistrationContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view below keeps the returned root as the inflated
    // ConstraintLayout rather than the parent.
    View root = inflater.inflate(R.layout.activity_onboarding_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingRegistrationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before the lookup so that the exception after the block names the view that
      // failed.
      id = R.id.onboarding_registration_container;
      FragmentContainerView onboardingRegistrationContainer = ViewBindings.findChildViewById(rootView, id);
      if (onboardingRegistrationContainer == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or the cast throws.
      return new ActivityOnboardingRegistrationBinding((ConstraintLayout) rootView, onboardingRegistrationContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
