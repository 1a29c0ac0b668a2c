package br.com.draririo.motorista.deliverytypes.databinding;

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

import br.com.draririo.motorista.core_ui.Button;
import br.com.draririo.motorista.deliverytypes.R;

/**
 * Binds the percentage layout. percentage is the root ConstraintLayout itself, and infoBtn is the
 * project's core_ui Button type, not android.widget.Button.
 */
public final class PercentageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button infoBtn;

  @NonNull
  public final TextView itensSynced;

  @NonNull
  public final ConstraintLayout percentage;

  @NonNull
  public final ProgressBar percentageProgressBar;

  @NonNull
  public final TextView percentageText;

  private PercentageBinding(@NonNull ConstraintLayout rootView, @NonNull Button infoBtn,
      @NonNull TextView itensSynced, @NonNull ConstraintLayout percentage,
      @NonNull ProgressBar percentageProgressBar, @NonNull TextView percentageText) {
    this.rootView = rootView;
    this.infoBtn = infoBtn;
    this.itensSynced = itensSynced;
    this.percentage = percentage;
    this.percentageProgressBar = percentageProgressBar;
    this.percentageText = percentageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PercentageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PercentageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root. Attaching needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.percentage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PercentageBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing required view.
    int id;
    // id always holds the ID being tried, so a break reports the first missing view in field
    // order.
    missingId: {
      id = R.id.infoBtn;
      // If the view with this ID is not that core_ui Button, the assignment throws
      // ClassCastException rather than the missing-view exception.
      Button infoBtn = ViewBindings.findChildViewById(rootView, id);
      if (infoBtn == null) {
        break missingId;
      }

      id = R.id.itensSynced;
      TextView itensSynced = ViewBindings.findChildViewById(rootView, id);
      if (itensSynced == null) {
        break missingId;
      }

      // The root is its own percentage field, so it is cast, not looked up. A non-ConstraintLayout
      // root fails here, after infoBtn and itensSynced are found.
      ConstraintLayout percentage = (ConstraintLayout) rootView;

      id = R.id.percentageProgressBar;
      ProgressBar percentageProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (percentageProgressBar == null) {
        break missingId;
      }

      id = R.id.percentageText;
      TextView percentageText = ViewBindings.findChildViewById(rootView, id);
      if (percentageText == null) {
        break missingId;
      }

      return new PercentageBinding((ConstraintLayout) rootView, infoBtn, itensSynced, percentage,
          percentageProgressBar, percentageText);
    }
    // For example, a layout lacking percentageProgressBar yields a message ending in
    // ":id/percentageProgressBar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
