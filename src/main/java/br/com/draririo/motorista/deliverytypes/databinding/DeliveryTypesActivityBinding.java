package br.com.draririo.motorista.deliverytypes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.draririo.motorista.deliverytypes.R;

/**
 * Binds a layout with no named children; its only field is the LinearLayout root itself.
 */
public final class DeliveryTypesActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout deliveryTypesActivityLayout;

  private DeliveryTypesActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout deliveryTypesActivityLayout) {
    this.rootView = rootView;
    this.deliveryTypesActivityLayout = deliveryTypesActivityLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryTypesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryTypesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflate returns the layout root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.delivery_types_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryTypesActivityBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds; without it a null root would be stored and getRoot
    // would return null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout deliveryTypesActivityLayout = (LinearLayout) rootView;

    return new DeliveryTypesActivityBinding((LinearLayout) rootView, deliveryTypesActivityLayout);
  }
}
