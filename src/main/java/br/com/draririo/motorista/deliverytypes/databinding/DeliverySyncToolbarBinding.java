package br.com.draririo.motorista.deliverytypes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.deliverytypes.R;

/**
 * Sync toolbar: return button, title and count TextViews, with the LinearLayout root also exposed
 * as toolbarRootSync.
 */
public final class DeliverySyncToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton imgReturn;

  @NonNull
  public final TextView toolbarCountText;

  @NonNull
  public final LinearLayout toolbarRootSync;

  @NonNull
  public final TextView toolbarTitle;

  private DeliverySyncToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton imgReturn, @NonNull TextView toolbarCountText,
      @NonNull LinearLayout toolbarRootSync, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.imgReturn = imgReturn;
    this.toolbarCountText = toolbarCountText;
    this.toolbarRootSync = toolbarRootSync;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliverySyncToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliverySyncToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflate returns the layout root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.delivery_sync_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliverySyncToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run img_return, toolbar_count_text, toolbar_title; the first one missing is the only
    // id reported.
    missingId: {
      id = R.id.img_return;
      ImageButton imgReturn = ViewBindings.findChildViewById(rootView, id);
      if (imgReturn == null) {
        break missingId;
      }

      id = R.id.toolbar_count_text;
      TextView toolbarCountText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCountText == null) {
        break missingId;
      }

      // Taken by cast between lookups, so a wrong root type surfaces as ClassCastException only
      // after the first two views are found.
      LinearLayout toolbarRootSync = (LinearLayout) rootView;

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new DeliverySyncToolbarBinding((LinearLayout) rootView, imgReturn, toolbarCountText,
          toolbarRootSync, toolbarTitle);
    }
    // id still names the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
