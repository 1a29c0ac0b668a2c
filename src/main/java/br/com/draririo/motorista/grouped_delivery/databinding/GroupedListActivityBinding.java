package br.com.draririo.motorista.grouped_delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.draririo.motorista.grouped_delivery.R;

/**
 * Typed handle on the grouped_list_activity layout, whose root FrameLayout is exposed as
 * container.
 */
public abstract class GroupedListActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  protected GroupedListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  /**
   * Uses the default binding component. With attachToRoot true, the inflated view is added to
   * root.
   */
  @NonNull
  public static GroupedListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupedListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GroupedListActivityBinding>inflateInternal(inflater, R.layout.grouped_list_activity, root, attachToRoot, component);
  }

  @NonNull
  public static GroupedListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupedListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the layout's root layout_ attributes are not resolved against any
    // parent.
    return ViewDataBinding.<GroupedListActivityBinding>inflateInternal(inflater, R.layout.grouped_list_activity, null, false, component);
  }

  /**
   * The view must already be inflated from grouped_list_activity. The cast in the component
   * overload expects that layout's binding.
   */
  public static GroupedListActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GroupedListActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (GroupedListActivityBinding)bind(component, view, R.layout.grouped_list_activity);
  }
}
