package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import br.com.draririo.motorista.deliveryFlow.DeliveryFlowViewModel;
import br.com.draririo.motorista.deliveryFlow.hub.GroupedListFragment;
import br.com.draririo.motorista.home.R;

/**
 * Binding for df_grouped_list_fragment. It exposes the screen's views, the included toolbar's
 * binding, and two variables: the fragment and the delivery view model.
 */
public abstract class DfGroupedListFragmentBinding extends ViewDataBinding {
  @Bindable
  protected DeliveryFlowViewModel mDeliveryViewModel;

  @Bindable
  protected GroupedListFragment mDfFragment;

  public final Button dfGroupedConfirmBtn;

  public final ConstraintLayout dfGroupedDelivery;

  public final ConstraintLayout dfGroupedGPS;

  public final TextView dfGroupedGPSText;

  public final RecyclerView dfGroupedListRecycler;

  public final ProgressBar dfGroupedLoading;

  public final Button dfGroupedPartialRefusedBtn;

  /**
   * This is the included layout's own binding, not a view. Toolbar variables are set through it.
   */
  public final DfGroupedToolbarBinding dfGroupedToolbarInc;

  public final ConstraintLayout dfGroupedToolbarLinear;

  public final TableLayout dfTblSummary;

  public final TextView dfTxtEndereco;

  /**
   * Views arrive by slot index, so the parameter order has to match what the subclass passes.
   */
  protected DfGroupedListFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button dfGroupedConfirmBtn, ConstraintLayout dfGroupedDelivery,
      ConstraintLayout dfGroupedGPS, TextView dfGroupedGPSText, RecyclerView dfGroupedListRecycler,
      ProgressBar dfGroupedLoading, Button dfGroupedPartialRefusedBtn,
      DfGroupedToolbarBinding dfGroupedToolbarInc,
      ConstraintLayout dfGroupedToolbarLinear, TableLayout dfTblSummary, TextView dfTxtEndereco) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dfGroupedConfirmBtn = dfGroupedConfirmBtn;
    this.dfGroupedDelivery = dfGroupedDelivery;
    this.dfGroupedGPS = dfGroupedGPS;
    this.dfGroupedGPSText = dfGroupedGPSText;
    this.dfGroupedListRecycler = dfGroupedListRecycler;
    this.dfGroupedLoading = dfGroupedLoading;
    this.dfGroupedPartialRefusedBtn = dfGroupedPartialRefusedBtn;
    this.dfGroupedToolbarInc = dfGroupedToolbarInc;
    this.dfGroupedToolbarLinear = dfGroupedToolbarLinear;
    this.dfTblSummary = dfTblSummary;
    this.dfTxtEndereco = dfTxtEndereco;
  }

  /**
   * Abstract so the subclass can forward the value into the toolbar binding.
   */
  public abstract void setDeliveryViewModel(DeliveryFlowViewModel deliveryViewModel);

  public DeliveryFlowViewModel getDeliveryViewModel() {
    return mDeliveryViewModel;
  }

  /**
   * Setting the fragment also rebinds the toolbar's fragment variable.
   */
  public abstract void setDfFragment(GroupedListFragment dfFragment);

  public GroupedListFragment getDfFragment() {
    return mDfFragment;
  }

  @NonNull
  public static DfGroupedListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DfGroupedListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the view is not added to it.
    return ViewDataBinding.<DfGroupedListFragmentBinding>inflateInternal(inflater, R.layout.df_grouped_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DfGroupedListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DfGroupedListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DfGroupedListFragmentBinding>inflateInternal(inflater, R.layout.df_grouped_list_fragment, null, false, component);
  }

  public static DfGroupedListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DfGroupedListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from df_grouped_list_fragment.
    return (DfGroupedListFragmentBinding)bind(component, view, R.layout.df_grouped_list_fragment);
  }
}
