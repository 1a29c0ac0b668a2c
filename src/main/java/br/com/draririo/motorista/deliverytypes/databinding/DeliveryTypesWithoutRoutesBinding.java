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
 * Typed handles to R.layout.delivery_types_without_routes. It has no required children, and the
 * root LinearLayout is also withoutRoutesContent.
 */
public final class DeliveryTypesWithoutRoutesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout withoutRoutesContent;

  private DeliveryTypesWithoutRoutesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout withoutRoutesContent) {
    this.rootView = rootView;
    this.withoutRoutesContent = withoutRoutesContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryTypesWithoutRoutesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryTypesWithoutRoutesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.delivery_types_without_routes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryTypesWithoutRoutesBinding bind(@NonNull View rootView) {
    // With no child lookups, a null root is the only failure this method reports by message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails here with ClassCastException.
    LinearLayout withoutRoutesContent = (LinearLayout) rootView;

    return new DeliveryTypesWithoutRoutesBinding((LinearLayout) rootView, withoutRoutesContent);
  }
}
