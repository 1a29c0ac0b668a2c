package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * Holds the registration_item views. ctlRegistrationHubItem is the root itself, so it and getRoot
 * return the same view.
 */
public final class RegistrationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final ConstraintLayout ctlRegistrationHubItem;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ImageView registrationIcon;

  @NonNull
  public final TextView registrationItemTitle;

  @NonNull
  public final TextView registrationStatus;

  /**
   * Typed as plain View, so only View members are reachable without a cast.
   */
  @NonNull
  public final View viewRegsItem;

  private RegistrationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionIcon, @NonNull ConstraintLayout ctlRegistrationHubItem,
      @NonNull Guideline guideline4, @NonNull ImageView registrationIcon,
      @NonNull TextView registrationItemTitle, @NonNull TextView registrationStatus,
      @NonNull View viewRegsItem) {
    this.rootView = rootView;
    this.actionIcon = actionIcon;
    this.ctlRegistrationHubItem = ctlRegistrationHubItem;
    this.guideline4 = guideline4;
    this.registrationIcon = registrationIcon;
    this.registrationItemTitle = registrationItemTitle;
    this.registrationStatus = registrationStatus;
    this.viewRegsItem = viewRegsItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistrationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the inflater return the layout root, which bind casts.
    // Attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.registration_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.action_icon;
      ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      // findChildViewById skips the starting view, so the root is cast instead of looked up. id
      // still names action_icon, but this step never breaks.
      ConstraintLayout ctlRegistrationHubItem = (ConstraintLayout) rootView;

      id = R.id.guideline4;
      // A Guideline only positions other views, but bind still requires it.
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.registration_icon;
      ImageView registrationIcon = ViewBindings.findChildViewById(rootView, id);
      if (registrationIcon == null) {
        break missingId;
      }

      id = R.id.registration_item_title;
      TextView registrationItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (registrationItemTitle == null) {
        break missingId;
      }

      id = R.id.registration_status;
      TextView registrationStatus = ViewBindings.findChildViewById(rootView, id);
      if (registrationStatus == null) {
        break missingId;
      }

      id = R.id.view_regs_item;
      View viewRegsItem = ViewBindings.findChildViewById(rootView, id);
      if (viewRegsItem == null) {
        break missingId;
      }

      return new RegistrationItemBinding((ConstraintLayout) rootView, actionIcon,
          ctlRegistrationHubItem, guideline4, registrationIcon, registrationItemTitle,
          registrationStatus, viewRegsItem);
    }
    // Only the first missing view in field order is reported, and later lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
