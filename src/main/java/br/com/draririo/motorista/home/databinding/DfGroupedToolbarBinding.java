package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.draririo.motorista.deliveryFlow.DeliveryFlowViewModel;
import br.com.draririo.motorista.deliveryFlow.hub.GroupedListFragment;
import br.com.draririo.motorista.home.R;

/**
 * Binding for df_grouped_toolbar: four views and three variables. The parent binding forwards only
 * the fragment and the view model, so listSize has to be set directly.
 */
public abstract class DfGroupedToolbarBinding extends ViewDataBinding {
  @Bindable
  protected GroupedListFragment mFragment;

  public final LinearLayout dfGroupedDeliveryToolbar;

  public final ImageButton dfImgReturn;

  public final TextView dfToolbarCountText;

  public final TextView dfToolbarTitle;

  /**
   * Stays 0 until setListSize is called.
   */
  @Bindable
  protected int mListSize;

  @Bindable
  protected DeliveryFlowViewModel mViewmodel;

  /**
   * Views arrive in the order the subclass passes them by slot.
   */
  protected DfGroupedToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout dfGroupedDeliveryToolbar, ImageButton dfImgReturn,
      TextView dfToolbarCountText, TextView dfToolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dfGroupedDeliveryToolbar = dfGroupedDeliveryToolbar;
    this.dfImgReturn = dfImgReturn;
    this.dfToolbarCountText = dfToolbarCountText;
    this.dfToolbarTitle = dfToolbarTitle;
  }

  public abstract void setFragment(GroupedListFragment fragment);

  public GroupedListFragment getFragment() {
    return mFragment;
  }

  /**
   * Abstract so the subclass can mark the size dirty and rebind.
   */
  public abstract void setListSize(int listSize);

  public int getListSize() {
    return mListSize;
  }

  public abstract void setViewmodel(DeliveryFlowViewModel viewmodel);

  public DeliveryFlowViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static DfGroupedToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DfGroupedToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the view is not added to it.
    return ViewDataBinding.<DfGroupedToolbarBinding>inflateInternal(inflater, R.layout.df_grouped_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static DfGroupedToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DfGroupedToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DfGroupedToolbarBinding>inflateInternal(inflater, R.layout.df_grouped_toolbar, null, false, component);
  }

  public static DfGroupedToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DfGroupedToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from df_grouped_toolbar.
    return (DfGroupedToolbarBinding)bind(component, view, R.layout.df_grouped_toolbar);
  }
}
