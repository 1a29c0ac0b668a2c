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
 * Holds the views of R.layout.fragment_register_status. All seventeen fields are non-null after
 * bind succeeds, and no partly filled instance is ever built.
 */
public final class FragmentRegisterStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRegisterStatus;

  /**
   * Found as a descendant, so this is a different view from rootView even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout constraintLayout11;

  @NonNull
  public final ImageView defaultCheckboxImage;

  @NonNull
  public final TextView defaultCheckboxTitle;

  @NonNull
  public final ImageView ivIconSituationFirst;

  @NonNull
  public final ImageView ivIconSituationFirstBar;

  @NonNull
  public final ImageView ivIconSituationFour;

  @NonNull
  public final ImageView ivIconSituationSecond;

  @NonNull
  public final ImageView ivIconSituationSecondBar;

  @NonNull
  public final ImageView ivIconSituationThird;

  @NonNull
  public final ImageView ivIconSituationThirdBar;

  @NonNull
  public final ListView lvFailureListRegisterStatus;

  @NonNull
  public final TextView tvSituationFirst;

  @NonNull
  public final TextView tvSituationFour;

  @NonNull
  public final TextView tvSituationSecond;

  @NonNull
  public final TextView tvSituationTextInfo;

  @NonNull
  public final TextView tvSituationThird;

  private FragmentRegisterStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnRegisterStatus, @NonNull ConstraintLayout constraintLayout11,
      @NonNull ImageView defaultCheckboxImage, @NonNull TextView defaultCheckboxTitle,
      @NonNull ImageView ivIconSituationFirst, @NonNull ImageView ivIconSituationFirstBar,
      @NonNull ImageView ivIconSituationFour, @NonNull ImageView ivIconSituationSecond,
      @NonNull ImageView ivIconSituationSecondBar, @NonNull ImageView ivIconSituationThird,
      @NonNull ImageView ivIconSituationThirdBar, @NonNull ListView lvFailureListRegisterStatus,
      @NonNull TextView tvSituationFirst, @NonNull TextView tvSituationFour,
      @NonNull TextView tvSituationSecond, @NonNull TextView tvSituationTextInfo,
      @NonNull TextView tvSituationThird) {
    this.rootView = rootView;
    this.btnRegisterStatus = btnRegisterStatus;
    this.constraintLayout11 = constraintLayout11;
    this.defaultCheckboxImage = defaultCheckboxImage;
    this.defaultCheckboxTitle = defaultCheckboxTitle;
    this.ivIconSituationFirst = ivIconSituationFirst;
    this.ivIconSituationFirstBar = ivIconSituationFirstBar;
    this.ivIconSituationFour = ivIconSituationFour;
    this.ivIconSituationSecond = ivIconSituationSecond;
    this.ivIconSituationSecondBar = ivIconSituationSecondBar;
    this.ivIconSituationThird = ivIconSituationThird;
    this.ivIconSituationThirdBar = ivIconSituationThirdBar;
    this.lvFailureListRegisterStatus = lvFailureListRegisterStatus;
    this.tvSituationFirst = tvSituationFirst;
    this.tvSituationFour = tvSituationFour;
    this.tvSituationSecond = tvSituationSecond;
    this.tvSituationTextInfo = tvSituationTextInfo;
    this.tvSituationThird = tvSituationThird;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the narrowed ConstraintLayout type, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentRegisterStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout params come from parent. Attaching is a separate
    // step, and attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.fragment_register_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterStatusBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that, after a break, it still holds the id that
    // failed. Only the first missing view in this order is reported, even when several are absent.
    missingId: {
      id = R.id.btn_register_status;
      Button btnRegisterStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnRegisterStatus == null) {
        break missingId;
      }

      id = R.id.constraintLayout11;
      // The declared type here decides the cast at the call site. A view of another class under
      // this id fails with ClassCastException instead of coming back null.
      ConstraintLayout constraintLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout11 == null) {
        break missingId;
      }

      id = R.id.default_checkbox_image;
      ImageView defaultCheckboxImage = ViewBindings.findChildViewById(rootView, id);
      if (defaultCheckboxImage == null) {
        break missingId;
      }

      id = R.id.default_checkbox_title;
      TextView defaultCheckboxTitle = ViewBindings.findChildViewById(rootView, id);
      if (defaultCheckboxTitle == null) {
        break missingId;
      }

      id = R.id.iv_icon_situation_first;
      ImageView ivIconSituationFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivIconSituationFirst == null) {
        break missingId;
      }

      id = R.id.iv_icon_situation_first_bar;
      ImageView ivIconSituationFirstBar = ViewBindings.findChildViewById(rootView, id);
      if (ivIconSituationFirstBar == null) {
        break missingId;
      }

      id = R.id.iv_icon_situation_four;
      ImageView ivIconSituationFour = ViewBindings.findChildViewById(rootView, id);
      if (ivIconSituationFour == null) {
        break missingId;
      }

      id = R.id.iv_icon_situation_second;
      ImageView ivIconSituationSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivIconSituationSecond == null) {
        break missingId;
      }

      id = R.id.iv_icon_situation_second_bar;
      ImageView ivIconSituationSecondBar = ViewBindings.findChildViewById(rootView, id);
      if (ivIconSituationSecondBar == null) {
        break missingId;
      }

      id = R.id.iv_icon_situation_third;
      ImageView ivIconSituationThird = ViewBindings.findChildViewById(rootView, id);
      if (ivIconSituationThird == null) {
        break missingId;
      }

      id = R.id.iv_icon_situation_third_bar;
      ImageView ivIconSituationThirdBar = ViewBindings.findChildViewById(rootView, id);
      if (ivIconSituationThirdBar == null) {
        break missingId;
      }

      id = R.id.lv_failure_list_register_status;
      ListView lvFailureListRegisterStatus = ViewBindings.findChildViewById(rootView, id);
      if (lvFailureListRegisterStatus == null) {
        break missingId;
      }

      id = R.id.tv_situation_first;
      TextView tvSituationFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvSituationFirst == null) {
        break missingId;
      }

      id = R.id.tv_situation_four;
      TextView tvSituationFour = ViewBindings.findChildViewById(rootView, id);
      if (tvSituationFour == null) {
        break missingId;
      }

      id = R.id.tv_situation_second;
      TextView tvSituationSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSituationSecond == null) {
        break missingId;
      }

      id = R.id.tv_situation_text_info;
      TextView tvSituationTextInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSituationTextInfo == null) {
        break missingId;
      }

      id = R.id.tv_situation_third;
      TextView tvSituationThird = ViewBindings.findChildViewById(rootView, id);
      if (tvSituationThird == null) {
        break missingId;
      }

      // Assumes the inflated root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, and only after every child has already been found.
      return new FragmentRegisterStatusBinding((ConstraintLayout) rootView, btnRegisterStatus,
          constraintLayout11, defaultCheckboxImage, defaultCheckboxTitle, ivIconSituationFirst,
          ivIconSituationFirstBar, ivIconSituationFour, ivIconSituationSecond,
          ivIconSituationSecondBar, ivIconSituationThird, ivIconSituationThirdBar,
          lvFailureListRegisterStatus, tvSituationFirst, tvSituationFour, tvSituationSecond,
          tvSituationTextInfo, tvSituationThird);
    }
    // getResourceName turns the int id back into "package:id/name" so the message is readable, for
    // example one ending in "id/tv_situation_third".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
