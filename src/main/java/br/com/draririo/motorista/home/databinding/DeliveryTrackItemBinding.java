package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * DataBinding for delivery_track_item
 */
public final class DeliveryTrackItemBinding implements ViewBinding {
  /**
   * Binds delivery_track_item. All nine child views are required; any one missing makes bind
   * throw.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cafIdTrackItem;

  @NonNull
  public final TextView dashboardDriverNameId;

  @NonNull
  public final TextView dashboardDriverNameText;

  @NonNull
  public final CardView dashboardItemCardviewTd;

  @NonNull
  public final TextView idConcludedDeliveries;

  @NonNull
  public final ImageView lateralColorIdTrackDriver;

  @NonNull
  public final ImageView lateralImageIdTrackDriver;

  @NonNull
  public final TextView textView42;

  @NonNull
  public final TextView trackDriverItemTotal;

  private DeliveryTrackItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cafIdTrackItem, @NonNull TextView dashboardDriverNameId,
      @NonNull TextView dashboardDriverNameText, @NonNull CardView dashboardItemCardviewTd,
      @NonNull TextView idConcludedDeliveries, @NonNull ImageView lateralColorIdTrackDriver,
      @NonNull ImageView lateralImageIdTrackDriver, @NonNull TextView textView42,
      @NonNull TextView trackDriverItemTotal) {
    this.rootView = rootView;
    this.cafIdTrackItem = cafIdTrackItem;
    this.dashboardDriverNameId = dashboardDriverNameId;
    this.dashboardDriverNameText = dashboardDriverNameText;
    this.dashboardItemCardviewTd = dashboardItemCardviewTd;
    this.idConcludedDeliveries = idConcludedDeliveries;
    this.lateralColorIdTrackDriver = lateralColorIdTrackDriver;
    this.lateralImageIdTrackDriver = lateralImageIdTrackDriver;
    this.textView42 = textView42;
    this.trackDriverItemTotal = trackDriverItemTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryTrackItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryTrackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation. When attachToParent is true it is added below, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.delivery_track_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryTrackItemBinding bind(@NonNull View rootView) {
    int id;
    // When several views are missing, only the first one in this lookup order is reported.
    // Reordering these steps changes which id the error names.
    missingId: {
      id = R.id.caf_id_track_item;
      TextView cafIdTrackItem = ViewBindings.findChildViewById(rootView, id);
      if (cafIdTrackItem == null) {
        break missingId;
      }

      id = R.id.dashboard_driver_name_id;
      TextView dashboardDriverNameId = ViewBindings.findChildViewById(rootView, id);
      if (dashboardDriverNameId == null) {
        break missingId;
      }

      id = R.id.dashboard_driver_name_text;
      TextView dashboardDriverNameText = ViewBindings.findChildViewById(rootView, id);
      if (dashboardDriverNameText == null) {
        break missingId;
      }

      id = R.id.dashboard_item_cardview_td;
      // The card is looked up under the root like the text and image views. It is found only among
      // the root's descendants, never as the root itself.
      CardView dashboardItemCardviewTd = ViewBindings.findChildViewById(rootView, id);
      if (dashboardItemCardviewTd == null) {
        break missingId;
      }

      id = R.id.id_concluded_deliveries;
      TextView idConcludedDeliveries = ViewBindings.findChildViewById(rootView, id);
      if (idConcludedDeliveries == null) {
        break missingId;
      }

      id = R.id.lateral_color_id_track_driver;
      ImageView lateralColorIdTrackDriver = ViewBindings.findChildViewById(rootView, id);
      if (lateralColorIdTrackDriver == null) {
        break missingId;
      }

      id = R.id.lateral_image_id_track_driver;
      ImageView lateralImageIdTrackDriver = ViewBindings.findChildViewById(rootView, id);
      if (lateralImageIdTrackDriver == null) {
        break missingId;
      }

      // The field name follows the layout id textView42. Renaming the id in the layout renames
      // this field and breaks its callers.
      id = R.id.textView42;
      TextView textView42 = ViewBindings.findChildViewById(rootView, id);
      if (textView42 == null) {
        break missingId;
      }

      id = R.id.track_driver_item_total;
      TextView trackDriverItemTotal = ViewBindings.findChildViewById(rootView, id);
      if (trackDriverItemTotal == null) {
        break missingId;
      }

      // The root is cast without a check, so a non-ConstraintLayout root throws ClassCastException
      // here rather than the missing-view exception.
      return new DeliveryTrackItemBinding((ConstraintLayout) rootView, cafIdTrackItem,
          dashboardDriverNameId, dashboardDriverNameText, dashboardItemCardviewTd,
          idConcludedDeliveries, lateralColorIdTrackDriver, lateralImageIdTrackDriver, textView42,
          trackDriverItemTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
