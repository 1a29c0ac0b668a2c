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
 * Binding for layout_item_work_area. It has two required children under a ConstraintLayout root.
 */
public final class LayoutItemWorkAreaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btExcludeRegionItem;

  @NonNull
  public final TextView workAreaNameItem;

  private LayoutItemWorkAreaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btExcludeRegionItem, @NonNull TextView workAreaNameItem) {
    this.rootView = rootView;
    this.btExcludeRegionItem = btExcludeRegionItem;
    this.workAreaNameItem = workAreaNameItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemWorkAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemWorkAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_work_area, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true. The root is added before bind, so a
      // bind failure still leaves it in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemWorkAreaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_exclude_region_item;
      // The view under bt_exclude_region_item is bound as an ImageView. The layout must declare an
      // ImageView or a subclass of it there.
      ImageView btExcludeRegionItem = ViewBindings.findChildViewById(rootView, id);
      if (btExcludeRegionItem == null) {
        break missingId;
      }

      id = R.id.work_area_name_item;
      TextView workAreaNameItem = ViewBindings.findChildViewById(rootView, id);
      if (workAreaNameItem == null) {
        break missingId;
      }

      // Both lookups have succeeded here, so only the root cast can still throw.
      return new LayoutItemWorkAreaBinding((ConstraintLayout) rootView, btExcludeRegionItem,
          workAreaNameItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
