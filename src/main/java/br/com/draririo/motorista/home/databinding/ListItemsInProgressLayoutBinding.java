package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * Binding for R.layout.list_items_in_progress_layout: a LinearLayout root with eleven required
 * children, each set once and never null afterwards.
 */
public final class ListItemsInProgressLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deliveryCheck;

  @NonNull
  public final TextView deliveryHour;

  @NonNull
  public final ConstraintLayout deliveryLayoutButton;

  @NonNull
  public final ImageView dividerImageView;

  @NonNull
  public final Button doDelivery;

  @NonNull
  public final TextView editSubtitleTextView;

  @NonNull
  public final TextView editTitleTextView;

  @NonNull
  public final LinearLayout inProgressItem;

  @NonNull
  public final ImageView lineView;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final Button startButton;

  private ListItemsInProgressLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView deliveryCheck, @NonNull TextView deliveryHour,
      @NonNull ConstraintLayout deliveryLayoutButton, @NonNull ImageView dividerImageView,
      @NonNull Button doDelivery, @NonNull TextView editSubtitleTextView,
      @NonNull TextView editTitleTextView, @NonNull LinearLayout inProgressItem,
      @NonNull ImageView lineView, @NonNull TextView orderNumber, @NonNull Button startButton) {
    this.rootView = rootView;
    this.deliveryCheck = deliveryCheck;
    this.deliveryHour = deliveryHour;
    this.deliveryLayoutButton = deliveryLayoutButton;
    this.dividerImageView = dividerImageView;
    this.doDelivery = doDelivery;
    this.editSubtitleTextView = editSubtitleTextView;
    this.editTitleTextView = editTitleTextView;
    this.inProgressItem = inProgressItem;
    this.lineView = lineView;
    this.orderNumber = orderNumber;
    this.startButton = startButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemsInProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemsInProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a non-null parent only supplies layout params, and attaching is
    // done below.
    View root = inflater.inflate(R.layout.list_items_in_progress_layout, parent, false);
    // A null parent here throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemsInProgressLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block
    // and its ID is reported.
    int id;
    // Children are checked in this fixed order; if several are missing, the exception names only
    // the first one reached.
    missingId: {
      id = R.id.delivery_check;
      ImageView deliveryCheck = ViewBindings.findChildViewById(rootView, id);
      if (deliveryCheck == null) {
        break missingId;
      }

      id = R.id.delivery_hour;
      TextView deliveryHour = ViewBindings.findChildViewById(rootView, id);
      if (deliveryHour == null) {
        break missingId;
      }

      id = R.id.delivery_layout_button;
      ConstraintLayout deliveryLayoutButton = ViewBindings.findChildViewById(rootView, id);
      if (deliveryLayoutButton == null) {
        break missingId;
      }

      id = R.id.dividerImageView;
      ImageView dividerImageView = ViewBindings.findChildViewById(rootView, id);
      if (dividerImageView == null) {
        break missingId;
      }

      id = R.id.do_delivery;
      Button doDelivery = ViewBindings.findChildViewById(rootView, id);
      if (doDelivery == null) {
        break missingId;
      }

      id = R.id.editSubtitleTextView;
      TextView editSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (editSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.editTitleTextView;
      TextView editTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (editTitleTextView == null) {
        break missingId;
      }

      // This inner LinearLayout is looked up as a child and is a separate view from the root,
      // which findChildViewById does not match.
      id = R.id.in_progress_item;
      LinearLayout inProgressItem = ViewBindings.findChildViewById(rootView, id);
      if (inProgressItem == null) {
        break missingId;
      }

      id = R.id.lineView;
      ImageView lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.order_number;
      TextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.start_button;
      // Types must agree with the layout: a view with this ID that is not a Button fails with
      // ClassCastException.
      Button startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout or this cast throws.
      return new ListItemsInProgressLayoutBinding((LinearLayout) rootView, deliveryCheck,
          deliveryHour, deliveryLayoutButton, dividerImageView, doDelivery, editSubtitleTextView,
          editTitleTextView, inProgressItem, lineView, orderNumber, startButton);
    }
    // The ID left in id is the one whose lookup failed, so its resource name points to the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
