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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * Holds typed references to the views of the warning_distance_cards_fragment layout. Once an
 * instance exists, every field is non-null, because bind() throws before construction if any
 * required view is missing.
 */
public final class WarningDistanceCardsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonWarningNo;

  @NonNull
  public final Button buttonWarningYes;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ConstraintLayout dfBodyNoticeEf;

  @NonNull
  public final ImageView dfElectricFenceImageEf;

  @NonNull
  public final ConstraintLayout dfWarningDistanceEf;

  @NonNull
  public final NestedScrollView nsvNoticeFragment;

  @NonNull
  public final TextView wdfDescriptionText;

  @NonNull
  public final TextView wdfDescriptionText2;

  @NonNull
  public final TextView wdfTitleMessage;

  /**
   * Private, so instances come only from bind(), after every required lookup has succeeded.
   */
  private WarningDistanceCardsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonWarningNo, @NonNull Button buttonWarningYes,
      @NonNull ConstraintLayout constraintLayout4, @NonNull ConstraintLayout dfBodyNoticeEf,
      @NonNull ImageView dfElectricFenceImageEf, @NonNull ConstraintLayout dfWarningDistanceEf,
      @NonNull NestedScrollView nsvNoticeFragment, @NonNull TextView wdfDescriptionText,
      @NonNull TextView wdfDescriptionText2, @NonNull TextView wdfTitleMessage) {
    this.rootView = rootView;
    this.buttonWarningNo = buttonWarningNo;
    this.buttonWarningYes = buttonWarningYes;
    this.constraintLayout4 = constraintLayout4;
    this.dfBodyNoticeEf = dfBodyNoticeEf;
    this.dfElectricFenceImageEf = dfElectricFenceImageEf;
    this.dfWarningDistanceEf = dfWarningDistanceEf;
    this.nsvNoticeFragment = nsvNoticeFragment;
    this.wdfDescriptionText = wdfDescriptionText;
    this.wdfDescriptionText2 = wdfDescriptionText2;
    this.wdfTitleMessage = wdfTitleMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WarningDistanceCardsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarningDistanceCardsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // done by hand afterwards. When attachToParent is true, parent must be non-null or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.warning_distance_cards_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarningDistanceCardsFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block while id still holds the ID it was searching
    // for. Lookups run in this order, so when several views are missing, only the first missing
    // one is reported.
    missingId: {
      id = R.id.button_warning_no;
      Button buttonWarningNo = ViewBindings.findChildViewById(rootView, id);
      if (buttonWarningNo == null) {
        break missingId;
      }

      id = R.id.button_warning_yes;
      Button buttonWarningYes = ViewBindings.findChildViewById(rootView, id);
      if (buttonWarningYes == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.df_body_notice_ef;
      ConstraintLayout dfBodyNoticeEf = ViewBindings.findChildViewById(rootView, id);
      if (dfBodyNoticeEf == null) {
        break missingId;
      }

      id = R.id.df_electric_fence_image_ef;
      ImageView dfElectricFenceImageEf = ViewBindings.findChildViewById(rootView, id);
      if (dfElectricFenceImageEf == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because the child lookup does not match the root
      // view itself. This step leaves id unchanged. A root that is not a ConstraintLayout throws
      // ClassCastException here, not the missing-view error.
      ConstraintLayout dfWarningDistanceEf = (ConstraintLayout) rootView;

      id = R.id.nsv_notice_fragment;
      NestedScrollView nsvNoticeFragment = ViewBindings.findChildViewById(rootView, id);
      if (nsvNoticeFragment == null) {
        break missingId;
      }

      id = R.id.wdf_description_text;
      TextView wdfDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (wdfDescriptionText == null) {
        break missingId;
      }

      id = R.id.wdf_description_text2;
      TextView wdfDescriptionText2 = ViewBindings.findChildViewById(rootView, id);
      if (wdfDescriptionText2 == null) {
        break missingId;
      }

      id = R.id.wdf_title_message;
      TextView wdfTitleMessage = ViewBindings.findChildViewById(rootView, id);
      if (wdfTitleMessage == null) {
        break missingId;
      }

      return new WarningDistanceCardsFragmentBinding((ConstraintLayout) rootView, buttonWarningNo,
          buttonWarningYes, constraintLayout4, dfBodyNoticeEf, dfElectricFenceImageEf,
          dfWarningDistanceEf, nsvNoticeFragment, wdfDescriptionText, wdfDescriptionText2,
          wdfTitleMessage);
    }
    // This is reached only through a break. The message carries the full resource name, for
    // example one ending in "id/wdf_title_message".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
