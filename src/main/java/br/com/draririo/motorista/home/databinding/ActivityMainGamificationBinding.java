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
 * Binds the drawer layout around the gamification screen. Its only looked-up child is an included
 * layout bound in turn.
 */
public final class ActivityMainGamificationBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ActivityGamificationHomeBinding gamificationHome;

  @NonNull
  public final DrawerLayout mainGamificationLayout;

  private ActivityMainGamificationBinding(@NonNull DrawerLayout rootView,
      @NonNull ActivityGamificationHomeBinding gamificationHome,
      @NonNull DrawerLayout mainGamificationLayout) {
    this.rootView = rootView;
    this.gamificationHome = gamificationHome;
    this.mainGamificationLayout = mainGamificationLayout;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainGamificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainGamificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main_gamification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainGamificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.gamification_home;
      View gamificationHome = ViewBindings.findChildViewById(rootView, id);
      if (gamificationHome == null) {
        break missingId;
      }
      // A missing view inside the included layout is reported by
      // ActivityGamificationHomeBinding.bind, not by this method.
      ActivityGamificationHomeBinding binding_gamificationHome = ActivityGamificationHomeBinding.bind(gamificationHome);

      // The drawer is the root, cast rather than looked up, so the layout root must stay a
      // DrawerLayout.
      DrawerLayout mainGamificationLayout = (DrawerLayout) rootView;

      return new ActivityMainGamificationBinding((DrawerLayout) rootView,
          binding_gamificationHome, mainGamificationLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
