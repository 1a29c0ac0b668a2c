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
 * Holds the views of R.layout.refused_item_dialog. Every field is non-null once bind() returns,
 * because bind() throws instead of building a partial instance.
 */
public final class RefusedItemDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRefusedItemOk;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final ImageView refusedItemImage;

  @NonNull
  public final TextView refusedItemInfo;

  @NonNull
  public final TextView refusedItemTitle;

  private RefusedItemDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnRefusedItemOk, @NonNull ConstraintLayout constraintLayout5,
      @NonNull ConstraintLayout constraintLayout6, @NonNull ImageView refusedItemImage,
      @NonNull TextView refusedItemInfo, @NonNull TextView refusedItemTitle) {
    this.rootView = rootView;
    this.btnRefusedItemOk = btnRefusedItemOk;
    this.constraintLayout5 = constraintLayout5;
    this.constraintLayout6 = constraintLayout6;
    this.refusedItemImage = refusedItemImage;
    this.refusedItemInfo = refusedItemInfo;
    this.refusedItemTitle = refusedItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefusedItemDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefusedItemDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. Attaching is done
    // separately so bind() always receives the layout root, not the parent.
    View root = inflater.inflate(R.layout.refused_item_dialog, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefusedItemDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break reports the first missing view in this
    // order, not all of them.
    missingId: {
      id = R.id.btn_refused_item_ok;
      Button btnRefusedItemOk = ViewBindings.findChildViewById(rootView, id);
      if (btnRefusedItemOk == null) {
        break missingId;
      }

      id = R.id.constraintLayout5;
      ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      id = R.id.constraintLayout6;
      ConstraintLayout constraintLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout6 == null) {
        break missingId;
      }

      id = R.id.refused_item_image;
      ImageView refusedItemImage = ViewBindings.findChildViewById(rootView, id);
      if (refusedItemImage == null) {
        break missingId;
      }

      id = R.id.refused_item_info;
      TextView refusedItemInfo = ViewBindings.findChildViewById(rootView, id);
      if (refusedItemInfo == null) {
        break missingId;
      }

      id = R.id.refused_item_title;
      TextView refusedItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (refusedItemTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new RefusedItemDialogBinding((ConstraintLayout) rootView, btnRefusedItemOk,
          constraintLayout5, constraintLayout6, refusedItemImage, refusedItemInfo,
          refusedItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name, e.g. "Missing required view with ID:
    // <package>:id/refused_item_title".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
