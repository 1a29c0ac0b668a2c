package br.com.draririo.motorista.deliverytypes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.deliverytypes.R;

/**
 * Two required ImageButtons under a LinearLayout root, which is also exposed as buttonsShareds.
 */
public final class DeliveryInfosButtonSharedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonsShareds;

  @NonNull
  public final ImageButton copyInfosText;

  @NonNull
  public final ImageButton shareTextInfos;

  private DeliveryInfosButtonSharedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonsShareds, @NonNull ImageButton copyInfosText,
      @NonNull ImageButton shareTextInfos) {
    this.rootView = rootView;
    this.buttonsShareds = buttonsShareds;
    this.copyInfosText = copyInfosText;
    this.shareTextInfos = shareTextInfos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryInfosButtonSharedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryInfosButtonSharedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflate keeps the layout root as the result; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.delivery_infos_button_shared, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryInfosButtonSharedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast rather than found by id; a root other than LinearLayout throws ClassCastException.
      LinearLayout buttonsShareds = (LinearLayout) rootView;

      // Order matters for errors: if both buttons are missing, only copy_infos_text is reported.
      id = R.id.copy_infos_text;
      ImageButton copyInfosText = ViewBindings.findChildViewById(rootView, id);
      if (copyInfosText == null) {
        break missingId;
      }

      id = R.id.share_text_infos;
      ImageButton shareTextInfos = ViewBindings.findChildViewById(rootView, id);
      if (shareTextInfos == null) {
        break missingId;
      }

      return new DeliveryInfosButtonSharedBinding((LinearLayout) rootView, buttonsShareds,
          copyInfosText, shareTextInfos);
    }
    // id holds the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
