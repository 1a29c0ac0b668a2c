package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * Binding for overlay_loading_driver_availability; its root doubles as darkBackground, so that
 * field and getRoot() are the same ConstraintLayout object.
 */
public final class OverlayLoadingDriverAvailabilityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout darkBackground;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final ProgressBar pbProgressDriverAvailability;

  private OverlayLoadingDriverAvailabilityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout darkBackground, @NonNull TextView loadingText,
      @NonNull ProgressBar pbProgressDriverAvailability) {
    this.rootView = rootView;
    this.darkBackground = darkBackground;
    this.loadingText = loadingText;
    this.pbProgressDriverAvailability = pbProgressDriverAvailability;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverlayLoadingDriverAvailabilityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverlayLoadingDriverAvailabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false keeps inflate returning the layout root; attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.overlay_loading_driver_availability, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverlayLoadingDriverAvailabilityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is taken by cast instead of lookup because the child search does not match
      // rootView itself; a root of another type throws ClassCastException before any id is
      // checked.
      ConstraintLayout darkBackground = (ConstraintLayout) rootView;

      id = R.id.loading_text;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.pb_progress_driver_availability;
      ProgressBar pbProgressDriverAvailability = ViewBindings.findChildViewById(rootView, id);
      if (pbProgressDriverAvailability == null) {
        break missingId;
      }

      return new OverlayLoadingDriverAvailabilityBinding((ConstraintLayout) rootView, darkBackground,
          loadingText, pbProgressDriverAvailability);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
