package br.com.draririo.motorista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.draririo.motorista.R;

/**
 * This layout has no id-bearing children to expose, so only the root is held.
 */
public final class RootActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private RootActivityBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RootActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RootActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns this layout's own root for bind(); it is added to the parent
    // afterwards if asked.
    View root = inflater.inflate(R.layout.root_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RootActivityBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null root fails here with a clear message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails if the root is not a ConstraintLayout.
    return new RootActivityBinding((ConstraintLayout) rootView);
  }
}
