/*
 * Wraps the steper_fragment layout: inflate builds the view tree, and bind looks up the single
 * required ImageView by id and returns a binding that holds it with the ConstraintLayout root.
 */
package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * The loading step of the registration flow, with its animated image.
 */
public final class SteperFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgLoadRegisterFlow;

  private SteperFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgLoadRegisterFlow) {
    this.rootView = rootView;
    this.imgLoadRegisterFlow = imgLoadRegisterFlow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SteperFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SteperFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout's own root rather than
    // parent, while parent still supplies layout params; attachToParent true with a null parent
    // fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.steper_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SteperFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.img_load_register_flow;
      ImageView imgLoadRegisterFlow = ViewBindings.findChildViewById(rootView, id);
      if (imgLoadRegisterFlow == null) {
        // id already holds the id that was looked up, so the message after the block names the
        // missing view.
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new SteperFragmentBinding((ConstraintLayout) rootView, imgLoadRegisterFlow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
