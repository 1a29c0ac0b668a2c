package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * Binding for R.layout.list_items_editar_layout: a LinearLayout root with seven required children,
 * all set once and never null afterwards.
 */
public final class ListItemsEditarLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addManualLocation;

  @NonNull
  public final ImageView dividerImageView;

  @NonNull
  public final TextView editSubtitleTextView;

  @NonNull
  public final TextView editTitleTextView;

  @NonNull
  public final ImageView ivBulletNullOrder;

  @NonNull
  public final ImageView lineView;

  @NonNull
  public final TextView orderNumberEditing;

  private ListItemsEditarLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addManualLocation, @NonNull ImageView dividerImageView,
      @NonNull TextView editSubtitleTextView, @NonNull TextView editTitleTextView,
      @NonNull ImageView ivBulletNullOrder, @NonNull ImageView lineView,
      @NonNull TextView orderNumberEditing) {
    this.rootView = rootView;
    this.addManualLocation = addManualLocation;
    this.dividerImageView = dividerImageView;
    this.editSubtitleTextView = editSubtitleTextView;
    this.editTitleTextView = editTitleTextView;
    this.ivBulletNullOrder = ivBulletNullOrder;
    this.lineView = lineView;
    this.orderNumberEditing = orderNumberEditing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemsEditarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemsEditarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; a non-null parent still shapes the root's
    // layout params.
    View root = inflater.inflate(R.layout.list_items_editar_layout, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemsEditarLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block
    // and its ID is reported.
    int id;
    // Lookups run in constructor-argument order, so when several views are missing only the first
    // one in this order is named in the exception.
    missingId: {
      id = R.id.add_manual_location;
      ImageView addManualLocation = ViewBindings.findChildViewById(rootView, id);
      if (addManualLocation == null) {
        break missingId;
      }

      id = R.id.dividerImageView;
      ImageView dividerImageView = ViewBindings.findChildViewById(rootView, id);
      if (dividerImageView == null) {
        break missingId;
      }

      id = R.id.editSubtitleTextView;
      TextView editSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (editSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.editTitleTextView;
      TextView editTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (editTitleTextView == null) {
        break missingId;
      }

      id = R.id.iv_bullet_null_order;
      ImageView ivBulletNullOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivBulletNullOrder == null) {
        break missingId;
      }

      id = R.id.lineView;
      ImageView lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.order_number_editing;
      TextView orderNumberEditing = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberEditing == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout.
      return new ListItemsEditarLayoutBinding((LinearLayout) rootView, addManualLocation,
          dividerImageView, editSubtitleTextView, editTitleTextView, ivBulletNullOrder, lineView,
          orderNumberEditing);
    }
    // Resolves the numeric ID to its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
