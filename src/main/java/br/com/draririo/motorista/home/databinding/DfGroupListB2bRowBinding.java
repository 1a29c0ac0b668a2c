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
 * Data-binding base for df_group_list_b2b_row. The concrete subclass does the work of
 * setDfRowDelivery and pushes the Delivery into the four text views.
 */
public abstract class DfGroupListB2bRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView dfAddress;

  @NonNull
  public final TextView dfBarcodeEdition;

  @NonNull
  public final TextView dfCompanyName;

  @NonNull
  public final TextView dfCustomerName;

  /**
   * Written only through setDfRowDelivery, so change notification and rebinding are not skipped.
   */
  @Bindable
  protected Delivery mDfRowDelivery;

  protected DfGroupListB2bRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dfAddress, TextView dfBarcodeEdition, TextView dfCompanyName,
      TextView dfCustomerName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dfAddress = dfAddress;
    this.dfBarcodeEdition = dfBarcodeEdition;
    this.dfCompanyName = dfCompanyName;
    this.dfCustomerName = dfCustomerName;
  }

  public abstract void setDfRowDelivery(@Nullable Delivery dfRowDelivery);

  @Nullable
  public Delivery getDfRowDelivery() {
    return mDfRowDelivery;
  }

  @NonNull
  public static DfGroupListB2bRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take an explicit binding component; the others pass the default one.
   */
  @NonNull
  @Deprecated
  public static DfGroupListB2bRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Unlike the view-binding classes, attachToParent is handed straight to the framework.
    return ViewDataBinding.<DfGroupListB2bRowBinding>inflateInternal(inflater, R.layout.df_group_list_b2b_row, parent, attachToParent, component);
  }

  @NonNull
  public static DfGroupListB2bRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DfGroupListB2bRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DfGroupListB2bRowBinding>inflateInternal(inflater, R.layout.df_group_list_b2b_row, null, false, component);
  }

  /**
   * The view must be the root of a df_group_list_b2b_row layout for this bind to produce this
   * type.
   */
  public static DfGroupListB2bRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DfGroupListB2bRowBinding bind(@NonNull View view, @Nullable Object component) {
    return (DfGroupListB2bRowBinding)bind(component, view, R.layout.df_group_list_b2b_row);
  }
}
