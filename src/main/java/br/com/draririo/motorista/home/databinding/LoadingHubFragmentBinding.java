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
 * Binding for R.layout.loading_hub_fragment: a ConstraintLayout root with three required children,
 * fixed once built.
 */
public final class LoadingHubFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView loadingHubBottomText;

  @NonNull
  public final ImageView loadingHubImage;

  @NonNull
  public final TextView loadingHubTopText;

  private LoadingHubFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView loadingHubBottomText, @NonNull ImageView loadingHubImage,
      @NonNull TextView loadingHubTopText) {
    this.rootView = rootView;
    this.loadingHubBottomText = loadingHubBottomText;
    this.loadingHubImage = loadingHubImage;
    this.loadingHubTopText = loadingHubTopText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingHubFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container resolves the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingHubFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached lets a non-null parent supply layout params while attachment stays
    // under attachToParent below.
    View root = inflater.inflate(R.layout.loading_hub_fragment, parent, false);
    // attachToParent true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingHubFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block
    // and its ID is reported.
    int id;
    // The bottom text is checked first, then the image, then the top text; the first one missing
    // is the one reported.
    missingId: {
      id = R.id.loading_hub_bottom_text;
      TextView loadingHubBottomText = ViewBindings.findChildViewById(rootView, id);
      if (loadingHubBottomText == null) {
        break missingId;
      }

      id = R.id.loading_hub_image;
      ImageView loadingHubImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingHubImage == null) {
        break missingId;
      }

      id = R.id.loading_hub_top_text;
      TextView loadingHubTopText = ViewBindings.findChildViewById(rootView, id);
      if (loadingHubTopText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new LoadingHubFragmentBinding((ConstraintLayout) rootView, loadingHubBottomText,
          loadingHubImage, loadingHubTopText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
