package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * Holds the views of R.layout.register_another_vehicle_fragment. bind() either returns all five
 * non-null views or throws.
 */
public final class RegisterAnotherVehicleFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNoAnother;

  @NonNull
  public final Button btnYesAnother;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final TextView textView17;

  private RegisterAnotherVehicleFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNoAnother, @NonNull Button btnYesAnother, @NonNull ImageView imageView9,
      @NonNull TextView textView17) {
    this.rootView = rootView;
    this.btnNoAnother = btnNoAnother;
    this.btnYesAnother = btnYesAnother;
    this.imageView9 = imageView9;
    this.textView17 = textView17;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterAnotherVehicleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterAnotherVehicleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the layout root, which bind()
    // needs. The parent only supplies layout params.
    View root = inflater.inflate(R.layout.register_another_vehicle_fragment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterAnotherVehicleFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The id is assigned before each lookup so the error message below names exactly the view that
    // was not found.
    missingId: {
      id = R.id.btn_no_another;
      Button btnNoAnother = ViewBindings.findChildViewById(rootView, id);
      if (btnNoAnother == null) {
        break missingId;
      }

      id = R.id.btn_yes_another;
      Button btnYesAnother = ViewBindings.findChildViewById(rootView, id);
      if (btnYesAnother == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new RegisterAnotherVehicleFragmentBinding((ConstraintLayout) rootView, btnNoAnother,
          btnYesAnother, imageView9, textView17);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
