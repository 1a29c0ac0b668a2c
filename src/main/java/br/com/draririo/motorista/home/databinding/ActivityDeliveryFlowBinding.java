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

public final class ActivityDeliveryFlowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView deliveryFlowContainer;

  private ActivityDeliveryFlowBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView deliveryFlowContainer) {
    this.rootView = rootView;
    this.deliveryFlowContainer = deliveryFlowContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeliveryFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliveryFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added below. With attachToRoot true the inflater would
    // return the parent, and bind() would then look for the container in the wrong view.
    View root = inflater.inflate(R.layout.activity_delivery_flow, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false. Passing true with a null parent
      // throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeliveryFlowBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block with id still holding the id that was not found,
    // so the exception names that view.
    missingId: {
      id = R.id.delivery_flow_container;
      FragmentContainerView deliveryFlowContainer = ViewBindings.findChildViewById(rootView, id);
      if (deliveryFlowContainer == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout. Binding a root of another type fails with
      // ClassCastException.
      return new ActivityDeliveryFlowBinding((ConstraintLayout) rootView, deliveryFlowContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
