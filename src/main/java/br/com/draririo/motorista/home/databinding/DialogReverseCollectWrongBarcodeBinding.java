/*
 * Binds the dialog_reverse_collect_wrong_barcode layout, exposing its button and a TextView. Both
 * inflate overloads end in bind, which requires each view to exist below the root and the root to
 * be a ConstraintLayout. A missing view produces a NullPointerException whose message carries the
 * resource name. A root of another type produces a ClassCastException.
 */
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
 * The dialog shown for a barcode that is not the expected one.
 */
public final class DialogReverseCollectWrongBarcodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button barcodeWrongSize;

  @NonNull
  public final TextView dlgRegisterUnsuccessText;

  private DialogReverseCollectWrongBarcodeBinding(@NonNull ConstraintLayout rootView, @NonNull Button barcodeWrongSize, @NonNull TextView dlgRegisterUnsuccessText) {
    this.rootView = rootView;
    this.barcodeWrongSize = barcodeWrongSize;
    this.dlgRegisterUnsuccessText = dlgRegisterUnsuccessText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReverseCollectWrongBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReverseCollectWrongBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_reverse_collect_wrong_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReverseCollectWrongBarcodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Checked first; if it is missing, the second lookup never runs.
      id = R.id.barcode_wrong_size;
      Button barcodeWrongSize = ViewBindings.findChildViewById(rootView, id);
      if (barcodeWrongSize == null) {
        break missingId;
      }

      id = R.id.dlg_register_unsuccess_text;
      // The generic lookup is cast to TextView by this assignment, so a view of an unrelated class
      // under this id raises ClassCastException.
      TextView dlgRegisterUnsuccessText = ViewBindings.findChildViewById(rootView, id);
      if (dlgRegisterUnsuccessText == null) {
        break missingId;
      }

      return new DialogReverseCollectWrongBarcodeBinding((ConstraintLayout) rootView, barcodeWrongSize, dlgRegisterUnsuccessText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if only the TextView is missing, id still holds R.id.dlg_register_unsuccess_text,
    // so that name is the one reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
