package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * Binding for lateral_menu. The header section is exposed as its own binding instead of a plain
 * view.
 */
public final class LateralMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DrawerHeaderBinding drawerHeaderId;

  @NonNull
  public final RecyclerView menuOptionsId;

  @NonNull
  public final ExpandableListView scndTransferExpndListview;

  @NonNull
  public final NestedScrollView scrollMenuOptionsId;

  @NonNull
  public final ExpandableListView settingsExpndListview;

  private LateralMenuBinding(@NonNull LinearLayout rootView,
      @NonNull DrawerHeaderBinding drawerHeaderId, @NonNull RecyclerView menuOptionsId,
      @NonNull ExpandableListView scndTransferExpndListview,
      @NonNull NestedScrollView scrollMenuOptionsId,
      @NonNull ExpandableListView settingsExpndListview) {
    this.rootView = rootView;
    this.drawerHeaderId = drawerHeaderId;
    this.menuOptionsId = menuOptionsId;
    this.scndTransferExpndListview = scndTransferExpndListview;
    this.scrollMenuOptionsId = scrollMenuOptionsId;
    this.settingsExpndListview = settingsExpndListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LateralMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LateralMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lateral_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LateralMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The header is looked up first. If it is missing, that is reported ahead of any missing
      // menu view.
      id = R.id.drawer_header_id;
      // The result is held as a plain View because it is only passed on to
      // DrawerHeaderBinding.bind, which reads the header's own children.
      View drawerHeaderId = ViewBindings.findChildViewById(rootView, id);
      if (drawerHeaderId == null) {
        break missingId;
      }
      // The header binding is created before the remaining lookups. Anything it throws leaves this
      // method before the later IDs are checked.
      DrawerHeaderBinding binding_drawerHeaderId = DrawerHeaderBinding.bind(drawerHeaderId);

      id = R.id.menu_options_id;
      RecyclerView menuOptionsId = ViewBindings.findChildViewById(rootView, id);
      if (menuOptionsId == null) {
        break missingId;
      }

      id = R.id.scnd_transfer_expnd_listview;
      ExpandableListView scndTransferExpndListview = ViewBindings.findChildViewById(rootView, id);
      if (scndTransferExpndListview == null) {
        break missingId;
      }

      id = R.id.scroll_menu_options_id;
      // This NestedScrollView is a separate required view. Its presence is checked on its own, not
      // inferred from the lists found before it.
      NestedScrollView scrollMenuOptionsId = ViewBindings.findChildViewById(rootView, id);
      if (scrollMenuOptionsId == null) {
        break missingId;
      }

      id = R.id.settings_expnd_listview;
      ExpandableListView settingsExpndListview = ViewBindings.findChildViewById(rootView, id);
      if (settingsExpndListview == null) {
        break missingId;
      }

      // Both expandable lists share the ExpandableListView type but have distinct IDs. Swapping
      // them in the layout would go unnoticed here.
      return new LateralMenuBinding((LinearLayout) rootView, binding_drawerHeaderId, menuOptionsId,
          scndTransferExpndListview, scrollMenuOptionsId, settingsExpndListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
