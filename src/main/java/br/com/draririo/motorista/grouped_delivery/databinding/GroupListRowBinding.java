package br.com.draririo.motorista.grouped_delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Delivery;

/**
 * Holds the four text views of one group_list_row. rowDelivery is its only variable.
 */
public abstract class GroupListRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final TextView productEdition;

  @NonNull
  public final TextView productName;

  @Bindable
  protected Delivery mRowDelivery;

  protected GroupListRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView address, TextView customerName, TextView productEdition, TextView productName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.customerName = customerName;
    this.productEdition = productEdition;
    this.productName = productName;
  }

  /**
   * Abstract; the getter only returns the stored field, so assigning mRowDelivery directly skips
   * rebinding.
   */
  public abstract void setRowDelivery(@Nullable Delivery rowDelivery);

  @Nullable
  public Delivery getRowDelivery() {
    return mRowDelivery;
  }

  @NonNull
  public static GroupListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For list rows, pass the parent with attachToRoot false so root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GroupListRowBinding>inflateInternal(inflater, br.com.draririo.motorista.grouped_delivery.R.layout.group_list_row, root, attachToRoot, component);
  }

  @NonNull
  public static GroupListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent here, so layout params from a container are not applied.
    return ViewDataBinding.<GroupListRowBinding>inflateInternal(inflater, br.com.draririo.motorista.grouped_delivery.R.layout.group_list_row, null, false, component);
  }

  public static GroupListRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GroupListRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes a group_list_row root. A mismatched tag makes the mapper throw.
    return (GroupListRowBinding)bind(component, view, br.com.draririo.motorista.grouped_delivery.R.layout.group_list_row);
  }
}
