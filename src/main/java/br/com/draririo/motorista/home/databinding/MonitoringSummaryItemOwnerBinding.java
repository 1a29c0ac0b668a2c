package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * Binds one row of monitoring_summary_item_owner. The row root doubles as
 * constraintLayoutTrackCafItem.
 */
public final class MonitoringSummaryItemOwnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutTrackCafItem;

  @NonNull
  public final ImageView trackCafItemActionIcon;

  @NonNull
  public final TextView trackCafItemQuantity;

  @NonNull
  public final TextView trackCafItemText;

  @NonNull
  public final ImageView trckCafItemImage;

  private MonitoringSummaryItemOwnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutTrackCafItem,
      @NonNull ImageView trackCafItemActionIcon, @NonNull TextView trackCafItemQuantity,
      @NonNull TextView trackCafItemText, @NonNull ImageView trckCafItemImage) {
    this.rootView = rootView;
    this.constraintLayoutTrackCafItem = constraintLayoutTrackCafItem;
    this.trackCafItemActionIcon = trackCafItemActionIcon;
    this.trackCafItemQuantity = trackCafItemQuantity;
    this.trackCafItemText = trackCafItemText;
    this.trckCafItemImage = trckCafItemImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonitoringSummaryItemOwnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonitoringSummaryItemOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, and addView runs only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.monitoring_summary_item_owner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonitoringSummaryItemOwnerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is taken as this field rather than searched for among the children. So getRoot
      // and constraintLayoutTrackCafItem return the same view, and a non-ConstraintLayout root
      // throws ClassCastException here, before any child lookup.
      ConstraintLayout constraintLayoutTrackCafItem = (ConstraintLayout) rootView;

      // The lookups run in a fixed order and stop at the first absent child. A row missing two
      // views reports only the earlier one.
      id = R.id.track_caf_item_action_icon;
      ImageView trackCafItemActionIcon = ViewBindings.findChildViewById(rootView, id);
      if (trackCafItemActionIcon == null) {
        break missingId;
      }

      id = R.id.track_caf_item_quantity;
      TextView trackCafItemQuantity = ViewBindings.findChildViewById(rootView, id);
      if (trackCafItemQuantity == null) {
        break missingId;
      }

      id = R.id.track_caf_item_text;
      TextView trackCafItemText = ViewBindings.findChildViewById(rootView, id);
      if (trackCafItemText == null) {
        break missingId;
      }

      id = R.id.trck_caf_item_image;
      ImageView trckCafItemImage = ViewBindings.findChildViewById(rootView, id);
      if (trckCafItemImage == null) {
        break missingId;
      }

      return new MonitoringSummaryItemOwnerBinding((ConstraintLayout) rootView,
          constraintLayoutTrackCafItem, trackCafItemActionIcon, trackCafItemQuantity,
          trackCafItemText, trckCafItemImage);
    }
    // id still holds the value whose lookup failed when the block was left by break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
