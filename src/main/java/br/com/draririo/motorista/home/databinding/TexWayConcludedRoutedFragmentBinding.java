package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.draririo.motorista.home.R;

/**
 * This layout exposes no child views by id, so the binding holds only the root.
 */
public final class TexWayConcludedRoutedFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private TexWayConcludedRoutedFragmentBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TexWayConcludedRoutedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TexWayConcludedRoutedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tex_way_concluded_routed_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TexWayConcludedRoutedFragmentBinding bind(@NonNull View rootView) {
    // No lookup here would dereference rootView, so null is rejected explicitly. The cast below
    // also requires the root to be a ConstraintLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TexWayConcludedRoutedFragmentBinding((ConstraintLayout) rootView);
  }
}
