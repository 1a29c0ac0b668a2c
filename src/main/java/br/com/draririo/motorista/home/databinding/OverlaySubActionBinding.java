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

import br.com.draririo.motorista.home.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binding for overlay_sub_action; darkBackground and getRoot() are the same ConstraintLayout
 * object.
 */
public final class OverlaySubActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView collectionFilterFabLabel;

  @NonNull
  public final TextView collectionFilterFabTour;

  @NonNull
  public final ConstraintLayout darkBackground;

  @NonNull
  public final TextView deliveryFilterFabLabel;

  @NonNull
  public final TextView failedFilterFabLabel;

  @NonNull
  public final FloatingActionButton filterCollect;

  @NonNull
  public final FloatingActionButton filterDelivery;

  @NonNull
  public final FloatingActionButton filterFab;

  @NonNull
  public final FloatingActionButton filterFailed;

  @NonNull
  public final FloatingActionButton filterNotified;

  @NonNull
  public final FloatingActionButton filterTour;

  @NonNull
  public final FloatingActionButton nearbyDeliveriesFab;

  @NonNull
  public final TextView notificationActionCount;

  @NonNull
  public final TextView notifiedFilterFabLabel;

  @NonNull
  public final TextView routesFilterFabLabel;

  private OverlaySubActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView collectionFilterFabLabel, @NonNull TextView collectionFilterFabTour,
      @NonNull ConstraintLayout darkBackground, @NonNull TextView deliveryFilterFabLabel,
      @NonNull TextView failedFilterFabLabel, @NonNull FloatingActionButton filterCollect,
      @NonNull FloatingActionButton filterDelivery, @NonNull FloatingActionButton filterFab,
      @NonNull FloatingActionButton filterFailed, @NonNull FloatingActionButton filterNotified,
      @NonNull FloatingActionButton filterTour,
      @NonNull FloatingActionButton nearbyDeliveriesFab,
      @NonNull TextView notificationActionCount, @NonNull TextView notifiedFilterFabLabel,
      @NonNull TextView routesFilterFabLabel) {
    this.rootView = rootView;
    this.collectionFilterFabLabel = collectionFilterFabLabel;
    this.collectionFilterFabTour = collectionFilterFabTour;
    this.darkBackground = darkBackground;
    this.deliveryFilterFabLabel = deliveryFilterFabLabel;
    this.failedFilterFabLabel = failedFilterFabLabel;
    this.filterCollect = filterCollect;
    this.filterDelivery = filterDelivery;
    this.filterFab = filterFab;
    this.filterFailed = filterFailed;
    this.filterNotified = filterNotified;
    this.filterTour = filterTour;
    this.nearbyDeliveriesFab = nearbyDeliveriesFab;
    this.notificationActionCount = notificationActionCount;
    this.notifiedFilterFabLabel = notifiedFilterFabLabel;
    this.routesFilterFabLabel = routesFilterFabLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverlaySubActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverlaySubActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; with attachToParent true it must be non-null,
    // and addView then places the root after the parent's existing children.
    View root = inflater.inflate(R.layout.overlay_sub_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every field is non-null on return; any absent view aborts the whole bind.
   */
  @NonNull
  public static OverlaySubActionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Fourteen child lookups run in the order written; with several ids absent, only the first in
    // this order is named in the message.
    missingId: {
      id = R.id.collection_filter_fab_label;
      TextView collectionFilterFabLabel = ViewBindings.findChildViewById(rootView, id);
      if (collectionFilterFabLabel == null) {
        break missingId;
      }

      id = R.id.collection_filter_fab_tour;
      TextView collectionFilterFabTour = ViewBindings.findChildViewById(rootView, id);
      if (collectionFilterFabTour == null) {
        break missingId;
      }

      // The cast sits after the two label lookups, so a wrong root type shows as
      // ClassCastException only once collection_filter_fab_label and collection_filter_fab_tour
      // were found; if either is missing, the NullPointerException comes first. Moving the cast
      // changes which failure appears first.
      ConstraintLayout darkBackground = (ConstraintLayout) rootView;

      id = R.id.delivery_filter_fab_label;
      TextView deliveryFilterFabLabel = ViewBindings.findChildViewById(rootView, id);
      if (deliveryFilterFabLabel == null) {
        break missingId;
      }

      id = R.id.failed_filter_fab_label;
      TextView failedFilterFabLabel = ViewBindings.findChildViewById(rootView, id);
      if (failedFilterFabLabel == null) {
        break missingId;
      }

      id = R.id.filter_collect;
      FloatingActionButton filterCollect = ViewBindings.findChildViewById(rootView, id);
      if (filterCollect == null) {
        break missingId;
      }

      id = R.id.filter_delivery;
      FloatingActionButton filterDelivery = ViewBindings.findChildViewById(rootView, id);
      if (filterDelivery == null) {
        break missingId;
      }

      id = R.id.filter_fab;
      FloatingActionButton filterFab = ViewBindings.findChildViewById(rootView, id);
      if (filterFab == null) {
        break missingId;
      }

      id = R.id.filter_failed;
      FloatingActionButton filterFailed = ViewBindings.findChildViewById(rootView, id);
      if (filterFailed == null) {
        break missingId;
      }

      id = R.id.filter_notified;
      FloatingActionButton filterNotified = ViewBindings.findChildViewById(rootView, id);
      if (filterNotified == null) {
        break missingId;
      }

      id = R.id.filter_tour;
      FloatingActionButton filterTour = ViewBindings.findChildViewById(rootView, id);
      if (filterTour == null) {
        break missingId;
      }

      id = R.id.nearby_deliveries_fab;
      FloatingActionButton nearbyDeliveriesFab = ViewBindings.findChildViewById(rootView, id);
      if (nearbyDeliveriesFab == null) {
        break missingId;
      }

      id = R.id.notification_action_count;
      TextView notificationActionCount = ViewBindings.findChildViewById(rootView, id);
      if (notificationActionCount == null) {
        break missingId;
      }

      id = R.id.notified_filter_fab_label;
      TextView notifiedFilterFabLabel = ViewBindings.findChildViewById(rootView, id);
      if (notifiedFilterFabLabel == null) {
        break missingId;
      }

      id = R.id.routes_filter_fab_label;
      TextView routesFilterFabLabel = ViewBindings.findChildViewById(rootView, id);
      if (routesFilterFabLabel == null) {
        break missingId;
      }

      return new OverlaySubActionBinding((ConstraintLayout) rootView, collectionFilterFabLabel,
          collectionFilterFabTour, darkBackground, deliveryFilterFabLabel, failedFilterFabLabel,
          filterCollect, filterDelivery, filterFab, filterFailed, filterNotified, filterTour,
          nearbyDeliveriesFab, notificationActionCount, notifiedFilterFabLabel,
          routesFilterFabLabel);
    }
    // The name is resolved through rootView's resources; an id unknown to them makes
    // getResourceName throw Resources.NotFoundException instead of this NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
