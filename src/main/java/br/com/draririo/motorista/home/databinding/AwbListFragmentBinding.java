package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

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
 * Binds R.layout.awb_list_fragment, whose root is a DrawerLayout. getRoot returns it with that
 * type, so drawer calls need no cast.
 */
public final class AwbListFragmentBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ConstraintLayout awbListHolder;

  @NonNull
  public final RecyclerView awbRcvList;

  @NonNull
  public final ProgressBar concludedPb;

  @NonNull
  public final FloatingActionButton filterFab;

  @NonNull
  public final TextView txtNotificationsCount;

  private AwbListFragmentBinding(@NonNull DrawerLayout rootView,
      @NonNull ConstraintLayout awbListHolder, @NonNull RecyclerView awbRcvList,
      @NonNull ProgressBar concludedPb, @NonNull FloatingActionButton filterFab,
      @NonNull TextView txtNotificationsCount) {
    this.rootView = rootView;
    this.awbListHolder = awbListHolder;
    this.awbRcvList = awbRcvList;
    this.concludedPb = concludedPb;
    this.filterFab = filterFab;
    this.txtNotificationsCount = txtNotificationsCount;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AwbListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout_ attributes on the DrawerLayout root are dropped until it is added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AwbListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the DrawerLayout rather than parent. Attaching, when asked,
    // happens separately below.
    View root = inflater.inflate(R.layout.awb_list_fragment, parent, false);
    // A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AwbListFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id holds the lookup in progress, so a break reports the first of the five views that is
    // absent.
    missingId: {
      id = R.id.awb_list_holder;
      ConstraintLayout awbListHolder = ViewBindings.findChildViewById(rootView, id);
      if (awbListHolder == null) {
        break missingId;
      }

      id = R.id.awb_rcv_list;
      RecyclerView awbRcvList = ViewBindings.findChildViewById(rootView, id);
      if (awbRcvList == null) {
        break missingId;
      }

      id = R.id.concluded_pb;
      ProgressBar concludedPb = ViewBindings.findChildViewById(rootView, id);
      if (concludedPb == null) {
        break missingId;
      }

      id = R.id.filter_fab;
      // The variable's type fixes the generic result, so a view of another class under this id
      // throws ClassCastException at assignment.
      FloatingActionButton filterFab = ViewBindings.findChildViewById(rootView, id);
      if (filterFab == null) {
        break missingId;
      }

      id = R.id.txt_notifications_count;
      TextView txtNotificationsCount = ViewBindings.findChildViewById(rootView, id);
      if (txtNotificationsCount == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a DrawerLayout.
      return new AwbListFragmentBinding((DrawerLayout) rootView, awbListHolder, awbRcvList,
          concludedPb, filterFab, txtNotificationsCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
