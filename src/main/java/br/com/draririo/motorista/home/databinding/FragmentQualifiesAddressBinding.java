package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * Holds the views of R.layout.fragment_qualifies_address. Every field is non-null once an instance
 * exists, because bind refuses to build one while any view is absent.
 */
public final class FragmentQualifiesAddressBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button bntAreaRural;

  @NonNull
  public final TextView bntAreaRuralDesc;

  @NonNull
  public final Button bntComercialIndustrial;

  @NonNull
  public final TextView bntComercialIndustrialDesc;

  @NonNull
  public final Button bntResidencialComPortaria;

  @NonNull
  public final Button bntResidencialSemPortaria;

  @NonNull
  public final TextView bntSkipDesc;

  /**
   * Same object as rootView, since the layout's root carries this id.
   */
  @NonNull
  public final ScrollView fragmentQualifiesAddress;

  @NonNull
  public final ImageView qualifiesAddressBottonLogo;

  @NonNull
  public final TextView residencialSemPortariaDesc;

  @NonNull
  public final TextView textQualifiesAddress;

  @NonNull
  public final TextView textView1;

  private FragmentQualifiesAddressBinding(@NonNull ScrollView rootView,
      @NonNull Button bntAreaRural, @NonNull TextView bntAreaRuralDesc,
      @NonNull Button bntComercialIndustrial, @NonNull TextView bntComercialIndustrialDesc,
      @NonNull Button bntResidencialComPortaria, @NonNull Button bntResidencialSemPortaria,
      @NonNull TextView bntSkipDesc, @NonNull ScrollView fragmentQualifiesAddress,
      @NonNull ImageView qualifiesAddressBottonLogo, @NonNull TextView residencialSemPortariaDesc,
      @NonNull TextView textQualifiesAddress, @NonNull TextView textView1) {
    this.rootView = rootView;
    this.bntAreaRural = bntAreaRural;
    this.bntAreaRuralDesc = bntAreaRuralDesc;
    this.bntComercialIndustrial = bntComercialIndustrial;
    this.bntComercialIndustrialDesc = bntComercialIndustrialDesc;
    this.bntResidencialComPortaria = bntResidencialComPortaria;
    this.bntResidencialSemPortaria = bntResidencialSemPortaria;
    this.bntSkipDesc = bntSkipDesc;
    this.fragmentQualifiesAddress = fragmentQualifiesAddress;
    this.qualifiesAddressBottonLogo = qualifiesAddressBottonLogo;
    this.residencialSemPortariaDesc = residencialSemPortariaDesc;
    this.textQualifiesAddress = textQualifiesAddress;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the narrowed ScrollView type, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentQualifiesAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQualifiesAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the root gets layout params from it without being
    // attached yet. Attaching happens below. When attachToParent is true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.fragment_qualifies_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQualifiesAddressBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that view's id. The exception therefore
    // names the first missing view in this order, even if later ones are missing too.
    missingId: {
      id = R.id.bnt_area_rural;
      Button bntAreaRural = ViewBindings.findChildViewById(rootView, id);
      if (bntAreaRural == null) {
        break missingId;
      }

      id = R.id.bnt_area_rural_desc;
      TextView bntAreaRuralDesc = ViewBindings.findChildViewById(rootView, id);
      if (bntAreaRuralDesc == null) {
        break missingId;
      }

      id = R.id.bnt_comercial_industrial;
      Button bntComercialIndustrial = ViewBindings.findChildViewById(rootView, id);
      if (bntComercialIndustrial == null) {
        break missingId;
      }

      id = R.id.bnt_comercial_industrial_desc;
      TextView bntComercialIndustrialDesc = ViewBindings.findChildViewById(rootView, id);
      if (bntComercialIndustrialDesc == null) {
        break missingId;
      }

      id = R.id.bnt_residencial_com_portaria;
      Button bntResidencialComPortaria = ViewBindings.findChildViewById(rootView, id);
      if (bntResidencialComPortaria == null) {
        break missingId;
      }

      id = R.id.bnt_residencial_sem_portaria;
      Button bntResidencialSemPortaria = ViewBindings.findChildViewById(rootView, id);
      if (bntResidencialSemPortaria == null) {
        break missingId;
      }

      id = R.id.bnt_skip_desc;
      TextView bntSkipDesc = ViewBindings.findChildViewById(rootView, id);
      if (bntSkipDesc == null) {
        break missingId;
      }

      // Taken by cast rather than by lookup, because findChildViewById searches only the children
      // and never rootView itself. A root that is not a ScrollView throws ClassCastException here.
      ScrollView fragmentQualifiesAddress = (ScrollView) rootView;

      id = R.id.qualifies_address_botton_logo;
      ImageView qualifiesAddressBottonLogo = ViewBindings.findChildViewById(rootView, id);
      if (qualifiesAddressBottonLogo == null) {
        break missingId;
      }

      id = R.id.residencial_sem_portaria_desc;
      TextView residencialSemPortariaDesc = ViewBindings.findChildViewById(rootView, id);
      if (residencialSemPortariaDesc == null) {
        break missingId;
      }

      id = R.id.text_qualifies_address;
      TextView textQualifiesAddress = ViewBindings.findChildViewById(rootView, id);
      if (textQualifiesAddress == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      return new FragmentQualifiesAddressBinding((ScrollView) rootView, bntAreaRural,
          bntAreaRuralDesc, bntComercialIndustrial, bntComercialIndustrialDesc,
          bntResidencialComPortaria, bntResidencialSemPortaria, bntSkipDesc,
          fragmentQualifiesAddress, qualifiesAddressBottonLogo, residencialSemPortariaDesc,
          textQualifiesAddress, textView1);
    }
    // For example, a missing bnt_skip_desc gives a message ending in ":id/bnt_skip_desc", the form
    // getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
