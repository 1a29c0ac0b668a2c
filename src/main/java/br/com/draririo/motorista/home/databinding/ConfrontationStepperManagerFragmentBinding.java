package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * Binding for confrontation_stepper_manager_fragment, whose FrameLayout root holds one required
 * image.
 */
public final class ConfrontationStepperManagerFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgLoadFlow;

  private ConfrontationStepperManagerFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgLoadFlow) {
    this.rootView = rootView;
    this.imgLoadFlow = imgLoadFlow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfrontationStepperManagerFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfrontationStepperManagerFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent's layout parameters apply without attaching. Adding to the parent happens below
    // only when asked, and passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.confrontation_stepper_manager_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfrontationStepperManagerFragmentBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_load_flow;
      ImageView imgLoadFlow = ViewBindings.findChildViewById(rootView, id);
      if (imgLoadFlow == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new ConfrontationStepperManagerFragmentBinding((FrameLayout) rootView, imgLoadFlow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
