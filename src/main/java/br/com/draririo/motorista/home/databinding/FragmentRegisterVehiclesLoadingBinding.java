package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * Holds the two required views of R.layout.fragment_register_vehicles_loading under a
 * NestedScrollView root.
 */
public final class FragmentRegisterVehiclesLoadingBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout vehiclesLoadingList;

  @NonNull
  public final TextView vehiclesLoadingTitle;

  private FragmentRegisterVehiclesLoadingBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout vehiclesLoadingList, @NonNull TextView vehiclesLoadingTitle) {
    this.rootView = rootView;
    this.vehiclesLoadingList = vehiclesLoadingList;
    this.vehiclesLoadingTitle = vehiclesLoadingTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterVehiclesLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterVehiclesLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_register_vehicles_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterVehiclesLoadingBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still names the view that was not found, so the message points at it.
    missingId: {
      id = R.id.vehicles_loading_list;
      LinearLayout vehiclesLoadingList = ViewBindings.findChildViewById(rootView, id);
      if (vehiclesLoadingList == null) {
        break missingId;
      }

      id = R.id.vehicles_loading_title;
      TextView vehiclesLoadingTitle = ViewBindings.findChildViewById(rootView, id);
      if (vehiclesLoadingTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a NestedScrollView.
      return new FragmentRegisterVehiclesLoadingBinding((NestedScrollView) rootView,
          vehiclesLoadingList, vehiclesLoadingTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
