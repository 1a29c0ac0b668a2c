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
 * Typed handles to the views of the tex_way_initialize_fragment layout. bind fills every field or
 * throws, so no field is null after construction.
 */
public final class TexWayInitializeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout dfBodyNotice;

  @NonNull
  public final Button dfIKnow;

  @NonNull
  public final ConstraintLayout dfWarningDistance;

  @NonNull
  public final ImageView imgLoadFlowInitialize;

  @NonNull
  public final TextView tvDescriptionInitializeTexWay;

  @NonNull
  public final TextView tvTitleInitializeTexWay;

  private TexWayInitializeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dfBodyNotice, @NonNull Button dfIKnow,
      @NonNull ConstraintLayout dfWarningDistance, @NonNull ImageView imgLoadFlowInitialize,
      @NonNull TextView tvDescriptionInitializeTexWay, @NonNull TextView tvTitleInitializeTexWay) {
    this.rootView = rootView;
    this.dfBodyNotice = dfBodyNotice;
    this.dfIKnow = dfIKnow;
    this.dfWarningDistance = dfWarningDistance;
    this.imgLoadFlowInitialize = imgLoadFlowInitialize;
    this.tvDescriptionInitializeTexWay = tvDescriptionInitializeTexWay;
    this.tvTitleInitializeTexWay = tvTitleInitializeTexWay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TexWayInitializeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TexWayInitializeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the inflated view the parent's layout params, and
    // keeps that view, not the parent, as the root.
    View root = inflater.inflate(R.layout.tex_way_initialize_fragment, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TexWayInitializeFragmentBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup so the exception after the block names the view that was
    // absent.
    int id;
    missingId: {
      id = R.id.df_body_notice;
      ConstraintLayout dfBodyNotice = ViewBindings.findChildViewById(rootView, id);
      if (dfBodyNotice == null) {
        break missingId;
      }

      id = R.id.df_i_know;
      Button dfIKnow = ViewBindings.findChildViewById(rootView, id);
      if (dfIKnow == null) {
        break missingId;
      }

      // The root view itself is the warning-distance layout, so it is cast rather than searched
      // for among its children.
      ConstraintLayout dfWarningDistance = (ConstraintLayout) rootView;

      id = R.id.img_load_flow_initialize;
      ImageView imgLoadFlowInitialize = ViewBindings.findChildViewById(rootView, id);
      if (imgLoadFlowInitialize == null) {
        break missingId;
      }

      id = R.id.tv_description_initialize_tex_way;
      TextView tvDescriptionInitializeTexWay = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionInitializeTexWay == null) {
        break missingId;
      }

      id = R.id.tv_title_initialize_tex_way;
      TextView tvTitleInitializeTexWay = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleInitializeTexWay == null) {
        break missingId;
      }

      return new TexWayInitializeFragmentBinding((ConstraintLayout) rootView, dfBodyNotice, dfIKnow,
          dfWarningDistance, imgLoadFlowInitialize, tvDescriptionInitializeTexWay,
          tvTitleInitializeTexWay);
    }
    // Reached only by a break above. Only the first missing id in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
