package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * Binding for item_required_document. showNameLayout is the root LinearLayout itself, not a child.
 */
public final class ItemRequiredDocumentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout showNameLayout;

  @NonNull
  public final TextView titleRequiredDocument;

  private ItemRequiredDocumentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView description, @NonNull LinearLayout showNameLayout,
      @NonNull TextView titleRequiredDocument) {
    this.rootView = rootView;
    this.description = description;
    this.showNameLayout = showNameLayout;
    this.titleRequiredDocument = titleRequiredDocument;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRequiredDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRequiredDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_required_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRequiredDocumentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.description;
      // findViewById returns the first match in child order. If two descendants share this ID, the
      // first one found is bound.
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The root carries this ID, and findChildViewById skips the root, so the root is cast
      // directly. A non-LinearLayout root fails here after description has already been found.
      LinearLayout showNameLayout = (LinearLayout) rootView;

      id = R.id.title_required_document;
      TextView titleRequiredDocument = ViewBindings.findChildViewById(rootView, id);
      if (titleRequiredDocument == null) {
        break missingId;
      }

      // showNameLayout and getRoot refer to the same view.
      return new ItemRequiredDocumentBinding((LinearLayout) rootView, description, showNameLayout,
          titleRequiredDocument);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
