package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * Five views of fragment_concluded plus its ConstraintLayout root, all non-null once bind returns.
 */
public final class FragmentConcludedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView concludedNewDeliveriesAdded;

  @NonNull
  public final ImageView dfCheckBackground;

  @NonNull
  public final TextView dfConfirm;

  @NonNull
  public final ImageView dfImgActionConfirm;

  @NonNull
  public final TextView newDeliveriesAddedText;

  private FragmentConcludedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView concludedNewDeliveriesAdded, @NonNull ImageView dfCheckBackground,
      @NonNull TextView dfConfirm, @NonNull ImageView dfImgActionConfirm,
      @NonNull TextView newDeliveriesAddedText) {
    this.rootView = rootView;
    this.concludedNewDeliveriesAdded = concludedNewDeliveriesAdded;
    this.dfCheckBackground = dfCheckBackground;
    this.dfConfirm = dfConfirm;
    this.dfImgActionConfirm = dfImgActionConfirm;
    this.newDeliveriesAddedText = newDeliveriesAddedText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConcludedBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout_* attributes on the root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConcludedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_concluded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConcludedBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Leaving this block through break skips the return and falls through to the throw below.
    missingId: {
      // Checks go top to bottom. The first null stops the search, so later views are not checked
      // at all.
      TextView concludedNewDeliveriesAdded = ViewBindings.findChildViewById(rootView, R.id.concluded_new_deliveries_added);
      if (concludedNewDeliveriesAdded == null) {
        id = R.id.concluded_new_deliveries_added;
        break missingId;
      }

      ImageView dfCheckBackground = ViewBindings.findChildViewById(rootView, R.id.df_check_background);
      if (dfCheckBackground == null) {
        id = R.id.df_check_background;
        break missingId;
      }

      TextView dfConfirm = ViewBindings.findChildViewById(rootView, R.id.df_confirm);
      if (dfConfirm == null) {
        id = R.id.df_confirm;
        break missingId;
      }

      ImageView dfImgActionConfirm = ViewBindings.findChildViewById(rootView, R.id.df_img_action_confirm);
      if (dfImgActionConfirm == null) {
        id = R.id.df_img_action_confirm;
        break missingId;
      }

      TextView newDeliveriesAddedText = ViewBindings.findChildViewById(rootView, R.id.new_deliveries_added_text);
      if (newDeliveriesAddedText == null) {
        id = R.id.new_deliveries_added_text;
        break missingId;
      }

      // Throws ClassCastException here if the root of fragment_concluded is not a
      // ConstraintLayout.
      return new FragmentConcludedBinding((ConstraintLayout) rootView, concludedNewDeliveriesAdded,
          dfCheckBackground, dfConfirm, dfImgActionConfirm, newDeliveriesAddedText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name in the form package:id/df_confirm, telling which view
    // the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
