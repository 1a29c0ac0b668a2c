package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * Holds the views of the notifications_list_toolbar layout, whose root is a Toolbar. It is also
 * bound by NotificationsActivityBinding from the view under R.id.toolbar.
 */
public final class NotificationsListToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageButton imgReturnNotification;

  @NonNull
  public final TextView toolbarCountClean;

  @NonNull
  public final Toolbar toolbarNotificationsActivity;

  @NonNull
  public final TextView toolbarTitleNotification;

  private NotificationsListToolbarBinding(@NonNull Toolbar rootView,
      @NonNull ImageButton imgReturnNotification, @NonNull TextView toolbarCountClean,
      @NonNull Toolbar toolbarNotificationsActivity,
      @NonNull TextView toolbarTitleNotification) {
    this.rootView = rootView;
    this.imgReturnNotification = imgReturnNotification;
    this.toolbarCountClean = toolbarCountClean;
    this.toolbarNotificationsActivity = toolbarNotificationsActivity;
    this.toolbarTitleNotification = toolbarTitleNotification;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationsListToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationsListToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done separately so bind receives the
    // Toolbar root.
    View root = inflater.inflate(R.layout.notifications_list_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationsListToolbarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.img_return_notification;
      // The back control must be an ImageButton. Another view class with this ID fails on the
      // cast.
      ImageButton imgReturnNotification = ViewBindings.findChildViewById(rootView, id);
      if (imgReturnNotification == null) {
        break missingId;
      }

      id = R.id.toolbar_count_clean;
      TextView toolbarCountClean = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCountClean == null) {
        break missingId;
      }

      // The root is reused as toolbarNotificationsActivity. It is cast only after two lookups, so
      // a missing view is reported before a wrong root type.
      Toolbar toolbarNotificationsActivity = (Toolbar) rootView;

      id = R.id.toolbar_title_notification;
      TextView toolbarTitleNotification = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleNotification == null) {
        break missingId;
      }

      return new NotificationsListToolbarBinding((Toolbar) rootView, imgReturnNotification,
          toolbarCountClean, toolbarNotificationsActivity, toolbarTitleNotification);
    }
    // id holds the first missing view's ID. The NullPointerException names it in full form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
