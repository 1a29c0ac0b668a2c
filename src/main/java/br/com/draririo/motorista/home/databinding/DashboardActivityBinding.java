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
 * Binding for dashboard_activity: eleven required views plus an included header, all looked up
 * below a ConstraintLayout root.
 */
public final class DashboardActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView dashboardItemCardviewNd;

  @NonNull
  public final CardView dashboardItemCardviewTd;

  @NonNull
  public final TextView dashboardTextCountNd;

  @NonNull
  public final TextView dashboardTextCountTd;

  @NonNull
  public final TextView dashboardTextId;

  @NonNull
  public final TextView dashboardTextIdNd;

  /**
   * The header's views are reached through this nested binding, not as fields of this class.
   */
  @NonNull
  public final DashboardHeaderBinding includeDashboardHeader;

  @NonNull
  public final ImageView lateralColorId;

  @NonNull
  public final ImageView lateralColorIdNd;

  @NonNull
  public final ImageView lateralImageId;

  @NonNull
  public final ImageView lateralImageIdNd;

  /**
   * Only bind creates instances, and only after every required view and the header binding exist.
   */
  private DashboardActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView dashboardItemCardviewNd, @NonNull CardView dashboardItemCardviewTd,
      @NonNull TextView dashboardTextCountNd, @NonNull TextView dashboardTextCountTd,
      @NonNull TextView dashboardTextId, @NonNull TextView dashboardTextIdNd,
      @NonNull DashboardHeaderBinding includeDashboardHeader, @NonNull ImageView lateralColorId,
      @NonNull ImageView lateralColorIdNd, @NonNull ImageView lateralImageId,
      @NonNull ImageView lateralImageIdNd) {
    this.rootView = rootView;
    this.dashboardItemCardviewNd = dashboardItemCardviewNd;
    this.dashboardItemCardviewTd = dashboardItemCardviewTd;
    this.dashboardTextCountNd = dashboardTextCountNd;
    this.dashboardTextCountTd = dashboardTextCountTd;
    this.dashboardTextId = dashboardTextId;
    this.dashboardTextIdNd = dashboardTextIdNd;
    this.includeDashboardHeader = includeDashboardHeader;
    this.lateralColorId = lateralColorId;
    this.lateralColorIdNd = lateralColorIdNd;
    this.lateralImageId = lateralImageId;
    this.lateralImageIdNd = lateralImageIdNd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so the parent's layout parameters apply. Passing true
    // with a null parent fails at addView below.
    View root = inflater.inflate(R.layout.dashboard_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardActivityBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The lookup order decides which id the exception names when more than one view is missing.
    missingId: {
      id = R.id.dashboard_item_cardview_nd;
      CardView dashboardItemCardviewNd = ViewBindings.findChildViewById(rootView, id);
      if (dashboardItemCardviewNd == null) {
        break missingId;
      }

      id = R.id.dashboard_item_cardview_td;
      CardView dashboardItemCardviewTd = ViewBindings.findChildViewById(rootView, id);
      if (dashboardItemCardviewTd == null) {
        break missingId;
      }

      id = R.id.dashboard_text_count_nd;
      TextView dashboardTextCountNd = ViewBindings.findChildViewById(rootView, id);
      if (dashboardTextCountNd == null) {
        break missingId;
      }

      id = R.id.dashboard_text_count_td;
      TextView dashboardTextCountTd = ViewBindings.findChildViewById(rootView, id);
      if (dashboardTextCountTd == null) {
        break missingId;
      }

      id = R.id.dashboard_text_id;
      TextView dashboardTextId = ViewBindings.findChildViewById(rootView, id);
      if (dashboardTextId == null) {
        break missingId;
      }

      id = R.id.dashboard_text_id_nd;
      TextView dashboardTextIdNd = ViewBindings.findChildViewById(rootView, id);
      if (dashboardTextIdNd == null) {
        break missingId;
      }

      // The include is found first as a plain View, so a missing include is reported with this
      // layout's id.
      id = R.id.include_dashboard_header;
      View includeDashboardHeader = ViewBindings.findChildViewById(rootView, id);
      if (includeDashboardHeader == null) {
        break missingId;
      }
      // DashboardHeaderBinding.bind checks the header's own views and throws its own exception. A
      // fault there surfaces before the lateral views are checked.
      DashboardHeaderBinding binding_includeDashboardHeader = DashboardHeaderBinding.bind(includeDashboardHeader);

      id = R.id.lateral_color_id;
      ImageView lateralColorId = ViewBindings.findChildViewById(rootView, id);
      if (lateralColorId == null) {
        break missingId;
      }

      id = R.id.lateral_color_id_nd;
      ImageView lateralColorIdNd = ViewBindings.findChildViewById(rootView, id);
      if (lateralColorIdNd == null) {
        break missingId;
      }

      id = R.id.lateral_image_id;
      ImageView lateralImageId = ViewBindings.findChildViewById(rootView, id);
      if (lateralImageId == null) {
        break missingId;
      }

      id = R.id.lateral_image_id_nd;
      ImageView lateralImageIdNd = ViewBindings.findChildViewById(rootView, id);
      if (lateralImageIdNd == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; otherwise it throws
      // ClassCastException.
      return new DashboardActivityBinding((ConstraintLayout) rootView, dashboardItemCardviewNd,
          dashboardItemCardviewTd, dashboardTextCountNd, dashboardTextCountTd, dashboardTextId,
          dashboardTextIdNd, binding_includeDashboardHeader, lateralColorId, lateralColorIdNd,
          lateralImageId, lateralImageIdNd);
    }
    // The numeric id becomes its resource name, in package:id/entry form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
