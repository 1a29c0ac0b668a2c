package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binding for base_main_list_fragment, whose root is a DrawerLayout. getRoot() returns that type,
 * so callers can use drawer methods without casting.
 */
public final class BaseMainListFragmentBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FloatingActionButton baseFilterFab;

  @NonNull
  public final RecyclerView baseMainRcvList;

  @NonNull
  public final ConstraintLayout baseMainRcvListHolder;

  @NonNull
  public final TextView baseTxtNotificationsCount;

  @NonNull
  public final RadioGroup confrontationToggleGroup;

  @NonNull
  public final ToggleButton tgbConfratationsPending;

  @NonNull
  public final ToggleButton tgbConfrontationsClosed;

  @NonNull
  public final ConstraintLayout toggleButtonCtlConfrontation;

  private BaseMainListFragmentBinding(@NonNull DrawerLayout rootView,
      @NonNull FloatingActionButton baseFilterFab, @NonNull RecyclerView baseMainRcvList,
      @NonNull ConstraintLayout baseMainRcvListHolder, @NonNull TextView baseTxtNotificationsCount,
      @NonNull RadioGroup confrontationToggleGroup, @NonNull ToggleButton tgbConfratationsPending,
      @NonNull ToggleButton tgbConfrontationsClosed,
      @NonNull ConstraintLayout toggleButtonCtlConfrontation) {
    this.rootView = rootView;
    this.baseFilterFab = baseFilterFab;
    this.baseMainRcvList = baseMainRcvList;
    this.baseMainRcvListHolder = baseMainRcvListHolder;
    this.baseTxtNotificationsCount = baseTxtNotificationsCount;
    this.confrontationToggleGroup = confrontationToggleGroup;
    this.tgbConfratationsPending = tgbConfratationsPending;
    this.tgbConfrontationsClosed = tgbConfrontationsClosed;
    this.toggleButtonCtlConfrontation = toggleButtonCtlConfrontation;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseMainListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseMainListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the root gets the parent's layout params. It is added
    // only if attachToParent is true.
    View root = inflater.inflate(R.layout.base_main_list_fragment, parent, false);
    // parent must not be null in that case, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseMainListFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.base_filter_fab;
      FloatingActionButton baseFilterFab = ViewBindings.findChildViewById(rootView, id);
      if (baseFilterFab == null) {
        break missingId;
      }

      id = R.id.base_main_rcv_list;
      RecyclerView baseMainRcvList = ViewBindings.findChildViewById(rootView, id);
      if (baseMainRcvList == null) {
        break missingId;
      }

      id = R.id.base_main_rcv_list_holder;
      ConstraintLayout baseMainRcvListHolder = ViewBindings.findChildViewById(rootView, id);
      if (baseMainRcvListHolder == null) {
        break missingId;
      }

      id = R.id.base_txt_notifications_count;
      TextView baseTxtNotificationsCount = ViewBindings.findChildViewById(rootView, id);
      if (baseTxtNotificationsCount == null) {
        break missingId;
      }

      // The toggle buttons below are looked up from the root, not from this RadioGroup. Each must
      // exist somewhere under the root.
      id = R.id.confrontation_toggle_group;
      RadioGroup confrontationToggleGroup = ViewBindings.findChildViewById(rootView, id);
      if (confrontationToggleGroup == null) {
        break missingId;
      }

      id = R.id.tgb_confratations_pending;
      ToggleButton tgbConfratationsPending = ViewBindings.findChildViewById(rootView, id);
      if (tgbConfratationsPending == null) {
        break missingId;
      }

      id = R.id.tgb_confrontations_closed;
      ToggleButton tgbConfrontationsClosed = ViewBindings.findChildViewById(rootView, id);
      if (tgbConfrontationsClosed == null) {
        break missingId;
      }

      id = R.id.toggle_button_ctl_confrontation;
      ConstraintLayout toggleButtonCtlConfrontation = ViewBindings.findChildViewById(rootView, id);
      if (toggleButtonCtlConfrontation == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a DrawerLayout.
      return new BaseMainListFragmentBinding((DrawerLayout) rootView, baseFilterFab, baseMainRcvList,
          baseMainRcvListHolder, baseTxtNotificationsCount, confrontationToggleGroup,
          tgbConfratationsPending, tgbConfrontationsClosed, toggleButtonCtlConfrontation);
    }
    // Reached only through a break; the message names the first of the eight lookups that found
    // nothing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
