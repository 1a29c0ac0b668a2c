package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.draririo.motorista.home.R;

/**
 * Data-binding base for new_login_activity. Instances come from inflateInternal or bind and are
 * cast to this type.
 */
public abstract class NewLoginActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout newLoginContainer;

  protected NewLoginActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout newLoginContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newLoginContainer = newLoginContainer;
  }

  @NonNull
  public static NewLoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component fall back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewLoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed straight to inflation. A null root gives no parent layout
    // params.
    return ViewDataBinding.<NewLoginActivityBinding>inflateInternal(inflater, R.layout.new_login_activity, root, attachToRoot, component);
  }

  @NonNull
  public static NewLoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewLoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewLoginActivityBinding>inflateInternal(inflater, R.layout.new_login_activity, null, false, component);
  }

  public static NewLoginActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewLoginActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from new_login_activity.
    return (NewLoginActivityBinding)bind(component, view, R.layout.new_login_activity);
  }
}
