package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.draririo.motorista.home.R;
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Delivery;

/**
 * Binding for the df_group_list_row layout: four text views driven by one Delivery variable. The
 * subclass holds the logic that turns the delivery into view state.
 */
public abstract class DfGroupListRowBinding extends ViewDataBinding {
  @Bindable
  protected Delivery mDfRowDelivery;

  public final TextView dfAddress;

  public final TextView dfCustomerName;

  public final TextView dfProductEdition;

  public final TextView dfProductName;

  protected DfGroupListRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dfAddress, TextView dfCustomerName, TextView dfProductEdition,
      TextView dfProductName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dfAddress = dfAddress;
    this.dfCustomerName = dfCustomerName;
    this.dfProductEdition = dfProductEdition;
    this.dfProductName = dfProductName;
  }

  /**
   * Abstract so the subclass can mark the variable dirty and schedule a rebind. Assigning the
   * field directly would leave the views unchanged.
   */
  public abstract void setDfRowDelivery(Delivery dfRowDelivery);

  public Delivery getDfRowDelivery() {
    return mDfRowDelivery;
  }

  @NonNull
  public static DfGroupListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DfGroupListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the row is not added to it.
    return ViewDataBinding.<DfGroupListRowBinding>inflateInternal(inflater, R.layout.df_group_list_row, root, attachToRoot, component);
  }

  @NonNull
  public static DfGroupListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DfGroupListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DfGroupListRowBinding>inflateInternal(inflater, R.layout.df_group_list_row, null, false, component);
  }

  public static DfGroupListRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DfGroupListRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from df_group_list_row, otherwise no binding of this type
    // is returned.
    return (DfGroupListRowBinding)bind(component, view, R.layout.df_group_list_row);
  }
}
