package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.draririo.motorista.home.R;

public abstract class ActivityGamificationHomeBinding extends ViewDataBinding {
  /**
   * This field is the binding of the included layout, not a view. Its views are reached through
   * it.
   */
  @NonNull
  public final GamificationActionBarBinding gamificationActionBarInclude;

  @NonNull
  public final ConstraintLayout gamificationHomeLayout;

  /**
   * The implementation passes 1 for _localFieldCount, because the included binding is observed as
   * field 0.
   */
  protected ActivityGamificationHomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GamificationActionBarBinding gamificationActionBarInclude,
      ConstraintLayout gamificationHomeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gamificationActionBarInclude = gamificationActionBarInclude;
    this.gamificationHomeLayout = gamificationHomeLayout;
  }

  @NonNull
  public static ActivityGamificationHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. The overloads taking a component are deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGamificationHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal handles attaching and returns the binding for activity_gamification_home.
    return ViewDataBinding.<ActivityGamificationHomeBinding>inflateInternal(inflater, R.layout.activity_gamification_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGamificationHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGamificationHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGamificationHomeBinding>inflateInternal(inflater, R.layout.activity_gamification_home, null, false, component);
  }

  public static ActivityGamificationHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGamificationHomeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the lookup for this layout id producing an
    // ActivityGamificationHomeBinding.
    return (ActivityGamificationHomeBinding)bind(component, view, R.layout.activity_gamification_home);
  }
}
