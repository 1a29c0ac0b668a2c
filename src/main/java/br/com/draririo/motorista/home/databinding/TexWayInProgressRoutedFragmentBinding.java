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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

/**
 * Typed handles to the views of tex_way_in_progress_routed_fragment. Every field is non-null after
 * bind. Removing any of these ids from the layout makes bind throw, not return a partial binding.
 */
public final class TexWayInProgressRoutedFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Button btnRestartRouting;

  @NonNull
  public final Chip cConcluded;

  @NonNull
  public final Chip cPending;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final Button editButtonReadyToBegin;

  @NonNull
  public final ImageView imgLoadFlowEdit;

  @NonNull
  public final Button inProgressStartButton;

  @NonNull
  public final ImageView iprIconBack;

  @NonNull
  public final ConstraintLayout linearLayout12;

  @NonNull
  public final ConstraintLayout linearRouteButtons;

  @NonNull
  public final LinearLayout linearRouteInfo;

  @NonNull
  public final LinearLayout linearRouteInfoTime;

  @NonNull
  public final TextView pathInfoText;

  @NonNull
  public final RecyclerView texwayInprogressRecyclerview;

  @NonNull
  public final TextView texwayStartTime;

  @NonNull
  public final TextView tvRoute;

  @NonNull
  public final Button viewRouteButton;

  /**
   * Only bind calls this, after all nineteen lookups have succeeded, so every argument is
   * non-null.
   */
  private TexWayInProgressRoutedFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull Button btnRestartRouting, @NonNull Chip cConcluded,
      @NonNull Chip cPending, @NonNull ChipGroup chipGroup,
      @NonNull Button editButtonReadyToBegin, @NonNull ImageView imgLoadFlowEdit,
      @NonNull Button inProgressStartButton, @NonNull ImageView iprIconBack,
      @NonNull ConstraintLayout linearLayout12, @NonNull ConstraintLayout linearRouteButtons,
      @NonNull LinearLayout linearRouteInfo, @NonNull LinearLayout linearRouteInfoTime,
      @NonNull TextView pathInfoText, @NonNull RecyclerView texwayInprogressRecyclerview,
      @NonNull TextView texwayStartTime, @NonNull TextView tvRoute,
      @NonNull Button viewRouteButton) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnRestartRouting = btnRestartRouting;
    this.cConcluded = cConcluded;
    this.cPending = cPending;
    this.chipGroup = chipGroup;
    this.editButtonReadyToBegin = editButtonReadyToBegin;
    this.imgLoadFlowEdit = imgLoadFlowEdit;
    this.inProgressStartButton = inProgressStartButton;
    this.iprIconBack = iprIconBack;
    this.linearLayout12 = linearLayout12;
    this.linearRouteButtons = linearRouteButtons;
    this.linearRouteInfo = linearRouteInfo;
    this.linearRouteInfoTime = linearRouteInfoTime;
    this.pathInfoText = pathInfoText;
    this.texwayInprogressRecyclerview = texwayInprogressRecyclerview;
    this.texwayStartTime = texwayStartTime;
    this.tvRoute = tvRoute;
    this.viewRouteButton = viewRouteButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root has no parent here, so its layout_ attributes are ignored until it is attached.
   */
  @NonNull
  public static TexWayInProgressRoutedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TexWayInProgressRoutedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added manually, so bind sees only this subtree.
    // attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.tex_way_in_progress_routed_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TexWayInProgressRoutedFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so the block exits with id naming the first missing view. Lookups
    // after it are skipped.
    missingId: {
      // A Barrier is a layout helper with no drawing of its own, but its id is still required here
      // like any visible view.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btn_restart_routing;
      Button btnRestartRouting = ViewBindings.findChildViewById(rootView, id);
      if (btnRestartRouting == null) {
        break missingId;
      }

      // Each chip is looked up in the whole subtree rather than through chipGroup, so each needs
      // its own id in this layout.
      id = R.id.c_concluded;
      Chip cConcluded = ViewBindings.findChildViewById(rootView, id);
      if (cConcluded == null) {
        break missingId;
      }

      id = R.id.c_pending;
      Chip cPending = ViewBindings.findChildViewById(rootView, id);
      if (cPending == null) {
        break missingId;
      }

      id = R.id.chip_group;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.edit_button_ready_to_begin;
      Button editButtonReadyToBegin = ViewBindings.findChildViewById(rootView, id);
      if (editButtonReadyToBegin == null) {
        break missingId;
      }

      // R.id.img_load_flow_edit is also used in the edit layout. Ids are shared across a module's
      // layouts, and this search covers only this root's subtree, so the other layout's view is
      // never matched.
      id = R.id.img_load_flow_edit;
      ImageView imgLoadFlowEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgLoadFlowEdit == null) {
        break missingId;
      }

      id = R.id.in_progress_start_button;
      Button inProgressStartButton = ViewBindings.findChildViewById(rootView, id);
      if (inProgressStartButton == null) {
        break missingId;
      }

      id = R.id.ipr_icon_back;
      ImageView iprIconBack = ViewBindings.findChildViewById(rootView, id);
      if (iprIconBack == null) {
        break missingId;
      }

      // The field type must match the XML tag. findChildViewById returns an unchecked generic, so
      // a mismatch shows up as a ClassCastException at this assignment.
      id = R.id.linearLayout12;
      ConstraintLayout linearLayout12 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout12 == null) {
        break missingId;
      }

      id = R.id.linear_route_buttons;
      ConstraintLayout linearRouteButtons = ViewBindings.findChildViewById(rootView, id);
      if (linearRouteButtons == null) {
        break missingId;
      }

      id = R.id.linear_route_info;
      LinearLayout linearRouteInfo = ViewBindings.findChildViewById(rootView, id);
      if (linearRouteInfo == null) {
        break missingId;
      }

      id = R.id.linear_route_info_time;
      LinearLayout linearRouteInfoTime = ViewBindings.findChildViewById(rootView, id);
      if (linearRouteInfoTime == null) {
        break missingId;
      }

      id = R.id.path_info_text;
      TextView pathInfoText = ViewBindings.findChildViewById(rootView, id);
      if (pathInfoText == null) {
        break missingId;
      }

      id = R.id.texway_inprogress_recyclerview;
      RecyclerView texwayInprogressRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (texwayInprogressRecyclerview == null) {
        break missingId;
      }

      id = R.id.texway_start_time;
      TextView texwayStartTime = ViewBindings.findChildViewById(rootView, id);
      if (texwayStartTime == null) {
        break missingId;
      }

      id = R.id.tv_route;
      TextView tvRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvRoute == null) {
        break missingId;
      }

      id = R.id.view_route_button;
      Button viewRouteButton = ViewBindings.findChildViewById(rootView, id);
      if (viewRouteButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Another root type throws a ClassCastException here
      // after all children were found.
      return new TexWayInProgressRoutedFragmentBinding((ConstraintLayout) rootView, barrier,
          btnRestartRouting, cConcluded, cPending, chipGroup, editButtonReadyToBegin,
          imgLoadFlowEdit, inProgressStartButton, iprIconBack, linearLayout12, linearRouteButtons,
          linearRouteInfo, linearRouteInfoTime, pathInfoText, texwayInprogressRecyclerview,
          texwayStartTime, tvRoute, viewRouteButton);
    }
    // Converts the numeric id into its package:type/entry name so the exception identifies the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
