/*
 * Wraps the toolbar_availability layout, whose root is a Toolbar, and holds only that root; bind
 * checks for null and casts, with no child lookups.
 */
package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import br.com.draririo.motorista.home.R;

/**
 * This layout has no id-bearing children to expose, so only the root is held.
 */
public final class ToolbarAvailabilityBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  private ToolbarAvailabilityBinding(@NonNull Toolbar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarAvailabilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarAvailabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so root is the Toolbar; attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.toolbar_availability, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarAvailabilityBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced for Java callers, so a null view is rejected here with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException.
    return new ToolbarAvailabilityBinding((Toolbar) rootView);
  }
}
