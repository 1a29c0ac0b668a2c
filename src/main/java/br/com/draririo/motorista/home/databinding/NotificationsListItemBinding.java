package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * Holds the views of the notifications_list_item layout, whose root is a FrameLayout that also
 * serves as cardNotificationsListFrame.
 */
public final class NotificationsListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView bodyNotifications;

  @NonNull
  public final CardView cardNotifications;

  @NonNull
  public final FrameLayout cardNotificationsListFrame;

  @NonNull
  public final ImageView iconNotification;

  @NonNull
  public final TextView titleNotifications;

  private NotificationsListItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView bodyNotifications, @NonNull CardView cardNotifications,
      @NonNull FrameLayout cardNotificationsListFrame, @NonNull ImageView iconNotification,
      @NonNull TextView titleNotifications) {
    this.rootView = rootView;
    this.bodyNotifications = bodyNotifications;
    this.cardNotifications = cardNotifications;
    this.cardNotificationsListFrame = cardNotificationsListFrame;
    this.iconNotification = iconNotification;
    this.titleNotifications = titleNotifications;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent affects only layout params, and the returned root is
    // the item's own FrameLayout.
    View root = inflater.inflate(R.layout.notifications_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationsListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first missing view. The thrown message then names that ID.
    missingId: {
      id = R.id.body_notifications;
      TextView bodyNotifications = ViewBindings.findChildViewById(rootView, id);
      if (bodyNotifications == null) {
        break missingId;
      }

      id = R.id.card_notifications;
      // findChildViewById searches the whole subtree under the root, so the card need not be a
      // direct child.
      CardView cardNotifications = ViewBindings.findChildViewById(rootView, id);
      if (cardNotifications == null) {
        break missingId;
      }

      // The root cast runs after the body and card lookups. A missing body or card view is
      // reported before a wrong root type.
      FrameLayout cardNotificationsListFrame = (FrameLayout) rootView;

      id = R.id.icon_notification;
      ImageView iconNotification = ViewBindings.findChildViewById(rootView, id);
      if (iconNotification == null) {
        break missingId;
      }

      id = R.id.title_notifications;
      TextView titleNotifications = ViewBindings.findChildViewById(rootView, id);
      if (titleNotifications == null) {
        break missingId;
      }

      return new NotificationsListItemBinding((FrameLayout) rootView, bodyNotifications,
          cardNotifications, cardNotificationsListFrame, iconNotification, titleNotifications);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
