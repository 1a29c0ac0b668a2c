package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * Typed handles to each view with an id in tex_way_activity. Every field is non-null once bind has
 * returned, so callers never need null checks.
 */
public final class TexWayActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button buttonTexConfirmar;

  @NonNull
  public final Button buttonTexVoltar;

  @NonNull
  public final ConstraintLayout buttonsLayout;

  @NonNull
  public final ImageView ivShowMarkers;

  @NonNull
  public final FrameLayout sheet;

  @NonNull
  public final TextView texwayAddGeolocationText;

  @NonNull
  public final ImageView texwayMarkerCenter;

  @NonNull
  public final TextView tvShowHideMarkers;

  private TexWayActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button buttonTexConfirmar, @NonNull Button buttonTexVoltar,
      @NonNull ConstraintLayout buttonsLayout, @NonNull ImageView ivShowMarkers,
      @NonNull FrameLayout sheet, @NonNull TextView texwayAddGeolocationText,
      @NonNull ImageView texwayMarkerCenter, @NonNull TextView tvShowHideMarkers) {
    this.rootView = rootView;
    this.buttonTexConfirmar = buttonTexConfirmar;
    this.buttonTexVoltar = buttonTexVoltar;
    this.buttonsLayout = buttonsLayout;
    this.ivShowMarkers = ivShowMarkers;
    this.sheet = sheet;
    this.texwayAddGeolocationText = texwayAddGeolocationText;
    this.texwayMarkerCenter = texwayMarkerCenter;
    this.tvShowHideMarkers = tvShowHideMarkers;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TexWayActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root's layout_
    // attributes are dropped until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TexWayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so bind sees only the new subtree, then attached by hand. If
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.tex_way_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TexWayActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching. On the first missing view, the break leaves id naming
    // that view, and later lookups never run.
    missingId: {
      id = R.id.button_tex_confirmar;
      Button buttonTexConfirmar = ViewBindings.findChildViewById(rootView, id);
      if (buttonTexConfirmar == null) {
        break missingId;
      }

      id = R.id.button_tex_voltar;
      Button buttonTexVoltar = ViewBindings.findChildViewById(rootView, id);
      if (buttonTexVoltar == null) {
        break missingId;
      }

      id = R.id.buttons_layout;
      ConstraintLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.iv_show_markers;
      ImageView ivShowMarkers = ViewBindings.findChildViewById(rootView, id);
      if (ivShowMarkers == null) {
        break missingId;
      }

      id = R.id.sheet;
      FrameLayout sheet = ViewBindings.findChildViewById(rootView, id);
      if (sheet == null) {
        break missingId;
      }

      id = R.id.texway_add_geolocation_text;
      TextView texwayAddGeolocationText = ViewBindings.findChildViewById(rootView, id);
      if (texwayAddGeolocationText == null) {
        break missingId;
      }

      id = R.id.texway_marker_center;
      ImageView texwayMarkerCenter = ViewBindings.findChildViewById(rootView, id);
      if (texwayMarkerCenter == null) {
        break missingId;
      }

      id = R.id.tv_show_hide_markers;
      TextView tvShowHideMarkers = ViewBindings.findChildViewById(rootView, id);
      if (tvShowHideMarkers == null) {
        break missingId;
      }

      // The layout root must be a CoordinatorLayout. Any other root fails here with a
      // ClassCastException, not the missing-view error.
      return new TexWayActivityBinding((CoordinatorLayout) rootView, buttonTexConfirmar,
          buttonTexVoltar, buttonsLayout, ivShowMarkers, sheet, texwayAddGeolocationText,
          texwayMarkerCenter, tvShowHideMarkers);
    }
    // Turns the numeric id into its package:type/entry name so the exception says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
