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
 * Holds the views of the no_deliveries_alert layout, so callers fetch each one once through a
 * typed field instead of looking it up again.
 */
public final class NoDeliveriesAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView22;

  @NonNull
  public final TextView littleWomamText;

  @NonNull
  public final ConstraintLayout withoutRoutesContent;

  private NoDeliveriesAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView22, @NonNull TextView littleWomamText,
      @NonNull ConstraintLayout withoutRoutesContent) {
    this.rootView = rootView;
    this.imageView22 = imageView22;
    this.littleWomamText = littleWomamText;
    this.withoutRoutesContent = withoutRoutesContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoDeliveriesAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoDeliveriesAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params. Attaching happens below, so
    // the call always returns the layout root that bind expects.
    View root = inflater.inflate(R.layout.no_deliveries_alert, parent, false);
    // A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoDeliveriesAlertBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last ID tried, so the exception below names the first required view that
    // was not found.
    missingId: {
      id = R.id.imageView22;
      ImageView imageView22 = ViewBindings.findChildViewById(rootView, id);
      if (imageView22 == null) {
        break missingId;
      }

      id = R.id.little_womam_text;
      TextView littleWomamText = ViewBindings.findChildViewById(rootView, id);
      if (littleWomamText == null) {
        break missingId;
      }

      // withoutRoutesContent is the root itself, so no lookup is needed. The cast fails if the
      // layout root is not a ConstraintLayout.
      ConstraintLayout withoutRoutesContent = (ConstraintLayout) rootView;

      return new NoDeliveriesAlertBinding((ConstraintLayout) rootView, imageView22, littleWomamText,
          withoutRoutesContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
