package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.core_ui.Progress;
import br.com.draririo.motorista.home.R;

/**
 * Holds the views of the notifications_list_progress layout. It is also bound through
 * NotificationsActivityBinding from the view found under R.id.progress_bar.
 */
public final class NotificationsListProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout idIncludeProgressDeliveryList;

  @NonNull
  public final TextView notificationProgressLabel;

  @NonNull
  public final Progress notificationsListProgress;

  private NotificationsListProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout idIncludeProgressDeliveryList,
      @NonNull TextView notificationProgressLabel, @NonNull Progress notificationsListProgress) {
    this.rootView = rootView;
    this.idIncludeProgressDeliveryList = idIncludeProgressDeliveryList;
    this.notificationProgressLabel = notificationProgressLabel;
    this.notificationsListProgress = notificationsListProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationsListProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationsListProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The returned root is the inflated ConstraintLayout.
    View root = inflater.inflate(R.layout.notifications_list_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationsListProgressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root doubles as idIncludeProgressDeliveryList. The cast runs first, so a wrong root
      // type fails before any lookup.
      ConstraintLayout idIncludeProgressDeliveryList = (ConstraintLayout) rootView;

      id = R.id.notification_progress_label;
      TextView notificationProgressLabel = ViewBindings.findChildViewById(rootView, id);
      if (notificationProgressLabel == null) {
        break missingId;
      }

      id = R.id.notifications_list_progress;
      // The view under this ID must be a core_ui Progress. Any other class fails on the cast.
      Progress notificationsListProgress = ViewBindings.findChildViewById(rootView, id);
      if (notificationsListProgress == null) {
        break missingId;
      }

      return new NotificationsListProgressBinding((ConstraintLayout) rootView,
          idIncludeProgressDeliveryList, notificationProgressLabel, notificationsListProgress);
    }
    // id still holds the ID of the first view that was not found, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
