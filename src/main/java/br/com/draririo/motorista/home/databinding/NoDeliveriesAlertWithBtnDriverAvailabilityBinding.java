package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * Holds the views of the no_deliveries_alert_with_btn_driver_availability layout.
 * withoutRoutesContent and getRoot() refer to the same ConstraintLayout.
 */
public final class NoDeliveriesAlertWithBtnDriverAvailabilityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnAvailability;

  @NonNull
  public final TextView btnAvailabilityText;

  @NonNull
  public final ImageView imageView22;

  @NonNull
  public final ConstraintLayout overlayBtn;

  @NonNull
  public final ConstraintLayout textPress;

  @NonNull
  public final ConstraintLayout withoutRoutesContent;

  private NoDeliveriesAlertWithBtnDriverAvailabilityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnAvailability, @NonNull TextView btnAvailabilityText,
      @NonNull ImageView imageView22, @NonNull ConstraintLayout overlayBtn,
      @NonNull ConstraintLayout textPress, @NonNull ConstraintLayout withoutRoutesContent) {
    this.rootView = rootView;
    this.btnAvailability = btnAvailability;
    this.btnAvailabilityText = btnAvailabilityText;
    this.imageView22 = imageView22;
    this.overlayBtn = overlayBtn;
    this.textPress = textPress;
    this.withoutRoutesContent = withoutRoutesContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoDeliveriesAlertWithBtnDriverAvailabilityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoDeliveriesAlertWithBtnDriverAvailabilityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value. With true, the inflater would
    // return the parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.no_deliveries_alert_with_btn_driver_availability, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoDeliveriesAlertWithBtnDriverAvailabilityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in field order and stop at the first missing view. id then still holds that
    // view's ID for the error message.
    missingId: {
      // Each result is cast to the declared type. A view with this ID but another class throws
      // ClassCastException, not the missing-view error.
      id = R.id.btn_availability;
      ConstraintLayout btnAvailability = ViewBindings.findChildViewById(rootView, id);
      if (btnAvailability == null) {
        break missingId;
      }

      id = R.id.btn_availability_text;
      TextView btnAvailabilityText = ViewBindings.findChildViewById(rootView, id);
      if (btnAvailabilityText == null) {
        break missingId;
      }

      id = R.id.imageView22;
      ImageView imageView22 = ViewBindings.findChildViewById(rootView, id);
      if (imageView22 == null) {
        break missingId;
      }

      id = R.id.overlay_btn;
      ConstraintLayout overlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (overlayBtn == null) {
        break missingId;
      }

      id = R.id.text_press;
      ConstraintLayout textPress = ViewBindings.findChildViewById(rootView, id);
      if (textPress == null) {
        break missingId;
      }

      // The root stands in for withoutRoutesContent without a lookup.
      ConstraintLayout withoutRoutesContent = (ConstraintLayout) rootView;

      return new NoDeliveriesAlertWithBtnDriverAvailabilityBinding((ConstraintLayout) rootView,
          btnAvailability, btnAvailabilityText, imageView22, overlayBtn, textPress,
          withoutRoutesContent);
    }
    // getResourceName gives the full "package:id/name" form, so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
