/*
 * Gives typed access to activity_secondary_transfer: a back ImageView, two TextViews and the root
 * ConstraintLayout. Every inflate overload reaches ViewDataBinding.inflateInternal, and each bind
 * overload reaches the base bind with the layout id. The overloads without a component supply
 * DataBindingUtil's default component. The four view fields are filled once, in the protected
 * constructor.
 */
package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.draririo.motorista.home.R;

/**
 * Abstract: the concrete instance comes from the data binding lookup for
 * R.layout.activity_secondary_transfer. It carries no variables.
 */
public abstract class ActivitySecondaryTransferBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBackSecTransfer;

  @NonNull
  public final TextView preDeliveriesCount;

  /**
   * The root of the layout, which is slot 0 of the mapped views in the concrete subclass.
   */
  @NonNull
  public final ConstraintLayout secondaryTransferLayout;

  @NonNull
  public final TextView stTittleBarTv;

  /**
   * The view parameters follow alphabetical field order rather than slot order, so the subclass
   * must pass slots 1, 2, 0 and 3 in that sequence. Swapping the two TextViews would still
   * compile.
   */
  protected ActivitySecondaryTransferBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgBackSecTransfer, TextView preDeliveriesCount, ConstraintLayout secondaryTransferLayout, TextView stTittleBarTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBackSecTransfer = imgBackSecTransfer;
    this.preDeliveriesCount = preDeliveriesCount;
    this.secondaryTransferLayout = secondaryTransferLayout;
    this.stTittleBarTv = stTittleBarTv;
  }

  @NonNull
  public static ActivitySecondaryTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySecondaryTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is only used for layout parameters unless attachToRoot is true.
    return ViewDataBinding.<ActivitySecondaryTransferBinding>inflateInternal(inflater, R.layout.activity_secondary_transfer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySecondaryTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySecondaryTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySecondaryTransferBinding>inflateInternal(inflater, R.layout.activity_secondary_transfer, null, false, component);
  }

  public static ActivitySecondaryTransferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySecondaryTransferBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_secondary_transfer for the lookup to yield
    // this type and the cast to hold.
    return (ActivitySecondaryTransferBinding)bind(component, view, R.layout.activity_secondary_transfer);
  }
}
