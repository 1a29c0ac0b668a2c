package br.com.draririo.motorista.deliverytypes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.deliverytypes.R;

/**
 * Binds navigation_header. navigationHeader is the root itself, and gamificationFragmentDrawer
 * wraps a nested view in its own binding.
 */
public final class NavigationHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GamificationFragmentBinding gamificationFragmentDrawer;

  @NonNull
  public final ImageButton headerClose;

  @NonNull
  public final ConstraintLayout navigationHeader;

  private NavigationHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull GamificationFragmentBinding gamificationFragmentDrawer,
      @NonNull ImageButton headerClose, @NonNull ConstraintLayout navigationHeader) {
    this.rootView = rootView;
    this.gamificationFragmentDrawer = gamificationFragmentDrawer;
    this.headerClose = headerClose;
    this.navigationHeader = navigationHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root. attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.navigation_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing required view.
    int id;
    missingId: {
      id = R.id.gamification_fragment_drawer;
      View gamificationFragmentDrawer = ViewBindings.findChildViewById(rootView, id);
      if (gamificationFragmentDrawer == null) {
        break missingId;
      }
      // The nested binding is built before header_close is looked up. A failure inside it is
      // therefore raised first.
      GamificationFragmentBinding binding_gamificationFragmentDrawer = GamificationFragmentBinding.bind(gamificationFragmentDrawer);

      id = R.id.header_close;
      ImageButton headerClose = ViewBindings.findChildViewById(rootView, id);
      if (headerClose == null) {
        break missingId;
      }

      // The root is its own navigationHeader, so it is cast, not searched for. A root that is not
      // a ConstraintLayout throws ClassCastException only after both lookups succeed.
      ConstraintLayout navigationHeader = (ConstraintLayout) rootView;

      return new NavigationHeaderBinding((ConstraintLayout) rootView,
          binding_gamificationFragmentDrawer, headerClose, navigationHeader);
    }
    // id holds the last ID tried, for example header_close when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
