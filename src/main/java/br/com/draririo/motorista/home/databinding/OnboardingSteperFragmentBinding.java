package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * Holds the single image view of the onboarding_steper_fragment layout, whose root is a
 * FrameLayout.
 */
public final class OnboardingSteperFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView onboardingImgLoadRegisterFlow;

  private OnboardingSteperFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView onboardingImgLoadRegisterFlow) {
    this.rootView = rootView;
    this.onboardingImgLoadRegisterFlow = onboardingImgLoadRegisterFlow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingSteperFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingSteperFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The returned root is the layout's FrameLayout.
    View root = inflater.inflate(R.layout.onboarding_steper_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingSteperFragmentBinding bind(@NonNull View rootView) {
    int id;
    // There is only one required lookup. If it fails, id names onboarding_img_load_register_flow
    // in the error.
    missingId: {
      id = R.id.onboarding_img_load_register_flow;
      ImageView onboardingImgLoadRegisterFlow = ViewBindings.findChildViewById(rootView, id);
      if (onboardingImgLoadRegisterFlow == null) {
        break missingId;
      }

      // The root is cast here. A root that is not a FrameLayout throws ClassCastException instead.
      return new OnboardingSteperFragmentBinding((FrameLayout) rootView,
          onboardingImgLoadRegisterFlow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
