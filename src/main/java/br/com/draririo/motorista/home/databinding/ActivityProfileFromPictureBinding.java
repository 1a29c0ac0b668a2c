/*
 * Gives typed access to the activity_profile_from_picture layout and exposes a single view, the
 * ConstraintLayout profileFromPictureLayout. The overloads without a component argument fetch
 * DataBindingUtil's default component and forward to the deprecated overloads that take one. Those
 * in turn call the ViewDataBinding helpers with this layout's id and cast the result to this type.
 */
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

/**
 * Abstract: the concrete instance comes from the data binding lookup for
 * R.layout.activity_profile_from_picture. It carries no variables.
 */
public abstract class ActivityProfileFromPictureBinding extends ViewDataBinding {
  /**
   * Set once by the constructor; the concrete subclass fills it from slot 0 of its mapped views,
   * which is the root view itself.
   */
  @NonNull
  public final ConstraintLayout profileFromPictureLayout;

  /**
   * _localFieldCount is how many observable fields the subclass tracks; the subclass shown here
   * passes 0.
   */
  protected ActivityProfileFromPictureBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout profileFromPictureLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.profileFromPictureLayout = profileFromPictureLayout;
  }

  @NonNull
  public static ActivityProfileFromPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one; that value is null when no
    // default component has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileFromPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, the root only supplies layout parameters and
    // the tree is not added to it.
    return ViewDataBinding.<ActivityProfileFromPictureBinding>inflateInternal(inflater, R.layout.activity_profile_from_picture, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProfileFromPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileFromPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the inflated root gets no layout parameters from a container and is
    // never attached.
    return ViewDataBinding.<ActivityProfileFromPictureBinding>inflateInternal(inflater, R.layout.activity_profile_from_picture, null, false, component);
  }

  public static ActivityProfileFromPictureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProfileFromPictureBinding bind(@NonNull View view, @Nullable Object component) {
    // The helper picks the binding class from the layout id, so view must be the root of an
    // inflated activity_profile_from_picture for this cast to hold.
    return (ActivityProfileFromPictureBinding)bind(component, view, R.layout.activity_profile_from_picture);
  }
}
