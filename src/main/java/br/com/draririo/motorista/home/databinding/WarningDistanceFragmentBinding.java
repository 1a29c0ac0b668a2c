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
 * Holds typed references to the views of the warning_distance_fragment layout. bind() guarantees
 * that every field is non-null.
 */
public final class WarningDistanceFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ConstraintLayout dfBodyNoticeEf;

  @NonNull
  public final ImageView dfElectricFenceImageEf;

  @NonNull
  public final Button dfIKnowEf;

  @NonNull
  public final ConstraintLayout dfWarningDistanceEf;

  @NonNull
  public final NestedScrollView nsvNoticeFragment;

  @NonNull
  public final TextView wdfDescriptionText;

  @NonNull
  public final TextView wdfTitleMessage;

  private WarningDistanceFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout4, @NonNull ConstraintLayout dfBodyNoticeEf,
      @NonNull ImageView dfElectricFenceImageEf, @NonNull Button dfIKnowEf,
      @NonNull ConstraintLayout dfWarningDistanceEf, @NonNull NestedScrollView nsvNoticeFragment,
      @NonNull TextView wdfDescriptionText, @NonNull TextView wdfTitleMessage) {
    this.rootView = rootView;
    this.constraintLayout4 = constraintLayout4;
    this.dfBodyNoticeEf = dfBodyNoticeEf;
    this.dfElectricFenceImageEf = dfElectricFenceImageEf;
    this.dfIKnowEf = dfIKnowEf;
    this.dfWarningDistanceEf = dfWarningDistanceEf;
    this.nsvNoticeFragment = nsvNoticeFragment;
    this.wdfDescriptionText = wdfDescriptionText;
    this.wdfTitleMessage = wdfTitleMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WarningDistanceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root gets no parent layout params and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarningDistanceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and then added by hand. If attachToParent is true
    // with a null parent, addView fails with a NullPointerException.
    View root = inflater.inflate(R.layout.warning_distance_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarningDistanceFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id variable tracks the view currently being looked up. A break leaves it naming the
    // first missing view in lookup order, and the error below reports that view.
    missingId: {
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

      id = R.id.df_i_know_ef;
      Button dfIKnowEf = ViewBindings.findChildViewById(rootView, id);
      if (dfIKnowEf == null) {
        break missingId;
      }

      // dfWarningDistanceEf is the root itself, taken by cast because the child lookup skips the
      // root. No lookup happens here, so a wrong root type fails with ClassCastException.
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

      id = R.id.wdf_title_message;
      TextView wdfTitleMessage = ViewBindings.findChildViewById(rootView, id);
      if (wdfTitleMessage == null) {
        break missingId;
      }

      // The same root object is stored as both rootView and dfWarningDistanceEf.
      return new WarningDistanceFragmentBinding((ConstraintLayout) rootView, constraintLayout4,
          dfBodyNoticeEf, dfElectricFenceImageEf, dfIKnowEf, dfWarningDistanceEf,
          nsvNoticeFragment, wdfDescriptionText, wdfTitleMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
