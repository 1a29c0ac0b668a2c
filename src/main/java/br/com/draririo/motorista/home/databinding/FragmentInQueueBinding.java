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
 * Holds the views of the fragment_in_queue layout. All nine child fields are non-null once bind
 * succeeds.
 */
public final class FragmentInQueueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button exitQueueBtn;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView imgLoading;

  @NonNull
  public final TextView inQueueCheckInTime;

  @NonNull
  public final TextView inQueuePosition;

  @NonNull
  public final TextView inQueueSubtitle;

  @NonNull
  public final TextView inQueueWait;

  @NonNull
  public final ConstraintLayout loadingOverlay;

  @NonNull
  public final TextView titleInQueue;

  private FragmentInQueueBinding(@NonNull ConstraintLayout rootView, @NonNull Button exitQueueBtn,
      @NonNull ImageView icon, @NonNull ImageView imgLoading, @NonNull TextView inQueueCheckInTime,
      @NonNull TextView inQueuePosition, @NonNull TextView inQueueSubtitle,
      @NonNull TextView inQueueWait, @NonNull ConstraintLayout loadingOverlay,
      @NonNull TextView titleInQueue) {
    this.rootView = rootView;
    this.exitQueueBtn = exitQueueBtn;
    this.icon = icon;
    this.imgLoading = imgLoading;
    this.inQueueCheckInTime = inQueueCheckInTime;
    this.inQueuePosition = inQueuePosition;
    this.inQueueSubtitle = inQueueSubtitle;
    this.inQueueWait = inQueueWait;
    this.loadingOverlay = loadingOverlay;
    this.titleInQueue = titleInQueue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root is inflated with no parent, so it is not attached and gets no container layout
   * params.
   */
  @NonNull
  public static FragmentInQueueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the layout's root, not the parent, is returned. An
    // attachToParent of true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_in_queue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the nine views in a fixed order and stops at the first one absent. Later missing
   * views go unreported.
   */
  @NonNull
  public static FragmentInQueueBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.exit_queue_btn;
      Button exitQueueBtn = ViewBindings.findChildViewById(rootView, id);
      if (exitQueueBtn == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.img_loading;
      ImageView imgLoading = ViewBindings.findChildViewById(rootView, id);
      if (imgLoading == null) {
        break missingId;
      }

      id = R.id.in_queue_check_in_time;
      TextView inQueueCheckInTime = ViewBindings.findChildViewById(rootView, id);
      if (inQueueCheckInTime == null) {
        break missingId;
      }

      id = R.id.in_queue_position;
      TextView inQueuePosition = ViewBindings.findChildViewById(rootView, id);
      if (inQueuePosition == null) {
        break missingId;
      }

      id = R.id.in_queue_subtitle;
      TextView inQueueSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (inQueueSubtitle == null) {
        break missingId;
      }

      id = R.id.in_queue_wait;
      TextView inQueueWait = ViewBindings.findChildViewById(rootView, id);
      if (inQueueWait == null) {
        break missingId;
      }

      id = R.id.loading_overlay;
      // loading_overlay is a ConstraintLayout nested in the root. A different view type under this
      // ID fails the assignment with ClassCastException.
      ConstraintLayout loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      id = R.id.title_in_queue;
      TextView titleInQueue = ViewBindings.findChildViewById(rootView, id);
      if (titleInQueue == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. It runs only after every child lookup
      // succeeded.
      return new FragmentInQueueBinding((ConstraintLayout) rootView, exitQueueBtn, icon, imgLoading,
          inQueueCheckInTime, inQueuePosition, inQueueSubtitle, inQueueWait, loadingOverlay,
          titleInQueue);
    }
    // id holds the ID of the failed lookup. The message shows its "package:id/name" resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
