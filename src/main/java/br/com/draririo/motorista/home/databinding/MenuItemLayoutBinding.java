package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * Binding for R.layout.menu_item_layout: a ConstraintLayout root with six required children, all
 * set once and never null afterwards.
 */
public final class MenuItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView menuItemIcon;

  @NonNull
  public final TextView menuItemText;

  @NonNull
  public final TextView newDeliveriesRedIcon;

  @NonNull
  public final TextView newDeliveriesRedWarning;

  @NonNull
  public final ImageView newDeliveriesRedWarningIcon;

  @NonNull
  public final View scoreGainsBottomline;

  private MenuItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView menuItemIcon, @NonNull TextView menuItemText,
      @NonNull TextView newDeliveriesRedIcon, @NonNull TextView newDeliveriesRedWarning,
      @NonNull ImageView newDeliveriesRedWarningIcon, @NonNull View scoreGainsBottomline) {
    this.rootView = rootView;
    this.menuItemIcon = menuItemIcon;
    this.menuItemText = menuItemText;
    this.newDeliveriesRedIcon = newDeliveriesRedIcon;
    this.newDeliveriesRedWarning = newDeliveriesRedWarning;
    this.newDeliveriesRedWarningIcon = newDeliveriesRedWarningIcon;
    this.scoreGainsBottomline = scoreGainsBottomline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached means a non-null parent only supplies layout params; attaching is left
    // to the check below.
    View root = inflater.inflate(R.layout.menu_item_layout, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block
    // and its ID is reported.
    int id;
    // Views are checked in this order and the first missing one is reported, so later missing
    // views go unnamed until it is added.
    missingId: {
      id = R.id.menu_item_icon;
      ImageView menuItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuItemIcon == null) {
        break missingId;
      }

      id = R.id.menu_item_text;
      TextView menuItemText = ViewBindings.findChildViewById(rootView, id);
      if (menuItemText == null) {
        break missingId;
      }

      // This ID must resolve to a TextView; another view type throws ClassCastException on
      // assignment.
      id = R.id.new_deliveries_red_icon;
      TextView newDeliveriesRedIcon = ViewBindings.findChildViewById(rootView, id);
      if (newDeliveriesRedIcon == null) {
        break missingId;
      }

      id = R.id.new_deliveries_red_warning;
      TextView newDeliveriesRedWarning = ViewBindings.findChildViewById(rootView, id);
      if (newDeliveriesRedWarning == null) {
        break missingId;
      }

      id = R.id.new_deliveries_red_warning_icon;
      ImageView newDeliveriesRedWarningIcon = ViewBindings.findChildViewById(rootView, id);
      if (newDeliveriesRedWarningIcon == null) {
        break missingId;
      }

      // Typed as plain View, so any view type with this ID is accepted.
      id = R.id.score_gains_bottomline;
      View scoreGainsBottomline = ViewBindings.findChildViewById(rootView, id);
      if (scoreGainsBottomline == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new MenuItemLayoutBinding((ConstraintLayout) rootView, menuItemIcon, menuItemText,
          newDeliveriesRedIcon, newDeliveriesRedWarning, newDeliveriesRedWarningIcon,
          scoreGainsBottomline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
