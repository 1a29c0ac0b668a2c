package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

public final class ActivityDisplayGamificationPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgGamificationPhoto;

  private ActivityDisplayGamificationPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgGamificationPhoto) {
    this.rootView = rootView;
    this.imgGamificationPhoto = imgGamificationPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDisplayGamificationPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisplayGamificationPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the parent's layout params but returns the layout's own
    // root. Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_display_gamification_photo, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisplayGamificationPhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_gamification_photo;
      // Only descendants of rootView are searched, so an id placed on the root itself is not
      // found.
      ImageView imgGamificationPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgGamificationPhoto == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ActivityDisplayGamificationPhotoBinding((ConstraintLayout) rootView,
          imgGamificationPhoto);
    }
    // id is the last id tried, which is the one that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
