package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * Holds the views of the fragment_work_area_confirmation layout, each found once when bound. All
 * thirteen views are required: an instance exists only if every lookup succeeded, so no field is
 * null afterwards.
 */
public final class FragmentWorkAreaConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btIncludeRegion;

  @NonNull
  public final Button btnSearchRegionAgainRegistration;

  @NonNull
  public final ConstraintLayout constraintLayout9;

  @NonNull
  public final ConstraintLayout constraintWorkingAreaConfirmation;

  @NonNull
  public final ImageView imageView24;

  @NonNull
  public final ImageView imageViewCity;

  @NonNull
  public final TextView region2;

  @NonNull
  public final TextView textInfo;

  @NonNull
  public final TextView textInformation;

  @NonNull
  public final TextView textView39;

  @NonNull
  public final View view4;

  @NonNull
  public final ConstraintLayout whatsAppSupportWkAreaCf;

  @NonNull
  public final ListView workAreaListView;

  private FragmentWorkAreaConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btIncludeRegion, @NonNull Button btnSearchRegionAgainRegistration,
      @NonNull ConstraintLayout constraintLayout9,
      @NonNull ConstraintLayout constraintWorkingAreaConfirmation,
      @NonNull ImageView imageView24, @NonNull ImageView imageViewCity, @NonNull TextView region2,
      @NonNull TextView textInfo, @NonNull TextView textInformation, @NonNull TextView textView39,
      @NonNull View view4, @NonNull ConstraintLayout whatsAppSupportWkAreaCf,
      @NonNull ListView workAreaListView) {
    this.rootView = rootView;
    this.btIncludeRegion = btIncludeRegion;
    this.btnSearchRegionAgainRegistration = btnSearchRegionAgainRegistration;
    this.constraintLayout9 = constraintLayout9;
    this.constraintWorkingAreaConfirmation = constraintWorkingAreaConfirmation;
    this.imageView24 = imageView24;
    this.imageViewCity = imageViewCity;
    this.region2 = region2;
    this.textInfo = textInfo;
    this.textInformation = textInformation;
    this.textView39 = textView39;
    this.view4 = view4;
    this.whatsAppSupportWkAreaCf = whatsAppSupportWkAreaCf;
    this.workAreaListView = workAreaListView;
  }

  /**
   * Returns the same object as constraintWorkingAreaConfirmation, since both come from the one
   * root view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root gets no layout params from a container and stays detached.
   */
  @NonNull
  public static FragmentWorkAreaConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkAreaConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's layout params be built for that container. Passing false
    // for attach keeps the returned view the layout root rather than the parent. Attaching is then
    // done by hand.
    View root = inflater.inflate(R.layout.fragment_work_area_confirmation, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated tree. rootView must be a ConstraintLayout, else a cast below throws
   * ClassCastException; a missing child ends in a NullPointerException naming it.
   */
  @NonNull
  public static FragmentWorkAreaConfirmationBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.bt_include_region;
      ImageView btIncludeRegion = ViewBindings.findChildViewById(rootView, id);
      if (btIncludeRegion == null) {
        break missingId;
      }

      id = R.id.btn_search_region_again_registration;
      Button btnSearchRegionAgainRegistration = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchRegionAgainRegistration == null) {
        break missingId;
      }

      id = R.id.constraintLayout9;
      ConstraintLayout constraintLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout9 == null) {
        break missingId;
      }

      // The root is this view itself, so it is cast rather than searched for among its children.
      ConstraintLayout constraintWorkingAreaConfirmation = (ConstraintLayout) rootView;

      id = R.id.imageView24;
      ImageView imageView24 = ViewBindings.findChildViewById(rootView, id);
      if (imageView24 == null) {
        break missingId;
      }

      id = R.id.image_view_city;
      ImageView imageViewCity = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCity == null) {
        break missingId;
      }

      id = R.id.region_2;
      TextView region2 = ViewBindings.findChildViewById(rootView, id);
      if (region2 == null) {
        break missingId;
      }

      id = R.id.text_info;
      TextView textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      id = R.id.text_information;
      TextView textInformation = ViewBindings.findChildViewById(rootView, id);
      if (textInformation == null) {
        break missingId;
      }

      id = R.id.textView39;
      TextView textView39 = ViewBindings.findChildViewById(rootView, id);
      if (textView39 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.whatsAppSupport_wk_area_cf;
      ConstraintLayout whatsAppSupportWkAreaCf = ViewBindings.findChildViewById(rootView, id);
      if (whatsAppSupportWkAreaCf == null) {
        break missingId;
      }

      id = R.id.work_area_list_view;
      ListView workAreaListView = ViewBindings.findChildViewById(rootView, id);
      if (workAreaListView == null) {
        break missingId;
      }

      // Arguments are positional and several neighbours share a type, so a swap still compiles but
      // binds the wrong view.
      return new FragmentWorkAreaConfirmationBinding((ConstraintLayout) rootView, btIncludeRegion,
          btnSearchRegionAgainRegistration, constraintLayout9, constraintWorkingAreaConfirmation,
          imageView24, imageViewCity, region2, textInfo, textInformation, textView39, view4,
          whatsAppSupportWkAreaCf, workAreaListView);
    }
    // Only the first missing view in lookup order is reported: if both region_2 and view4 are
    // absent, the message names region_2. The name has the "package:id/entry" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
