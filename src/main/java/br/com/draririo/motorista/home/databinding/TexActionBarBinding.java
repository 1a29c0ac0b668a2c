/*
 * Wraps the tex_action_bar layout, whose root is a Toolbar. inflate creates the tree, and bind
 * finds both TextViews by id before building the binding, so callers reach the title and count
 * views without their own lookups.
 */
package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * The root is the toolbar itself, so texToolbar and getRoot() are the same view.
 */
public final class TexActionBarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final TextView deliveryTitle;

  @NonNull
  public final TextView itemCount;

  @NonNull
  public final Toolbar texToolbar;

  private TexActionBarBinding(@NonNull Toolbar rootView, @NonNull TextView deliveryTitle, @NonNull TextView itemCount, @NonNull Toolbar texToolbar) {
    this.rootView = rootView;
    this.deliveryTitle = deliveryTitle;
    this.itemCount = itemCount;
    this.texToolbar = texToolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static TexActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TexActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so root is always the Toolbar rather than parent; a null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.tex_action_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TexActionBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.delivery_title;
      TextView deliveryTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTitle == null) {
        break missingId;
      }

      // id is reassigned before each lookup, so if delivery_title is found but item_count is not,
      // the exception names item_count.
      id = R.id.item_count;
      TextView itemCount = ViewBindings.findChildViewById(rootView, id);
      if (itemCount == null) {
        break missingId;
      }

      // There is no lookup for the toolbar: the root view itself is cast, and a root of another
      // type throws ClassCastException here.
      Toolbar texToolbar = (Toolbar) rootView;

      return new TexActionBarBinding((Toolbar) rootView, deliveryTitle, itemCount, texToolbar);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
