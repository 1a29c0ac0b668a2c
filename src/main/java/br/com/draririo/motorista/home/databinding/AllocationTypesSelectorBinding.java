package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * Binds the three selector cards (back, front, mid) of R.layout.allocation_types_selector, each
 * with its RelativeLayout and TextView. All nine views are required.
 */
public final class AllocationTypesSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView selectorBack;

  @NonNull
  public final RelativeLayout selectorBackRelative;

  @NonNull
  public final TextView selectorBackText;

  @NonNull
  public final CardView selectorFront;

  @NonNull
  public final RelativeLayout selectorFrontRelative;

  @NonNull
  public final TextView selectorFrontText;

  @NonNull
  public final CardView selectorMid;

  @NonNull
  public final RelativeLayout selectorMidRelative;

  @NonNull
  public final TextView selectorMidText;

  private AllocationTypesSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView selectorBack, @NonNull RelativeLayout selectorBackRelative,
      @NonNull TextView selectorBackText, @NonNull CardView selectorFront,
      @NonNull RelativeLayout selectorFrontRelative, @NonNull TextView selectorFrontText,
      @NonNull CardView selectorMid, @NonNull RelativeLayout selectorMidRelative,
      @NonNull TextView selectorMidText) {
    this.rootView = rootView;
    this.selectorBack = selectorBack;
    this.selectorBackRelative = selectorBackRelative;
    this.selectorBackText = selectorBackText;
    this.selectorFront = selectorFront;
    this.selectorFrontRelative = selectorFrontRelative;
    this.selectorFrontText = selectorFrontText;
    this.selectorMid = selectorMid;
    this.selectorMidRelative = selectorMidRelative;
    this.selectorMidText = selectorMidText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllocationTypesSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from inflation, so layout_ attributes on the
    // root are dropped until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllocationTypesSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the inflated root. With true it would return parent, and bind
    // would search the wrong view.
    View root = inflater.inflate(R.layout.allocation_types_selector, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllocationTypesSelectorBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so after a break it names the first view not found,
    // checked back, front, then mid.
    int id;
    missingId: {
      id = R.id.selector_back;
      // findChildViewById searches only the descendants of rootView, never rootView itself.
      CardView selectorBack = ViewBindings.findChildViewById(rootView, id);
      if (selectorBack == null) {
        break missingId;
      }

      id = R.id.selector_back_relative;
      RelativeLayout selectorBackRelative = ViewBindings.findChildViewById(rootView, id);
      if (selectorBackRelative == null) {
        break missingId;
      }

      id = R.id.selector_back_text;
      TextView selectorBackText = ViewBindings.findChildViewById(rootView, id);
      if (selectorBackText == null) {
        break missingId;
      }

      id = R.id.selector_front;
      CardView selectorFront = ViewBindings.findChildViewById(rootView, id);
      if (selectorFront == null) {
        break missingId;
      }

      id = R.id.selector_front_relative;
      RelativeLayout selectorFrontRelative = ViewBindings.findChildViewById(rootView, id);
      if (selectorFrontRelative == null) {
        break missingId;
      }

      id = R.id.selector_front_text;
      TextView selectorFrontText = ViewBindings.findChildViewById(rootView, id);
      if (selectorFrontText == null) {
        break missingId;
      }

      id = R.id.selector_mid;
      CardView selectorMid = ViewBindings.findChildViewById(rootView, id);
      if (selectorMid == null) {
        break missingId;
      }

      id = R.id.selector_mid_relative;
      RelativeLayout selectorMidRelative = ViewBindings.findChildViewById(rootView, id);
      if (selectorMidRelative == null) {
        break missingId;
      }

      id = R.id.selector_mid_text;
      TextView selectorMidText = ViewBindings.findChildViewById(rootView, id);
      if (selectorMidText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new AllocationTypesSelectorBinding((ConstraintLayout) rootView, selectorBack,
          selectorBackRelative, selectorBackText, selectorFront, selectorFrontRelative,
          selectorFrontText, selectorMid, selectorMidRelative, selectorMidText);
    }
    // getResourceName turns the int id into a package:id/name string so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
