package br.com.draririo.motorista.grouped_delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import br.com.draririo.motorista.grouped_delivery.ui.main.GroupedListFragment;
import br.com.draririo.motorista.grouped_delivery.ui.main.GroupedViewModel;

/**
 * Holds the views of group_layout_frag and its fragment and viewmodel variables. How setting them
 * updates the views is left to the subclass.
 */
public abstract class GroupLayoutFragBinding extends ViewDataBinding {
  @NonNull
  public final Button groupedConfirmarBtn;

  @NonNull
  public final ConstraintLayout groupedDelivery;

  @NonNull
  public final RecyclerView groupedListRecycler;

  @Bindable
  protected GroupedListFragment mFragment;

  @Bindable
  protected GroupedViewModel mViewmodel;

  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final TableLayout tblSummary;

  @NonNull
  public final TextView txtEndereco;

  /**
   * This is the binding of the nested toolbar layout, not a plain View.
   */
  @NonNull
  public final TexGroupedToolbarBinding include;

  protected GroupLayoutFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button groupedConfirmarBtn, ConstraintLayout groupedDelivery, RecyclerView groupedListRecycler,
      TexGroupedToolbarBinding include, ConstraintLayout linearLayout, TableLayout tblSummary,
      TextView txtEndereco) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupedConfirmarBtn = groupedConfirmarBtn;
    this.groupedDelivery = groupedDelivery;
    this.groupedListRecycler = groupedListRecycler;
    this.include = include;
    this.linearLayout = linearLayout;
    this.tblSummary = tblSummary;
    this.txtEndereco = txtEndereco;
  }

  /**
   * The setters are abstract and the getters only return the stored field. Assigning the fields
   * directly would skip rebinding.
   */
  public abstract void setFragment(@Nullable GroupedListFragment fragment);

  @Nullable
  public GroupedListFragment getFragment() {
    return mFragment;
  }

  public abstract void setViewmodel(@Nullable GroupedViewModel viewmodel);

  @Nullable
  public GroupedViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static GroupLayoutFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. The overloads that take a component are deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupLayoutFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the view is not added to it.
    return ViewDataBinding.<GroupLayoutFragBinding>inflateInternal(inflater, br.com.draririo.motorista.grouped_delivery.R.layout.group_layout_frag, root, attachToRoot, component);
  }

  @NonNull
  public static GroupLayoutFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupLayoutFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout params from a container are not applied.
    return ViewDataBinding.<GroupLayoutFragBinding>inflateInternal(inflater, br.com.draririo.motorista.grouped_delivery.R.layout.group_layout_frag, null, false, component);
  }

  public static GroupLayoutFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GroupLayoutFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from group_layout_frag. A wrong root tag makes the
    // mapper throw.
    return (GroupLayoutFragBinding)bind(component, view, br.com.draririo.motorista.grouped_delivery.R.layout.group_layout_frag);
  }
}
