package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * Binds the drawer layout around the profile-from-picture screen. The root is reused as
 * mainProfileFromPictureLayout.
 */
public final class ActivityMainProfileFromPictureBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout mainProfileFromPictureLayout;

  @NonNull
  public final ActivityProfileFromPictureBinding profileFromPictureHome;

  private ActivityMainProfileFromPictureBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout mainProfileFromPictureLayout,
      @NonNull ActivityProfileFromPictureBinding profileFromPictureHome) {
    this.rootView = rootView;
    this.mainProfileFromPictureLayout = mainProfileFromPictureLayout;
    this.profileFromPictureHome = profileFromPictureHome;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainProfileFromPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainProfileFromPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main_profile_from_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainProfileFromPictureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast comes first and sets no id. A non-DrawerLayout root throws ClassCastException
      // here, before any missing-view check.
      DrawerLayout mainProfileFromPictureLayout = (DrawerLayout) rootView;

      id = R.id.profile_from_picture_home;
      View profileFromPictureHome = ViewBindings.findChildViewById(rootView, id);
      if (profileFromPictureHome == null) {
        break missingId;
      }
      // Views missing inside the included layout throw from ActivityProfileFromPictureBinding.bind
      // with that layout's id.
      ActivityProfileFromPictureBinding binding_profileFromPictureHome = ActivityProfileFromPictureBinding.bind(profileFromPictureHome);

      return new ActivityMainProfileFromPictureBinding((DrawerLayout) rootView,
          mainProfileFromPictureLayout, binding_profileFromPictureHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
