package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * Binds dialog_driver_approved; its ConstraintLayout root has no field of its own and is reached
 * only through getRoot.
 */
public final class DialogDriverApprovedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button driverIsApprovedOk;

  @NonNull
  public final TextView driverIsApprovedText;

  @NonNull
  public final TextView driverIsApprovedTittle;

  private DialogDriverApprovedBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button driverIsApprovedOk, @NonNull TextView driverIsApprovedText,
      @NonNull TextView driverIsApprovedTittle) {
    this.rootView = rootView;
    this.driverIsApprovedOk = driverIsApprovedOk;
    this.driverIsApprovedText = driverIsApprovedText;
    this.driverIsApprovedTittle = driverIsApprovedTittle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDriverApprovedBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout params on the root element are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDriverApprovedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the inflated root, not the parent. attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_driver_approved, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDriverApprovedBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported after the block.
    int id;
    // Three lookups run in order; the first null stops the rest and names its id in the exception.
    missingId: {
      id = R.id.driver_is_approved_ok;
      Button driverIsApprovedOk = ViewBindings.findChildViewById(rootView, id);
      if (driverIsApprovedOk == null) {
        break missingId;
      }

      id = R.id.driver_is_approved_text;
      TextView driverIsApprovedText = ViewBindings.findChildViewById(rootView, id);
      if (driverIsApprovedText == null) {
        break missingId;
      }

      id = R.id.driver_is_approved_tittle;
      TextView driverIsApprovedTittle = ViewBindings.findChildViewById(rootView, id);
      if (driverIsApprovedTittle == null) {
        break missingId;
      }

      // The cast runs only after all three children were found; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new DialogDriverApprovedBinding((ConstraintLayout) rootView, driverIsApprovedOk,
          driverIsApprovedText, driverIsApprovedTittle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
