package br.com.draririo.motorista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.R;

/**
 * Holds the splash layout's root and its one required child view.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageTexLogo;

  private ActivitySplashBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageTexLogo) {
    this.rootView = rootView;
    this.imageTexLogo = imageTexLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root, not the parent, so bind()
    // gets the LinearLayout. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block means a required view was absent. The id is kept so the error can name
    // it.
    missingId: {
      id = R.id.image_tex_logo;
      ImageView imageTexLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageTexLogo == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout.
      return new ActivitySplashBinding((LinearLayout) rootView, imageTexLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
