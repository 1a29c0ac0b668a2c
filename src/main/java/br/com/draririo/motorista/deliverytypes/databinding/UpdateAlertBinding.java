package br.com.draririo.motorista.deliverytypes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.core_ui.Button;
import br.com.draririo.motorista.deliverytypes.R;

/**
 * Binds update_alert. updateAlert is the root ConstraintLayout itself. btnAtualizar is the core_ui
 * Button type, so a view of another class under that ID throws ClassCastException on assignment.
 */
public final class UpdateAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView atualizandoApp;

  @NonNull
  public final Button btnAtualizar;

  @NonNull
  public final ImageButton btnCloseUpdateAlert;

  @NonNull
  public final ConstraintLayout updateAlert;

  private UpdateAlertBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView atualizandoApp,
      @NonNull Button btnAtualizar, @NonNull ImageButton btnCloseUpdateAlert,
      @NonNull ConstraintLayout updateAlert) {
    this.rootView = rootView;
    this.atualizandoApp = atualizandoApp;
    this.btnAtualizar = btnAtualizar;
    this.btnCloseUpdateAlert = btnCloseUpdateAlert;
    this.updateAlert = updateAlert;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root. attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.update_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateAlertBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing required view.
    int id;
    // id keeps the last ID tried. After a break, it names the first missing view in field order.
    missingId: {
      id = R.id.atualizando_app;
      ImageView atualizandoApp = ViewBindings.findChildViewById(rootView, id);
      if (atualizandoApp == null) {
        break missingId;
      }

      id = R.id.btn_atualizar;
      Button btnAtualizar = ViewBindings.findChildViewById(rootView, id);
      if (btnAtualizar == null) {
        break missingId;
      }

      id = R.id.btn_close_update_alert;
      ImageButton btnCloseUpdateAlert = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseUpdateAlert == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById only searches children.
      // A root that is not a ConstraintLayout throws ClassCastException here, once the three
      // lookups have succeeded.
      ConstraintLayout updateAlert = (ConstraintLayout) rootView;

      return new UpdateAlertBinding((ConstraintLayout) rootView, atualizandoApp, btnAtualizar,
          btnCloseUpdateAlert, updateAlert);
    }
    // The message holds the full resource name, for example one ending in ":id/btn_atualizar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
