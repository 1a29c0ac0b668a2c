package br.com.draririo.motorista.deliverytypes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.draririo.motorista.deliverytypes.R;

/**
 * Binds a layout whose only named view is its own ConstraintLayout root, so no child lookups are
 * needed.
 */
public final class ActivityDeliveryTypesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contraintActivityDeliveryTypeLayout;

  private ActivityDeliveryTypesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contraintActivityDeliveryTypeLayout) {
    this.rootView = rootView;
    this.contraintActivityDeliveryTypeLayout = contraintActivityDeliveryTypeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeliveryTypesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliveryTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root rather than the
    // parent, while the parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_delivery_types, parent, false);
    // A true flag with a null parent throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeliveryTypesBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ConstraintLayout contraintActivityDeliveryTypeLayout = (ConstraintLayout) rootView;

    return new ActivityDeliveryTypesBinding((ConstraintLayout) rootView,
        contraintActivityDeliveryTypeLayout);
  }
}
