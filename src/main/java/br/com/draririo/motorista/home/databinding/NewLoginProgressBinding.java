package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.draririo.motorista.authentication.login.newlogin.NewLoginViewModel;
import br.com.draririo.motorista.home.R;

/**
 * Data-binding base for new_login_progress. It carries one variable, viewmodel, of type
 * NewLoginViewModel.
 */
public abstract class NewLoginProgressBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout idIncLoginProgress;

  @NonNull
  public final TextView logLoading;

  @NonNull
  public final br.com.draririo.motorista.core_ui.Progress logProgress;

  @Bindable
  protected NewLoginViewModel mViewmodel;

  protected NewLoginProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout idIncLoginProgress, TextView logLoading,
      br.com.draririo.motorista.core_ui.Progress logProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idIncLoginProgress = idIncLoginProgress;
    this.logLoading = logLoading;
    this.logProgress = logProgress;
  }

  /**
   * Null is accepted. The progress view then ends up GONE, because a missing isLogged value
   * unboxes to false.
   */
  public abstract void setViewmodel(@Nullable NewLoginViewModel viewmodel);

  /**
   * Returns the last value set, or null before any call.
   */
  @Nullable
  public NewLoginViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static NewLoginProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component fall back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewLoginProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewLoginProgressBinding>inflateInternal(inflater, R.layout.new_login_progress, root, attachToRoot, component);
  }

  @NonNull
  public static NewLoginProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewLoginProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewLoginProgressBinding>inflateInternal(inflater, R.layout.new_login_progress, null, false, component);
  }

  public static NewLoginProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewLoginProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from new_login_progress.
    return (NewLoginProgressBinding)bind(component, view, R.layout.new_login_progress);
  }
}
