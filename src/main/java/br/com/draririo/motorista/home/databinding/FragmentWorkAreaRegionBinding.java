package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * Holds the views of the fragment_work_area_region layout, found once when bound. All twenty-three
 * views are required: an instance exists only if every lookup succeeded, so no field is null
 * afterwards.
 */
public final class FragmentWorkAreaRegionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirmRegion;

  @NonNull
  public final Button btnOkWorkAreaSelected;

  @NonNull
  public final Button btnPlusZoomWorkArea;

  @NonNull
  public final ImageButton btnReCentralize;

  @NonNull
  public final Button btnSearchCepRegistration;

  @NonNull
  public final Button btnUnplusZoomWorkArea;

  @NonNull
  public final CardView cardFillCep;

  @NonNull
  public final ConstraintLayout constraintWorkingAreaState;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageView24;

  @NonNull
  public final ImageView imageView25;

  @NonNull
  public final AppCompatImageView imgCity;

  @NonNull
  public final EditText inputCep;

  @NonNull
  public final TextView inputRadiusValueText;

  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final SeekBar seekBarZoomRegion;

  @NonNull
  public final TextView textView39;

  @NonNull
  public final TextView textView40;

  @NonNull
  public final TextView txtSingin;

  @NonNull
  public final TextView txtSinginRegion;

  @NonNull
  public final TextView txtWarOr;

  @NonNull
  public final ConstraintLayout whatsAppSupport;

  @NonNull
  public final ConstraintLayout whatsAppSupport2;

  private FragmentWorkAreaRegionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirmRegion, @NonNull Button btnOkWorkAreaSelected,
      @NonNull Button btnPlusZoomWorkArea, @NonNull ImageButton btnReCentralize,
      @NonNull Button btnSearchCepRegistration, @NonNull Button btnUnplusZoomWorkArea,
      @NonNull CardView cardFillCep, @NonNull ConstraintLayout constraintWorkingAreaState,
      @NonNull FrameLayout frameLayout, @NonNull ImageView imageView24,
      @NonNull ImageView imageView25, @NonNull AppCompatImageView imgCity,
      @NonNull EditText inputCep, @NonNull TextView inputRadiusValueText,
      @NonNull FragmentContainerView map, @NonNull SeekBar seekBarZoomRegion,
      @NonNull TextView textView39, @NonNull TextView textView40, @NonNull TextView txtSingin,
      @NonNull TextView txtSinginRegion, @NonNull TextView txtWarOr,
      @NonNull ConstraintLayout whatsAppSupport, @NonNull ConstraintLayout whatsAppSupport2) {
    this.rootView = rootView;
    this.btnConfirmRegion = btnConfirmRegion;
    this.btnOkWorkAreaSelected = btnOkWorkAreaSelected;
    this.btnPlusZoomWorkArea = btnPlusZoomWorkArea;
    this.btnReCentralize = btnReCentralize;
    this.btnSearchCepRegistration = btnSearchCepRegistration;
    this.btnUnplusZoomWorkArea = btnUnplusZoomWorkArea;
    this.cardFillCep = cardFillCep;
    this.constraintWorkingAreaState = constraintWorkingAreaState;
    this.frameLayout = frameLayout;
    this.imageView24 = imageView24;
    this.imageView25 = imageView25;
    this.imgCity = imgCity;
    this.inputCep = inputCep;
    this.inputRadiusValueText = inputRadiusValueText;
    this.map = map;
    this.seekBarZoomRegion = seekBarZoomRegion;
    this.textView39 = textView39;
    this.textView40 = textView40;
    this.txtSingin = txtSingin;
    this.txtSinginRegion = txtSinginRegion;
    this.txtWarOr = txtWarOr;
    this.whatsAppSupport = whatsAppSupport;
    this.whatsAppSupport2 = whatsAppSupport2;
  }

  /**
   * Returns the same object as constraintWorkingAreaState, since both come from the one root view.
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
  public static FragmentWorkAreaRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkAreaRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params fit it. Attach stays false so the
    // returned view is the layout root and not the parent. Attaching happens by hand below.
    View root = inflater.inflate(R.layout.fragment_work_area_region, parent, false);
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
  public static FragmentWorkAreaRegionBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.btn_confirm_region;
      Button btnConfirmRegion = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmRegion == null) {
        break missingId;
      }

      id = R.id.btn_ok_work_area_selected;
      Button btnOkWorkAreaSelected = ViewBindings.findChildViewById(rootView, id);
      if (btnOkWorkAreaSelected == null) {
        break missingId;
      }

      id = R.id.btn_plus_zoom_work_area;
      Button btnPlusZoomWorkArea = ViewBindings.findChildViewById(rootView, id);
      if (btnPlusZoomWorkArea == null) {
        break missingId;
      }

      id = R.id.btn_re_centralize;
      ImageButton btnReCentralize = ViewBindings.findChildViewById(rootView, id);
      if (btnReCentralize == null) {
        break missingId;
      }

      id = R.id.btn_search_cep_registration;
      Button btnSearchCepRegistration = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchCepRegistration == null) {
        break missingId;
      }

      id = R.id.btn_unplus_zoom_work_area;
      Button btnUnplusZoomWorkArea = ViewBindings.findChildViewById(rootView, id);
      if (btnUnplusZoomWorkArea == null) {
        break missingId;
      }

      id = R.id.card_fill_cep;
      CardView cardFillCep = ViewBindings.findChildViewById(rootView, id);
      if (cardFillCep == null) {
        break missingId;
      }

      // The root is this view itself, so it is cast rather than searched for among its children.
      ConstraintLayout constraintWorkingAreaState = (ConstraintLayout) rootView;

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // imageView24 and textView39 are also ids in the confirmation layout. Each lookup searches
      // only under this rootView, so the two bindings never pick up each other's views.
      id = R.id.imageView24;
      ImageView imageView24 = ViewBindings.findChildViewById(rootView, id);
      if (imageView24 == null) {
        break missingId;
      }

      id = R.id.imageView25;
      ImageView imageView25 = ViewBindings.findChildViewById(rootView, id);
      if (imageView25 == null) {
        break missingId;
      }

      id = R.id.img_city;
      AppCompatImageView imgCity = ViewBindings.findChildViewById(rootView, id);
      if (imgCity == null) {
        break missingId;
      }

      id = R.id.input_cep;
      EditText inputCep = ViewBindings.findChildViewById(rootView, id);
      if (inputCep == null) {
        break missingId;
      }

      id = R.id.input_radius_value_text;
      TextView inputRadiusValueText = ViewBindings.findChildViewById(rootView, id);
      if (inputRadiusValueText == null) {
        break missingId;
      }

      // Only the container view is bound here; whatever it hosts is not reachable through this
      // field.
      id = R.id.map;
      FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.seek_bar_zoom_region;
      SeekBar seekBarZoomRegion = ViewBindings.findChildViewById(rootView, id);
      if (seekBarZoomRegion == null) {
        break missingId;
      }

      id = R.id.textView39;
      TextView textView39 = ViewBindings.findChildViewById(rootView, id);
      if (textView39 == null) {
        break missingId;
      }

      id = R.id.textView40;
      TextView textView40 = ViewBindings.findChildViewById(rootView, id);
      if (textView40 == null) {
        break missingId;
      }

      id = R.id.txt_singin;
      TextView txtSingin = ViewBindings.findChildViewById(rootView, id);
      if (txtSingin == null) {
        break missingId;
      }

      id = R.id.txt_singin_region;
      TextView txtSinginRegion = ViewBindings.findChildViewById(rootView, id);
      if (txtSinginRegion == null) {
        break missingId;
      }

      id = R.id.txt_war_or;
      TextView txtWarOr = ViewBindings.findChildViewById(rootView, id);
      if (txtWarOr == null) {
        break missingId;
      }

      id = R.id.whatsAppSupport;
      ConstraintLayout whatsAppSupport = ViewBindings.findChildViewById(rootView, id);
      if (whatsAppSupport == null) {
        break missingId;
      }

      id = R.id.whatsAppSupport2;
      ConstraintLayout whatsAppSupport2 = ViewBindings.findChildViewById(rootView, id);
      if (whatsAppSupport2 == null) {
        break missingId;
      }

      // Arguments are positional, and the Button, TextView and ConstraintLayout parameters sit
      // side by side, so a swap still compiles but binds the wrong view.
      return new FragmentWorkAreaRegionBinding((ConstraintLayout) rootView, btnConfirmRegion,
          btnOkWorkAreaSelected, btnPlusZoomWorkArea, btnReCentralize, btnSearchCepRegistration,
          btnUnplusZoomWorkArea, cardFillCep, constraintWorkingAreaState, frameLayout, imageView24,
          imageView25, imgCity, inputCep, inputRadiusValueText, map, seekBarZoomRegion, textView39,
          textView40, txtSingin, txtSinginRegion, txtWarOr, whatsAppSupport, whatsAppSupport2);
    }
    // Only the first missing view in lookup order is reported: if both input_cep and map are
    // absent, the message names input_cep. The name has the "package:id/entry" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
