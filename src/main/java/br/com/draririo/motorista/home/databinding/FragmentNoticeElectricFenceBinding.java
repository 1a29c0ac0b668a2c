package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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
 * Binding for fragment_notice_electric_fence. All fields are non-null whenever a binding is
 * returned, and one of them is the root itself.
 */
public final class FragmentNoticeElectricFenceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ConstraintLayout dfBodyNotice;

  @NonNull
  public final CheckBox dfDontShowAgainCheckbox;

  @NonNull
  public final ImageView dfElectricFenceImage;

  @NonNull
  public final Button dfIKnow;

  @NonNull
  public final TextView dfPaymentWorry;

  @NonNull
  public final TextView dfPreferentiallyDeliver;

  @NonNull
  public final ConstraintLayout dfWarningDistance;

  @NonNull
  public final TextView dfWarningTittleNotice;

  @NonNull
  public final NestedScrollView nsvNoticeFragment;

  private FragmentNoticeElectricFenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout4, @NonNull ConstraintLayout dfBodyNotice,
      @NonNull CheckBox dfDontShowAgainCheckbox, @NonNull ImageView dfElectricFenceImage,
      @NonNull Button dfIKnow, @NonNull TextView dfPaymentWorry,
      @NonNull TextView dfPreferentiallyDeliver, @NonNull ConstraintLayout dfWarningDistance,
      @NonNull TextView dfWarningTittleNotice, @NonNull NestedScrollView nsvNoticeFragment) {
    this.rootView = rootView;
    this.constraintLayout4 = constraintLayout4;
    this.dfBodyNotice = dfBodyNotice;
    this.dfDontShowAgainCheckbox = dfDontShowAgainCheckbox;
    this.dfElectricFenceImage = dfElectricFenceImage;
    this.dfIKnow = dfIKnow;
    this.dfPaymentWorry = dfPaymentWorry;
    this.dfPreferentiallyDeliver = dfPreferentiallyDeliver;
    this.dfWarningDistance = dfWarningDistance;
    this.dfWarningTittleNotice = dfWarningTittleNotice;
    this.nsvNoticeFragment = nsvNoticeFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoticeElectricFenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoticeElectricFenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters, so bind receives the layout's own root. That
    // matters below, where the root is used as a field.
    View root = inflater.inflate(R.layout.fragment_notice_electric_fence, parent, false);
    // A true flag with a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoticeElectricFenceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last id tried, so after a break the message names the first missing view
    // in this order.
    missingId: {
      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.df_body_notice;
      ConstraintLayout dfBodyNotice = ViewBindings.findChildViewById(rootView, id);
      if (dfBodyNotice == null) {
        break missingId;
      }

      id = R.id.df_dont_show_again_checkbox;
      CheckBox dfDontShowAgainCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (dfDontShowAgainCheckbox == null) {
        break missingId;
      }

      id = R.id.df_electric_fence_image;
      ImageView dfElectricFenceImage = ViewBindings.findChildViewById(rootView, id);
      if (dfElectricFenceImage == null) {
        break missingId;
      }

      id = R.id.df_i_know;
      Button dfIKnow = ViewBindings.findChildViewById(rootView, id);
      if (dfIKnow == null) {
        break missingId;
      }

      id = R.id.df_payment_worry;
      TextView dfPaymentWorry = ViewBindings.findChildViewById(rootView, id);
      if (dfPaymentWorry == null) {
        break missingId;
      }

      id = R.id.df_preferentially_deliver;
      TextView dfPreferentiallyDeliver = ViewBindings.findChildViewById(rootView, id);
      if (dfPreferentiallyDeliver == null) {
        break missingId;
      }

      // The view with this id is the layout's root, so it is not searched for and cannot be
      // missing. It is the same object as rootView. If the root is not a ConstraintLayout, this
      // cast throws ClassCastException before any later lookup runs.
      ConstraintLayout dfWarningDistance = (ConstraintLayout) rootView;

      id = R.id.df_warning_tittle_notice;
      TextView dfWarningTittleNotice = ViewBindings.findChildViewById(rootView, id);
      if (dfWarningTittleNotice == null) {
        break missingId;
      }

      id = R.id.nsv_notice_fragment;
      NestedScrollView nsvNoticeFragment = ViewBindings.findChildViewById(rootView, id);
      if (nsvNoticeFragment == null) {
        break missingId;
      }

      // rootView and dfWarningDistance refer to the same view. Changing the root's type in the
      // layout affects both fields.
      return new FragmentNoticeElectricFenceBinding((ConstraintLayout) rootView, constraintLayout4,
          dfBodyNotice, dfDontShowAgainCheckbox, dfElectricFenceImage, dfIKnow, dfPaymentWorry,
          dfPreferentiallyDeliver, dfWarningDistance, dfWarningTittleNotice, nsvNoticeFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
