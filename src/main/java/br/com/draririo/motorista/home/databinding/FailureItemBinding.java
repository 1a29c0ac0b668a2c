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
 * Binds R.layout.failure_item: a ConstraintLayout root with one text view and one image view, both
 * required.
 */
public final class FailureItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView failureItemText;

  @NonNull
  public final ImageView imageView11;

  private FailureItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView failureItemText,
      @NonNull ImageView imageView11) {
    this.rootView = rootView;
    this.failureItemText = failureItemText;
    this.imageView11 = imageView11;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FailureItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FailureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind sees the item's own root. With attachToParent true, the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.failure_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FailureItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id; the first missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.failure_item_text;
      TextView failureItemText = ViewBindings.findChildViewById(rootView, id);
      if (failureItemText == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      return new FailureItemBinding((ConstraintLayout) rootView, failureItemText, imageView11);
    }
    // This is reached only through a break, so id holds the lookup that returned null. For
    // example, a layout lacking failure_item_text reports that id, never imageView11.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
