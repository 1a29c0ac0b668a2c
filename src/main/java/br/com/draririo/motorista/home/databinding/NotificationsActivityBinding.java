package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * Holds the notifications_activity views, plus nested bindings for the two included layouts
 * (progress and toolbar).
 */
public final class NotificationsActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mainNotificationActivity;

  @NonNull
  public final RecyclerView notificationList;

  @NonNull
  public final NotificationsListProgressBinding progressBar;

  @NonNull
  public final NotificationsListToolbarBinding toolbar;

  private NotificationsActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mainNotificationActivity,
      @NonNull RecyclerView notificationList,
      @NonNull NotificationsListProgressBinding progressBar,
      @NonNull NotificationsListToolbarBinding toolbar) {
    this.rootView = rootView;
    this.mainNotificationActivity = mainNotificationActivity;
    this.notificationList = notificationList;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notifications_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationsActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout fails before
      // any missing view is reported.
      ConstraintLayout mainNotificationActivity = (ConstraintLayout) rootView;

      id = R.id.notification_list;
      RecyclerView notificationList = ViewBindings.findChildViewById(rootView, id);
      if (notificationList == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // Fetched as a plain View because it is the root of an included layout. Its own children are
      // checked by the nested bind.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // A missing child inside the included layout throws from
      // NotificationsListProgressBinding.bind and names that child's ID, not progress_bar.
      NotificationsListProgressBinding binding_progressBar = NotificationsListProgressBinding.bind(progressBar);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The same applies to the toolbar. The view found under R.id.toolbar must also be a Toolbar,
      // or the nested bind's cast fails.
      NotificationsListToolbarBinding binding_toolbar = NotificationsListToolbarBinding.bind(toolbar);

      return new NotificationsActivityBinding((ConstraintLayout) rootView, mainNotificationActivity,
          notificationList, binding_progressBar, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
