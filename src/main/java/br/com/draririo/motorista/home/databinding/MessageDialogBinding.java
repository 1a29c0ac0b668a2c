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
 * Binding for R.layout.message_dialog: a ConstraintLayout root with seven required children, plus
 * the root exposed a second time as messageDialog.
 */
public final class MessageDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeScndTransferNotification;

  @NonNull
  public final Button idButtonAction1;

  @NonNull
  public final Button idButtonAction2;

  @NonNull
  public final Button idButtonOk;

  @NonNull
  public final TextView messageContentId;

  @NonNull
  public final ConstraintLayout messageDialog;

  @NonNull
  public final ImageView messageImageId;

  @NonNull
  public final TextView messageTitleId;

  private MessageDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeScndTransferNotification, @NonNull Button idButtonAction1,
      @NonNull Button idButtonAction2, @NonNull Button idButtonOk,
      @NonNull TextView messageContentId, @NonNull ConstraintLayout messageDialog,
      @NonNull ImageView messageImageId, @NonNull TextView messageTitleId) {
    this.rootView = rootView;
    this.closeScndTransferNotification = closeScndTransferNotification;
    this.idButtonAction1 = idButtonAction1;
    this.idButtonAction2 = idButtonAction2;
    this.idButtonOk = idButtonOk;
    this.messageContentId = messageContentId;
    this.messageDialog = messageDialog;
    this.messageImageId = messageImageId;
    this.messageTitleId = messageTitleId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a non-null parent only supplies layout params for the root.
    View root = inflater.inflate(R.layout.message_dialog, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block
    // and its ID is reported.
    int id;
    // Lookups follow constructor order; the first missing view ends the block and is the only one
    // named.
    missingId: {
      id = R.id.close_scnd_transfer_notification;
      ImageView closeScndTransferNotification = ViewBindings.findChildViewById(rootView, id);
      if (closeScndTransferNotification == null) {
        break missingId;
      }

      id = R.id.id_button_action_1;
      Button idButtonAction1 = ViewBindings.findChildViewById(rootView, id);
      if (idButtonAction1 == null) {
        break missingId;
      }

      id = R.id.id_button_action_2;
      Button idButtonAction2 = ViewBindings.findChildViewById(rootView, id);
      if (idButtonAction2 == null) {
        break missingId;
      }

      id = R.id.id_button_ok;
      Button idButtonOk = ViewBindings.findChildViewById(rootView, id);
      if (idButtonOk == null) {
        break missingId;
      }

      id = R.id.message_content_id;
      TextView messageContentId = ViewBindings.findChildViewById(rootView, id);
      if (messageContentId == null) {
        break missingId;
      }

      // messageDialog is the root itself, not a looked-up child, so it has no missing-view check;
      // the cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout messageDialog = (ConstraintLayout) rootView;

      id = R.id.message_image_id;
      ImageView messageImageId = ViewBindings.findChildViewById(rootView, id);
      if (messageImageId == null) {
        break missingId;
      }

      id = R.id.message_title_id;
      TextView messageTitleId = ViewBindings.findChildViewById(rootView, id);
      if (messageTitleId == null) {
        break missingId;
      }

      // messageDialog and the root argument refer to the same view object.
      return new MessageDialogBinding((ConstraintLayout) rootView, closeScndTransferNotification,
          idButtonAction1, idButtonAction2, idButtonOk, messageContentId, messageDialog,
          messageImageId, messageTitleId);
    }
    // id still holds the ID whose lookup failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
