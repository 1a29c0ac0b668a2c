package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import br.com.draririo.motorista.home.R;

/**
 * Data-binding base for the activity_secondary_transfer_monitoring layout. The generated subclass
 * supplies every view, so no field here is ever looked up by id.
 */
public abstract class ActivitySecondaryTransferMonitoringBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout7Monitoring;

  @NonNull
  public final FragmentContainerView fragmentMonitoring;

  @NonNull
  public final ImageView imgBackSecTransferMonitoring;

  @NonNull
  public final TextView monitoringDriverConcludedQuantity;

  @NonNull
  public final ImageButton monitoringScannerButton;

  @NonNull
  public final SearchView monitoringSearch;

  @NonNull
  public final ProgressBar pbProcessTextMonitoring;

  @NonNull
  public final TextView preDeliveriesCountMonitoring;

  @NonNull
  public final TextView stTittleBarTvMonitoring;

  /**
   * The nine views arrive already resolved and cast. _localFieldCount is the number of observable
   * fields the binding tracks, and the subclass passes 0.
   */
  protected ActivitySecondaryTransferMonitoringBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintLayout7Monitoring,
      FragmentContainerView fragmentMonitoring, ImageView imgBackSecTransferMonitoring,
      TextView monitoringDriverConcludedQuantity, ImageButton monitoringScannerButton,
      SearchView monitoringSearch, ProgressBar pbProcessTextMonitoring,
      TextView preDeliveriesCountMonitoring, TextView stTittleBarTvMonitoring) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout7Monitoring = constraintLayout7Monitoring;
    this.fragmentMonitoring = fragmentMonitoring;
    this.imgBackSecTransferMonitoring = imgBackSecTransferMonitoring;
    this.monitoringDriverConcludedQuantity = monitoringDriverConcludedQuantity;
    this.monitoringScannerButton = monitoringScannerButton;
    this.monitoringSearch = monitoringSearch;
    this.pbProcessTextMonitoring = pbProcessTextMonitoring;
    this.preDeliveriesCountMonitoring = preDeliveriesCountMonitoring;
    this.stTittleBarTvMonitoring = stTittleBarTvMonitoring;
  }

  @NonNull
  public static ActivitySecondaryTransferMonitoringBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root and attachToRoot false, the inflated view is returned detached and its
    // layout params are not resolved against a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySecondaryTransferMonitoringBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflation is tied to this one layout resource. Pointing it at another layout would yield a
    // binding whose fields do not match the views.
    return ViewDataBinding.<ActivitySecondaryTransferMonitoringBinding>inflateInternal(inflater, R.layout.activity_secondary_transfer_monitoring, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySecondaryTransferMonitoringBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This overload has no parent, so the inflated root is never attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySecondaryTransferMonitoringBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null parent with false means the root element's layout_ attributes have no parent
    // to be measured against.
    return ViewDataBinding.<ActivitySecondaryTransferMonitoringBinding>inflateInternal(inflater, R.layout.activity_secondary_transfer_monitoring, null, false, component);
  }

  public static ActivitySecondaryTransferMonitoringBinding bind(@NonNull View view) {
    // The view must be the root of activity_secondary_transfer_monitoring. Any other view makes
    // the lookup return a different binding type or none at all.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivitySecondaryTransferMonitoringBinding bind(@NonNull View view,
      @Nullable Object component) {
    // This cast holds only while the layout id maps to this binding class. A view from another
    // layout fails here with ClassCastException.
    return (ActivitySecondaryTransferMonitoringBinding)bind(component, view, R.layout.activity_secondary_transfer_monitoring);
  }
}
