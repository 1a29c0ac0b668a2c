package br.com.draririo.motorista.deliverytypes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.deliverytypes.R;

/**
 * Typed handles to R.layout.delivery_types_toolbar. The Toolbar root is also deliveryTypesToolbar,
 * and the gamification include gets its own nested binding.
 */
public final class DeliveryTypesToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageButton buttonMenu;

  @NonNull
  public final Toolbar deliveryTypesToolbar;

  @NonNull
  public final GamificationFragmentBinding gamificationFragmentLayout;

  @NonNull
  public final ImageView licenceMask;

  private DeliveryTypesToolbarBinding(@NonNull Toolbar rootView, @NonNull ImageButton buttonMenu,
      @NonNull Toolbar deliveryTypesToolbar,
      @NonNull GamificationFragmentBinding gamificationFragmentLayout,
      @NonNull ImageView licenceMask) {
    this.rootView = rootView;
    this.buttonMenu = buttonMenu;
    this.deliveryTypesToolbar = deliveryTypesToolbar;
    this.gamificationFragmentLayout = gamificationFragmentLayout;
    this.licenceMask = licenceMask;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryTypesToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryTypesToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflate; the view is added to parent afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.delivery_types_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryTypesToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_menu;
      ImageButton buttonMenu = ViewBindings.findChildViewById(rootView, id);
      if (buttonMenu == null) {
        break missingId;
      }

      Toolbar deliveryTypesToolbar = (Toolbar) rootView;

      id = R.id.gamification_fragment_layout;
      // The include is located as a plain View first, so a missing include is reported like any
      // other required child.
      View gamificationFragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (gamificationFragmentLayout == null) {
        break missingId;
      }
      // Wraps the included view in its own data binding. Its view model is set through
      // gamificationFragmentLayout, not by this class.
      GamificationFragmentBinding binding_gamificationFragmentLayout = GamificationFragmentBinding.bind(gamificationFragmentLayout);

      // Checked last: button_menu and the include must both exist before licence_mask is looked
      // up.
      id = R.id.licence_mask;
      ImageView licenceMask = ViewBindings.findChildViewById(rootView, id);
      if (licenceMask == null) {
        break missingId;
      }

      return new DeliveryTypesToolbarBinding((Toolbar) rootView, buttonMenu,
          deliveryTypesToolbar, binding_gamificationFragmentLayout, licenceMask);
    }
    // id names the first missing child among button_menu, gamification_fragment_layout and
    // licence_mask.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
