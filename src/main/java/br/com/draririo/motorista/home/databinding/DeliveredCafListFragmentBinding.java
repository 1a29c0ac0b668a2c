package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * DataBinding for delivered_caf_list_fragment
 */
public final class DeliveredCafListFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListView routeCafsAvailable;

  private DeliveredCafListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListView routeCafsAvailable) {
    this.rootView = rootView;
    this.routeCafsAvailable = routeCafsAvailable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveredCafListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveredCafListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.delivered_caf_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveredCafListFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Only one view is required; if it is absent, binding fails with its resource name.
    missingId: {
      id = R.id.route_cafs_available;
      ListView routeCafsAvailable = ViewBindings.findChildViewById(rootView, id);
      if (routeCafsAvailable == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new DeliveredCafListFragmentBinding((ConstraintLayout) rootView, routeCafsAvailable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
