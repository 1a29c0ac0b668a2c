/*
 * Binds the documents_list_item layout: the row's text and its status text inside a
 * ConstraintLayout root. inflate builds the view tree, and bind resolves both children. If either
 * child is absent, bind throws a NullPointerException with the missing view's resource name. The
 * item_status id also occurs in documents_cnh_list, but each search is confined to the given root,
 * so rows of the two layouts do not mix.
 */
package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * A child row of the documents list: its text and status.
 */
public final class DocumentsListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView documentsListItem;

  @NonNull
  public final TextView itemStatus;

  private DocumentsListItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView documentsListItem, @NonNull TextView itemStatus) {
    this.rootView = rootView;
    this.documentsListItem = documentsListItem;
    this.itemStatus = itemStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.documents_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentsListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The row text is looked up before item_status, and that order decides which id a failure
      // names.
      id = R.id.documents_list_item;
      TextView documentsListItem = ViewBindings.findChildViewById(rootView, id);
      if (documentsListItem == null) {
        break missingId;
      }

      id = R.id.item_status;
      TextView itemStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemStatus == null) {
        break missingId;
      }

      return new DocumentsListItemBinding((ConstraintLayout) rootView, documentsListItem, itemStatus);
    }
    // Reached only through a break, when id names the view just found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
