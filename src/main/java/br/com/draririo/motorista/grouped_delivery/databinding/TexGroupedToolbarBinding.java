package br.com.draririo.motorista.grouped_delivery.databinding;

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

import br.com.draririo.motorista.grouped_delivery.R;
import br.com.draririo.motorista.grouped_delivery.ui.main.GroupedListFragment;
import br.com.draririo.motorista.grouped_delivery.ui.main.GroupedViewModel;

/**
 * Typed handle on tex_grouped_toolbar: toolbar row, back button, count text and title, plus three
 * bindable variables.
 */
public abstract class TexGroupedToolbarBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout groupedDeliveryToolbar;

  @NonNull
  public final ImageButton imgReturn;

  @NonNull
  public final TextView toolbarCountText;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * These values are read by the overriding class's bindings. Assign them through the abstract
   * setters below, not directly.
   */
  @Bindable
  protected GroupedListFragment mFragment;

  @Bindable
  protected int mListSize;

  @Bindable
  protected GroupedViewModel mViewmodel;

  protected TexGroupedToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout groupedDeliveryToolbar, ImageButton imgReturn, TextView toolbarCountText,
      TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupedDeliveryToolbar = groupedDeliveryToolbar;
    this.imgReturn = imgReturn;
    this.toolbarCountText = toolbarCountText;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static TexGroupedToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TexGroupedToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This component overload is deprecated. Prefer the three-argument inflate, which passes the
    // default component.
    return ViewDataBinding.<TexGroupedToolbarBinding>inflateInternal(inflater, R.layout.tex_grouped_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static TexGroupedToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TexGroupedToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TexGroupedToolbarBinding>inflateInternal(inflater, R.layout.tex_grouped_toolbar, null, false, component);
  }

  public static TexGroupedToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TexGroupedToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    return (TexGroupedToolbarBinding)bind(component, view, R.layout.tex_grouped_toolbar);
  }

  /**
   * May be null. A null fragment makes the back-button click do nothing.
   */
  public abstract void setFragment(@Nullable GroupedListFragment Fragment);

  public abstract void setListSize(int listSize);

  /**
   * May be null. The count text then shows "0".
   */
  public abstract void setViewmodel(@Nullable GroupedViewModel viewmodel);

  /**
   * The getters return the last value set: null for the object variables and 0 for listSize until
   * set.
   */
  @Nullable
  public GroupedListFragment getFragment() {
    return mFragment;
  }

  public int getListSize() {
    return mListSize;
  }

  @Nullable
  public GroupedViewModel getViewmodel() {
    return mViewmodel;
  }
}
