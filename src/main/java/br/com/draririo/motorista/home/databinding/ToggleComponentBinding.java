/*
 * Wraps the toggle_component layout: inflate creates the tree, and bind looks up the ToggleButton
 * and its two TextViews in turn, each required, before building the binding around the
 * ConstraintLayout root.
 */
package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * A toggle with the texts shown for its on and off states.
 */
public final class ToggleComponentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToggleButton toggle;

  @NonNull
  public final TextView toggleOffText;

  @NonNull
  public final TextView toggleOnText;

  private ToggleComponentBinding(@NonNull ConstraintLayout rootView, @NonNull ToggleButton toggle, @NonNull TextView toggleOffText, @NonNull TextView toggleOnText) {
    this.rootView = rootView;
    this.toggle = toggle;
    this.toggleOffText = toggleOffText;
    this.toggleOnText = toggleOnText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToggleComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToggleComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout's root is what bind receives, while the parent, if any,
    // still gives it layout params; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.toggle_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToggleComponentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in field order, and the first absent view stops the block, so with toggle
      // present and toggle_off_text absent the message names toggle_off_text even if
      // toggle_on_text is also absent.
      id = R.id.toggle;
      ToggleButton toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.toggle_off_text;
      TextView toggleOffText = ViewBindings.findChildViewById(rootView, id);
      if (toggleOffText == null) {
        break missingId;
      }

      id = R.id.toggle_on_text;
      TextView toggleOnText = ViewBindings.findChildViewById(rootView, id);
      if (toggleOnText == null) {
        break missingId;
      }

      // All three views were found, and the root cast throws ClassCastException if the layout's
      // root is another type.
      return new ToggleComponentBinding((ConstraintLayout) rootView, toggle, toggleOffText, toggleOnText);
    }
    // Reached only through a break, and getResourceName turns id into its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
