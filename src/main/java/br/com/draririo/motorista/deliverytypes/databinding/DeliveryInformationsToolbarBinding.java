package br.com.draririo.motorista.deliverytypes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.deliverytypes.R;

/**
 * Toolbar whose root LinearLayout wraps one included row, held as its own binding.
 */
public final class DeliveryInformationsToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InformationToolbarRowBinding informationToolbarRowId;

  @NonNull
  public final LinearLayout toolbarRoot;

  private DeliveryInformationsToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull InformationToolbarRowBinding informationToolbarRowId,
      @NonNull LinearLayout toolbarRoot) {
    this.rootView = rootView;
    this.informationToolbarRowId = informationToolbarRowId;
    this.toolbarRoot = toolbarRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryInformationsToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryInformationsToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflate returns the layout root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.delivery_informations_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryInformationsToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.information_toolbar_row_id;
      View information_toolbar_row_id = ViewBindings.findChildViewById(rootView, id);
      if (information_toolbar_row_id == null) {
        break missingId;
      }
      // The row's bind checks its own views and may throw naming an id from that layout.
      InformationToolbarRowBinding informationToolbarRowId = InformationToolbarRowBinding.bind(information_toolbar_row_id);

      // Same object as rootView; taken by cast, so a root of another type throws
      // ClassCastException.
      LinearLayout toolbarRoot = (LinearLayout) rootView;

      return new DeliveryInformationsToolbarBinding((LinearLayout) rootView, informationToolbarRowId, toolbarRoot);
    }
    // id still holds the row id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
