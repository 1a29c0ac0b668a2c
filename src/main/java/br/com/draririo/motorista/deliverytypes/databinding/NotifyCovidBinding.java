package br.com.draririo.motorista.deliverytypes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.deliverytypes.R;

/**
 * Binds notify_covid. notifyCovidLayout is the same ConstraintLayout as the root, and the four
 * other views are required children.
 */
public final class NotifyCovidBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeNotify;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ConstraintLayout notifyCovidLayout;

  @NonNull
  public final TextView textView;

  private NotifyCovidBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeNotify, @NonNull ImageView imageView4,
      @NonNull ImageView imageView5, @NonNull ConstraintLayout notifyCovidLayout,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.closeNotify = closeNotify;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.notifyCovidLayout = notifyCovidLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyCovidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyCovidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root rather than the parent. A null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.notify_covid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyCovidBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing required view.
    int id;
    // Lookups run in field order, and id keeps the last one tried. When several views are missing,
    // only the first in that order is reported.
    missingId: {
      id = R.id.close_notify;
      ImageButton closeNotify = ViewBindings.findChildViewById(rootView, id);
      if (closeNotify == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      // The root doubles as notifyCovidLayout, so it is cast instead of searched for.
      // findChildViewById never returns the root. A non-ConstraintLayout root throws
      // ClassCastException here, before textView is checked.
      ConstraintLayout notifyCovidLayout = (ConstraintLayout) rootView;

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new NotifyCovidBinding((ConstraintLayout) rootView, closeNotify, imageView4, imageView5,
          notifyCovidLayout, textView);
    }
    // The full resource name, ending for example in ":id/close_notify", goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
