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
 * Typed references for fragment_availability_stepper. The private constructor leaves bind as the
 * only source, so every field is non-null.
 */
public final class FragmentAvailabilityStepperBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgLoading;

  private FragmentAvailabilityStepperBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgLoading) {
    this.rootView = rootView;
    this.imgLoading = imgLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAvailabilityStepperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAvailabilityStepperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Given the parent but never attached, so the root gets layout params from it; attaching
    // happens below only when asked.
    View root = inflater.inflate(R.layout.fragment_availability_stepper, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAvailabilityStepperBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      ImageView imgLoading = ViewBindings.findChildViewById(rootView, R.id.img_loading);
      if (imgLoading == null) {
        id = R.id.img_loading;
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new FragmentAvailabilityStepperBinding((FrameLayout) rootView, imgLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
