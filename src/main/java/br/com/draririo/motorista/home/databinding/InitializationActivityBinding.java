package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * Binding for initialization_activity with three required children under a ConstraintLayout root.
 */
public final class InitializationActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imgCarrinho;

  @NonNull
  public final RelativeLayout rlIcDeliveryIcon;

  private InitializationActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView12, @NonNull ImageView imgCarrinho,
      @NonNull RelativeLayout rlIcDeliveryIcon) {
    this.rootView = rootView;
    this.imageView12 = imageView12;
    this.imgCarrinho = imgCarrinho;
    this.rlIcDeliveryIcon = rlIcDeliveryIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InitializationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InitializationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.initialization_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InitializationActivityBinding bind(@NonNull View rootView) {
    // Lookups run in field order, so a layout missing both imageView12 and img_carrinho reports
    // only imageView12.
    int id;
    missingId: {
      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.img_carrinho;
      ImageView imgCarrinho = ViewBindings.findChildViewById(rootView, id);
      if (imgCarrinho == null) {
        break missingId;
      }

      id = R.id.rl_ic_delivery_icon;
      // The generic result is cast to RelativeLayout on assignment. If the layout declares this ID
      // on another view type, a ClassCastException is thrown, not the missing-view error.
      RelativeLayout rlIcDeliveryIcon = ViewBindings.findChildViewById(rootView, id);
      if (rlIcDeliveryIcon == null) {
        break missingId;
      }

      // All three children were found, so the only remaining failure is a root that is not a
      // ConstraintLayout.
      return new InitializationActivityBinding((ConstraintLayout) rootView, imageView12, imgCarrinho,
          rlIcDeliveryIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
