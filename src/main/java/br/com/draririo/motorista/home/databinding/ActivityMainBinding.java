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

import com.google.android.material.navigation.NavigationView;

/**
 * Binds the drawer layout that wraps the home screen and the side menu. home and lateralMenuLayout
 * are nested bindings whose own views must all be present too.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ActivityHomeBinding home;

  @NonNull
  public final LateralMenuBinding lateralMenuLayout;

  @NonNull
  public final DrawerLayout mainDrawerLayout;

  @NonNull
  public final NavigationView menuLateral;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull ActivityHomeBinding home,
      @NonNull LateralMenuBinding lateralMenuLayout, @NonNull DrawerLayout mainDrawerLayout,
      @NonNull NavigationView menuLateral) {
    this.rootView = rootView;
    this.home = home;
    this.lateralMenuLayout = lateralMenuLayout;
    this.mainDrawerLayout = mainDrawerLayout;
    this.menuLateral = menuLateral;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.home;
      View home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }
      // The included view must satisfy ActivityHomeBinding.bind in full: a ConstraintLayout root
      // with every home child. Any gap throws from there, naming the home layout's id.
      ActivityHomeBinding binding_home = ActivityHomeBinding.bind(home);

      id = R.id.lateral_menu_layout;
      View lateralMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (lateralMenuLayout == null) {
        break missingId;
      }
      LateralMenuBinding binding_lateralMenuLayout = LateralMenuBinding.bind(lateralMenuLayout);

      // The root serves as the drawer itself, so it is cast, not searched. A root of another class
      // throws ClassCastException.
      DrawerLayout mainDrawerLayout = (DrawerLayout) rootView;

      id = R.id.menu_lateral;
      NavigationView menuLateral = ViewBindings.findChildViewById(rootView, id);
      if (menuLateral == null) {
        break missingId;
      }

      return new ActivityMainBinding((DrawerLayout) rootView, binding_home,
          binding_lateralMenuLayout, mainDrawerLayout, menuLateral);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
