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
 * Binding for R.layout.main_fragment: a FrameLayout root holding one required image view.
 */
public final class MainFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgLoadFlow;

  private MainFragmentBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgLoadFlow) {
    this.rootView = rootView;
    this.imgLoadFlow = imgLoadFlow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a given parent only provides layout params.
    View root = inflater.inflate(R.layout.main_fragment, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block
    // and its ID is reported.
    int id;
    missingId: {
      id = R.id.img_load_flow;
      ImageView imgLoadFlow = ViewBindings.findChildViewById(rootView, id);
      if (imgLoadFlow == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new MainFragmentBinding((FrameLayout) rootView, imgLoadFlow);
    }
    // Reached only when the image is missing, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
