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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * Typed handles to the views of tex_way_edit_routed_fragment. All fields are non-null after bind,
 * and texwayEditContent is the same object as the root.
 */
public final class TexWayEditRoutedFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button editButtonEndlocation;

  @NonNull
  public final Button editButtonStartlocation;

  @NonNull
  public final ConstraintLayout endlocation;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView imgEndlocation;

  @NonNull
  public final ImageView imgLoadFlowEdit;

  @NonNull
  public final ImageView imgStartlocation;

  @NonNull
  public final TextView layoutStop;

  @NonNull
  public final Button manualEditButton;

  @NonNull
  public final Button saveEditButton;

  @NonNull
  public final ConstraintLayout startlocation;

  @NonNull
  public final TextView streetSubtitleEndlocation;

  @NonNull
  public final TextView streetSubtitleStartlocation;

  @NonNull
  public final TextView streetTextEndlocation;

  @NonNull
  public final TextView streetTextStartlocation;

  @NonNull
  public final ConstraintLayout texwayEditContent;

  @NonNull
  public final RecyclerView texwayEditRecyclerView;

  @NonNull
  public final TextView texwayText1;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is ever null.
   */
  private TexWayEditRoutedFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button editButtonEndlocation, @NonNull Button editButtonStartlocation,
      @NonNull ConstraintLayout endlocation, @NonNull ImageView iconBack,
      @NonNull ImageView imgEndlocation, @NonNull ImageView imgLoadFlowEdit,
      @NonNull ImageView imgStartlocation, @NonNull TextView layoutStop,
      @NonNull Button manualEditButton, @NonNull Button saveEditButton,
      @NonNull ConstraintLayout startlocation, @NonNull TextView streetSubtitleEndlocation,
      @NonNull TextView streetSubtitleStartlocation, @NonNull TextView streetTextEndlocation,
      @NonNull TextView streetTextStartlocation, @NonNull ConstraintLayout texwayEditContent,
      @NonNull RecyclerView texwayEditRecyclerView, @NonNull TextView texwayText1) {
    this.rootView = rootView;
    this.editButtonEndlocation = editButtonEndlocation;
    this.editButtonStartlocation = editButtonStartlocation;
    this.endlocation = endlocation;
    this.iconBack = iconBack;
    this.imgEndlocation = imgEndlocation;
    this.imgLoadFlowEdit = imgLoadFlowEdit;
    this.imgStartlocation = imgStartlocation;
    this.layoutStop = layoutStop;
    this.manualEditButton = manualEditButton;
    this.saveEditButton = saveEditButton;
    this.startlocation = startlocation;
    this.streetSubtitleEndlocation = streetSubtitleEndlocation;
    this.streetSubtitleStartlocation = streetSubtitleStartlocation;
    this.streetTextEndlocation = streetTextEndlocation;
    this.streetTextStartlocation = streetTextStartlocation;
    this.texwayEditContent = texwayEditContent;
    this.texwayEditRecyclerView = texwayEditRecyclerView;
    this.texwayText1 = texwayText1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root is left without a parent, so its layout_ attributes take effect only once a container
   * adds it.
   */
  @NonNull
  public static TexWayEditRoutedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TexWayEditRoutedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added by hand, so bind runs before the view joins
    // the parent. With attachToParent true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.tex_way_edit_routed_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TexWayEditRoutedFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the same order as the fields. When several views are missing, only the first
    // in this order is reported, because id holds it at the break.
    missingId: {
      id = R.id.edit_button_endlocation;
      Button editButtonEndlocation = ViewBindings.findChildViewById(rootView, id);
      if (editButtonEndlocation == null) {
        break missingId;
      }

      id = R.id.edit_button_startlocation;
      Button editButtonStartlocation = ViewBindings.findChildViewById(rootView, id);
      if (editButtonStartlocation == null) {
        break missingId;
      }

      id = R.id.endlocation;
      ConstraintLayout endlocation = ViewBindings.findChildViewById(rootView, id);
      if (endlocation == null) {
        break missingId;
      }

      id = R.id.icon_back;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.img_endlocation;
      ImageView imgEndlocation = ViewBindings.findChildViewById(rootView, id);
      if (imgEndlocation == null) {
        break missingId;
      }

      id = R.id.img_load_flow_edit;
      ImageView imgLoadFlowEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgLoadFlowEdit == null) {
        break missingId;
      }

      id = R.id.img_startlocation;
      ImageView imgStartlocation = ViewBindings.findChildViewById(rootView, id);
      if (imgStartlocation == null) {
        break missingId;
      }

      id = R.id.layout_stop;
      TextView layoutStop = ViewBindings.findChildViewById(rootView, id);
      if (layoutStop == null) {
        break missingId;
      }

      id = R.id.manual_edit_button;
      Button manualEditButton = ViewBindings.findChildViewById(rootView, id);
      if (manualEditButton == null) {
        break missingId;
      }

      id = R.id.save_edit_button;
      Button saveEditButton = ViewBindings.findChildViewById(rootView, id);
      if (saveEditButton == null) {
        break missingId;
      }

      id = R.id.startlocation;
      ConstraintLayout startlocation = ViewBindings.findChildViewById(rootView, id);
      if (startlocation == null) {
        break missingId;
      }

      id = R.id.street_subtitle_endlocation;
      TextView streetSubtitleEndlocation = ViewBindings.findChildViewById(rootView, id);
      if (streetSubtitleEndlocation == null) {
        break missingId;
      }

      id = R.id.street_subtitle_startlocation;
      TextView streetSubtitleStartlocation = ViewBindings.findChildViewById(rootView, id);
      if (streetSubtitleStartlocation == null) {
        break missingId;
      }

      id = R.id.street_text_endlocation;
      TextView streetTextEndlocation = ViewBindings.findChildViewById(rootView, id);
      if (streetTextEndlocation == null) {
        break missingId;
      }

      id = R.id.street_text_startlocation;
      TextView streetTextStartlocation = ViewBindings.findChildViewById(rootView, id);
      if (streetTextStartlocation == null) {
        break missingId;
      }

      // This id belongs to the root itself. findChildViewById searches only below rootView, so the
      // root is used directly. id is not reassigned here, so a failure in the next lookup still
      // names the right view.
      ConstraintLayout texwayEditContent = (ConstraintLayout) rootView;

      id = R.id.texway_edit_recycler_view;
      RecyclerView texwayEditRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (texwayEditRecyclerView == null) {
        break missingId;
      }

      id = R.id.texway_text_1;
      TextView texwayText1 = ViewBindings.findChildViewById(rootView, id);
      if (texwayText1 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Another root type fails with a ClassCastException,
      // even though every child was found.
      return new TexWayEditRoutedFragmentBinding((ConstraintLayout) rootView, editButtonEndlocation,
          editButtonStartlocation, endlocation, iconBack, imgEndlocation, imgLoadFlowEdit,
          imgStartlocation, layoutStop, manualEditButton, saveEditButton, startlocation,
          streetSubtitleEndlocation, streetSubtitleStartlocation, streetTextEndlocation,
          streetTextStartlocation, texwayEditContent, texwayEditRecyclerView, texwayText1);
    }
    // id still holds the lookup that broke out, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
