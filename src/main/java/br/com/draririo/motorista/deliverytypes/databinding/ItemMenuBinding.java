package br.com.draririo.motorista.deliverytypes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.deliverytypes.R;

/**
 * Holds the views of the item_menu layout. Every field is non-null once an instance exists,
 * because bind throws rather than build one with any required view absent.
 */
public final class ItemMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout groupMenuBlocked;

  @NonNull
  public final LinearLayout groupMenuConcluded;

  @NonNull
  public final LinearLayout groupMenuConfigurations;

  @NonNull
  public final LinearLayout groupMenuInformations;

  @NonNull
  public final LinearLayout groupMenuLogout;

  @NonNull
  public final LinearLayout groupMenuPosts;

  @NonNull
  public final LinearLayout groupMenuReport;

  @NonNull
  public final LinearLayout groupMenuWarnings;

  @NonNull
  public final ImageView iconItemMenuBlocked;

  @NonNull
  public final ImageView iconItemMenuConcluded;

  @NonNull
  public final ImageView iconItemMenuConfigurations;

  @NonNull
  public final ImageView iconItemMenuPosts;

  @NonNull
  public final View lineMessages;

  @NonNull
  public final TextView subMenuInformations;

  @NonNull
  public final TextView subMenuLogout;

  @NonNull
  public final TextView subMenuReport;

  @NonNull
  public final TextView subMenuWarnings;

  @NonNull
  public final TextView textItemMenuBlocked;

  @NonNull
  public final TextView textItemMenuConcluded;

  @NonNull
  public final TextView textItemMenuConfigurations;

  @NonNull
  public final TextView textItemMenuPosts;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private ItemMenuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout groupMenuBlocked,
      @NonNull LinearLayout groupMenuConcluded, @NonNull LinearLayout groupMenuConfigurations,
      @NonNull LinearLayout groupMenuInformations, @NonNull LinearLayout groupMenuLogout,
      @NonNull LinearLayout groupMenuPosts, @NonNull LinearLayout groupMenuReport,
      @NonNull LinearLayout groupMenuWarnings, @NonNull ImageView iconItemMenuBlocked,
      @NonNull ImageView iconItemMenuConcluded, @NonNull ImageView iconItemMenuConfigurations,
      @NonNull ImageView iconItemMenuPosts, @NonNull View lineMessages,
      @NonNull TextView subMenuInformations, @NonNull TextView subMenuLogout,
      @NonNull TextView subMenuReport, @NonNull TextView subMenuWarnings,
      @NonNull TextView textItemMenuBlocked, @NonNull TextView textItemMenuConcluded,
      @NonNull TextView textItemMenuConfigurations, @NonNull TextView textItemMenuPosts) {
    this.rootView = rootView;
    this.groupMenuBlocked = groupMenuBlocked;
    this.groupMenuConcluded = groupMenuConcluded;
    this.groupMenuConfigurations = groupMenuConfigurations;
    this.groupMenuInformations = groupMenuInformations;
    this.groupMenuLogout = groupMenuLogout;
    this.groupMenuPosts = groupMenuPosts;
    this.groupMenuReport = groupMenuReport;
    this.groupMenuWarnings = groupMenuWarnings;
    this.iconItemMenuBlocked = iconItemMenuBlocked;
    this.iconItemMenuConcluded = iconItemMenuConcluded;
    this.iconItemMenuConfigurations = iconItemMenuConfigurations;
    this.iconItemMenuPosts = iconItemMenuPosts;
    this.lineMessages = lineMessages;
    this.subMenuInformations = subMenuInformations;
    this.subMenuLogout = subMenuLogout;
    this.subMenuReport = subMenuReport;
    this.subMenuWarnings = subMenuWarnings;
    this.textItemMenuBlocked = textItemMenuBlocked;
    this.textItemMenuConcluded = textItemMenuConcluded;
    this.textItemMenuConfigurations = textItemMenuConfigurations;
    this.textItemMenuPosts = textItemMenuPosts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root, not the parent.
    // Passing parent still lets the root get layout params from it. Attaching, when asked for,
    // happens below.
    View root = inflater.inflate(R.layout.item_menu, parent, false);
    // attachToParent true requires a non-null parent; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in field order and stops at the first one missing. rootView must
   * be a LinearLayout; the cast in the constructor call only runs after every lookup has
   * succeeded.
   */
  @NonNull
  public static ItemMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing required view.
    int id;
    // id always holds the last ID tried, so after a break it names the missing view. Reordering
    // the lookups changes which view gets reported when several are missing.
    missingId: {
      id = R.id.group_menu_blocked;
      // findChildViewById searches only below rootView, never rootView itself, so none of these
      // IDs can match the root.
      LinearLayout groupMenuBlocked = ViewBindings.findChildViewById(rootView, id);
      if (groupMenuBlocked == null) {
        break missingId;
      }

      id = R.id.group_menu_concluded;
      LinearLayout groupMenuConcluded = ViewBindings.findChildViewById(rootView, id);
      if (groupMenuConcluded == null) {
        break missingId;
      }

      id = R.id.group_menu_configurations;
      LinearLayout groupMenuConfigurations = ViewBindings.findChildViewById(rootView, id);
      if (groupMenuConfigurations == null) {
        break missingId;
      }

      id = R.id.group_menu_informations;
      LinearLayout groupMenuInformations = ViewBindings.findChildViewById(rootView, id);
      if (groupMenuInformations == null) {
        break missingId;
      }

      id = R.id.group_menu_logout;
      LinearLayout groupMenuLogout = ViewBindings.findChildViewById(rootView, id);
      if (groupMenuLogout == null) {
        break missingId;
      }

      id = R.id.group_menu_posts;
      LinearLayout groupMenuPosts = ViewBindings.findChildViewById(rootView, id);
      if (groupMenuPosts == null) {
        break missingId;
      }

      id = R.id.group_menu_report;
      LinearLayout groupMenuReport = ViewBindings.findChildViewById(rootView, id);
      if (groupMenuReport == null) {
        break missingId;
      }

      id = R.id.group_menu_warnings;
      LinearLayout groupMenuWarnings = ViewBindings.findChildViewById(rootView, id);
      if (groupMenuWarnings == null) {
        break missingId;
      }

      id = R.id.icon_item_menu_blocked;
      ImageView iconItemMenuBlocked = ViewBindings.findChildViewById(rootView, id);
      if (iconItemMenuBlocked == null) {
        break missingId;
      }

      id = R.id.icon_item_menu_concluded;
      ImageView iconItemMenuConcluded = ViewBindings.findChildViewById(rootView, id);
      if (iconItemMenuConcluded == null) {
        break missingId;
      }

      id = R.id.icon_item_menu_configurations;
      ImageView iconItemMenuConfigurations = ViewBindings.findChildViewById(rootView, id);
      if (iconItemMenuConfigurations == null) {
        break missingId;
      }

      id = R.id.icon_item_menu_posts;
      ImageView iconItemMenuPosts = ViewBindings.findChildViewById(rootView, id);
      if (iconItemMenuPosts == null) {
        break missingId;
      }

      id = R.id.line_messages;
      View lineMessages = ViewBindings.findChildViewById(rootView, id);
      if (lineMessages == null) {
        break missingId;
      }

      id = R.id.sub_menu_informations;
      TextView subMenuInformations = ViewBindings.findChildViewById(rootView, id);
      if (subMenuInformations == null) {
        break missingId;
      }

      id = R.id.sub_menu_logout;
      TextView subMenuLogout = ViewBindings.findChildViewById(rootView, id);
      if (subMenuLogout == null) {
        break missingId;
      }

      id = R.id.sub_menu_report;
      TextView subMenuReport = ViewBindings.findChildViewById(rootView, id);
      if (subMenuReport == null) {
        break missingId;
      }

      id = R.id.sub_menu_warnings;
      TextView subMenuWarnings = ViewBindings.findChildViewById(rootView, id);
      if (subMenuWarnings == null) {
        break missingId;
      }

      id = R.id.text_item_menu_blocked;
      TextView textItemMenuBlocked = ViewBindings.findChildViewById(rootView, id);
      if (textItemMenuBlocked == null) {
        break missingId;
      }

      id = R.id.text_item_menu_concluded;
      TextView textItemMenuConcluded = ViewBindings.findChildViewById(rootView, id);
      if (textItemMenuConcluded == null) {
        break missingId;
      }

      id = R.id.text_item_menu_configurations;
      TextView textItemMenuConfigurations = ViewBindings.findChildViewById(rootView, id);
      if (textItemMenuConfigurations == null) {
        break missingId;
      }

      id = R.id.text_item_menu_posts;
      TextView textItemMenuPosts = ViewBindings.findChildViewById(rootView, id);
      if (textItemMenuPosts == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, not the missing-view
      // exception below.
      return new ItemMenuBinding((LinearLayout) rootView, groupMenuBlocked, groupMenuConcluded,
          groupMenuConfigurations, groupMenuInformations, groupMenuLogout, groupMenuPosts,
          groupMenuReport, groupMenuWarnings, iconItemMenuBlocked, iconItemMenuConcluded,
          iconItemMenuConfigurations, iconItemMenuPosts, lineMessages, subMenuInformations,
          subMenuLogout, subMenuReport, subMenuWarnings, textItemMenuBlocked, textItemMenuConcluded,
          textItemMenuConfigurations, textItemMenuPosts);
    }
    // getResourceName returns the full "package:type/entry" name, such as one ending in
    // ":id/group_menu_blocked" when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the readable resource name rather than the raw integer ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
