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
 * Binding for photo_hint_item; linearLayout6 is the root itself, so it and getRoot() are the same
 * object.
 */
public final class PhotoHintItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgPhIcon;

  @NonNull
  public final ConstraintLayout linearLayout6;

  @NonNull
  public final TextView txtPhDescription;

  private PhotoHintItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgPhIcon,
      @NonNull ConstraintLayout linearLayout6, @NonNull TextView txtPhDescription) {
    this.rootView = rootView;
    this.imgPhIcon = imgPhIcon;
    this.linearLayout6 = linearLayout6;
    this.txtPhDescription = txtPhDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoHintItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoHintItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent; otherwise the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.photo_hint_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoHintItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img_ph_icon;
      ImageView imgPhIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgPhIcon == null) {
        break missingId;
      }

      // This comes by cast, not lookup, since the child search skips rootView; placed between the
      // two lookups, it throws ClassCastException only after img_ph_icon was found.
      ConstraintLayout linearLayout6 = (ConstraintLayout) rootView;

      id = R.id.txt_ph_description;
      TextView txtPhDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtPhDescription == null) {
        break missingId;
      }

      return new PhotoHintItemBinding((ConstraintLayout) rootView, imgPhIcon, linearLayout6,
          txtPhDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
