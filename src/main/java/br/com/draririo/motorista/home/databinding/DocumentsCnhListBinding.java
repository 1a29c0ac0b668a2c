/*
 * Binds the documents_cnh_list layout, giving a list row its indicator image, status text and
 * header text. inflate creates the row with an optional parent and hands the root to bind. bind
 * collects the three views in turn and constructs the binding only when all of them are present.
 * Each instance only holds the references it was built with.
 */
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
 * A group row of the documents list: its title, status and expand indicator.
 */
public final class DocumentsCnhListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView indicatorIcon;

  @NonNull
  public final TextView itemStatus;

  @NonNull
  public final TextView listCnhHeader;

  /**
   * Private, so instances come only from bind, which has already checked every view.
   */
  private DocumentsCnhListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView indicatorIcon, @NonNull TextView itemStatus, @NonNull TextView listCnhHeader) {
    this.rootView = rootView;
    this.indicatorIcon = indicatorIcon;
    this.itemStatus = itemStatus;
    this.listCnhHeader = listCnhHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentsCnhListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentsCnhListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given, the row takes that parent's layout parameters even though it is not
    // attached here.
    View root = inflater.inflate(R.layout.documents_cnh_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentsCnhListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Views are checked in the order indicator_icon, item_status, list_cnh_header; the first
    // missing one is reported and the rest are not looked up.
    missingId: {
      id = R.id.indicator_icon;
      ImageView indicatorIcon = ViewBindings.findChildViewById(rootView, id);
      if (indicatorIcon == null) {
        break missingId;
      }

      id = R.id.item_status;
      TextView itemStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemStatus == null) {
        break missingId;
      }

      id = R.id.list_cnh_header;
      TextView listCnhHeader = ViewBindings.findChildViewById(rootView, id);
      if (listCnhHeader == null) {
        break missingId;
      }

      // The unchecked cast means a root of another class throws ClassCastException here, after all
      // three views were found.
      return new DocumentsCnhListBinding((ConstraintLayout) rootView, indicatorIcon, itemStatus, listCnhHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
