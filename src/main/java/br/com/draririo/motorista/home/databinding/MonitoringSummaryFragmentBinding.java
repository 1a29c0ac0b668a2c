package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * Holds the views of monitoring_summary_fragment. Once bind returns, every field is non-null and
 * none is reassigned.
 */
public final class MonitoringSummaryFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final ConstraintLayout ctlMonitoringFilters;

  @NonNull
  public final RecyclerView deliveryOwnersRv;

  @NonNull
  public final ToggleButton tgbFailure;

  @NonNull
  public final ToggleButton tgbSuccess;

  private MonitoringSummaryFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull CardView cardView2,
      @NonNull ConstraintLayout ctlMonitoringFilters, @NonNull RecyclerView deliveryOwnersRv,
      @NonNull ToggleButton tgbFailure, @NonNull ToggleButton tgbSuccess) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cardView2 = cardView2;
    this.ctlMonitoringFilters = ctlMonitoringFilters;
    this.deliveryOwnersRv = deliveryOwnersRv;
    this.tgbFailure = tgbFailure;
    this.tgbSuccess = tgbSuccess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonitoringSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonitoringSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach false, so the parent only supplies layout params. It is
    // added below only on request; attachToParent true then needs a non-null parent.
    View root = inflater.inflate(R.layout.monitoring_summary_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonitoringSummaryFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so a break leaves id holding the first child that is
    // absent, and only that one is reported.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.ctl_monitoring_filters;
      ConstraintLayout ctlMonitoringFilters = ViewBindings.findChildViewById(rootView, id);
      if (ctlMonitoringFilters == null) {
        break missingId;
      }

      id = R.id.delivery_owners_rv;
      RecyclerView deliveryOwnersRv = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOwnersRv == null) {
        break missingId;
      }

      id = R.id.tgb_failure;
      ToggleButton tgbFailure = ViewBindings.findChildViewById(rootView, id);
      if (tgbFailure == null) {
        break missingId;
      }

      id = R.id.tgb_success;
      ToggleButton tgbSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tgbSuccess == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout. Any other root type fails this cast with
      // ClassCastException, not with the missing-view message.
      return new MonitoringSummaryFragmentBinding((ConstraintLayout) rootView, cardView, cardView2,
          ctlMonitoringFilters, deliveryOwnersRv, tgbFailure, tgbSuccess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child ends in NullPointerException naming the resource, never in a binding with
    // null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
