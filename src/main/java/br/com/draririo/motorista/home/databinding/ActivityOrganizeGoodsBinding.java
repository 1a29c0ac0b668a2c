/*
 * Wraps the organize-goods layout and exposes only its ConstraintLayout root. There are no child
 * lookups, so bind cannot fail on a missing view, only on a null root or a root of another type.
 */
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
 * This layout has no id-bearing children to expose, so only the root is held.
 */
public final class ActivityOrganizeGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityOrganizeGoodsBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrganizeGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrganizeGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the layout root, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.activity_organize_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrganizeGoodsBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView instead of later, at first use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityOrganizeGoodsBinding((ConstraintLayout) rootView);
  }
}
