package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * Holds the views of dialog_clear_notification. bind builds it only when every view is present, so
 * its fields are never null.
 */
public final class DialogClearNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout buttonsFailLayout;

  @NonNull
  public final Button cancelClearNotification;

  @NonNull
  public final Button confirmClearNotification;

  @NonNull
  public final ImageView iconNotification;

  @NonNull
  public final TextView txtDialogClearNotification;

  private DialogClearNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttonsFailLayout, @NonNull Button cancelClearNotification,
      @NonNull Button confirmClearNotification, @NonNull ImageView iconNotification,
      @NonNull TextView txtDialogClearNotification) {
    this.rootView = rootView;
    this.buttonsFailLayout = buttonsFailLayout;
    this.cancelClearNotification = cancelClearNotification;
    this.confirmClearNotification = confirmClearNotification;
    this.iconNotification = iconNotification;
    this.txtDialogClearNotification = txtDialogClearNotification;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClearNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClearNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's own root; attaching is done
    // explicitly below.
    View root = inflater.inflate(R.layout.dialog_clear_notification, parent, false);
    // A non-null parent is required whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClearNotificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path while id still
    // names that view.
    missingId: {
      id = R.id.buttons_fail_layout;
      ConstraintLayout buttonsFailLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsFailLayout == null) {
        break missingId;
      }

      id = R.id.cancel_clear_notification;
      Button cancelClearNotification = ViewBindings.findChildViewById(rootView, id);
      if (cancelClearNotification == null) {
        break missingId;
      }

      id = R.id.confirm_clear_notification;
      Button confirmClearNotification = ViewBindings.findChildViewById(rootView, id);
      if (confirmClearNotification == null) {
        break missingId;
      }

      id = R.id.icon_notification;
      ImageView iconNotification = ViewBindings.findChildViewById(rootView, id);
      if (iconNotification == null) {
        break missingId;
      }

      id = R.id.txt_dialog_clear_notification;
      TextView txtDialogClearNotification = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogClearNotification == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new DialogClearNotificationBinding((ConstraintLayout) rootView, buttonsFailLayout,
          cancelClearNotification, confirmClearNotification, iconNotification,
          txtDialogClearNotification);
    }
    // Only the first missing id in lookup order appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
