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
 * Binding for list_group. It has four required children under a ConstraintLayout root.
 */
public final class ListGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView lateralMenuIconId;

  @NonNull
  public final TextView lblListHeader;

  @NonNull
  public final TextView newDeliveriesRedIconExpList;

  @NonNull
  public final TextView newDeliveriesRedWarningExpList;

  private ListGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView lateralMenuIconId, @NonNull TextView lblListHeader,
      @NonNull TextView newDeliveriesRedIconExpList,
      @NonNull TextView newDeliveriesRedWarningExpList) {
    this.rootView = rootView;
    this.lateralMenuIconId = lateralMenuIconId;
    this.lblListHeader = lblListHeader;
    this.newDeliveriesRedIconExpList = newDeliveriesRedIconExpList;
    this.newDeliveriesRedWarningExpList = newDeliveriesRedWarningExpList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListGroupBinding bind(@NonNull View rootView) {
    // id tracks each lookup in turn. The exception below therefore names the first of the four IDs
    // with no matching view.
    int id;
    missingId: {
      id = R.id.lateral_menu_icon_id;
      ImageView lateralMenuIconId = ViewBindings.findChildViewById(rootView, id);
      if (lateralMenuIconId == null) {
        break missingId;
      }

      id = R.id.lblListHeader;
      TextView lblListHeader = ViewBindings.findChildViewById(rootView, id);
      if (lblListHeader == null) {
        break missingId;
      }

      // The ID names are mixed-case, such as expList, and must match the layout exactly. A case
      // difference means R holds a different field and this lookup fails.
      id = R.id.new_deliveries_red_icon_expList;
      TextView newDeliveriesRedIconExpList = ViewBindings.findChildViewById(rootView, id);
      if (newDeliveriesRedIconExpList == null) {
        break missingId;
      }

      // This TextView and the one above are separate required views. Both must exist even if only
      // one is shown at a time.
      id = R.id.new_deliveries_red_warning_expList;
      TextView newDeliveriesRedWarningExpList = ViewBindings.findChildViewById(rootView, id);
      if (newDeliveriesRedWarningExpList == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException after all four
      // lookups have already passed.
      return new ListGroupBinding((ConstraintLayout) rootView, lateralMenuIconId, lblListHeader,
          newDeliveriesRedIconExpList, newDeliveriesRedWarningExpList);
    }
    // Example message: "Missing required view with ID: <package>:id/lblListHeader".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
