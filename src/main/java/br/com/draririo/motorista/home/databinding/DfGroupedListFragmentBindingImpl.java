package br.com.draririo.motorista.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import br.com.draririo.motorista.deliveryFlow.DeliveryFlowViewModel;
import br.com.draririo.motorista.deliveryFlow.hub.GroupedListFragment;
import br.com.draririo.motorista.home.R;

/**
 * Implements the click Listener so both buttons go through _internalCallbackOnClick and are told
 * apart by source id.
 */
public class DfGroupedListFragmentBindingImpl extends DfGroupedListFragmentBinding implements br.com.draririo.motorista.home.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Eleven slots in total. Slot 3, under the root (slot 0), holds the df_grouped_toolbar
    // include.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(0, 
            new String[] {"df_grouped_toolbar"},
            new int[] {3},
            new int[] {R.layout.df_grouped_toolbar});
    sViewsWithIds = new SparseIntArray();
    // Views with ids take slots 4 to 10. The two buttons (slots 1 and 2) are found through their
    // binding tags.
    sViewsWithIds.put(R.id.df_grouped_toolbar_linear, 4);
    sViewsWithIds.put(R.id.df_grouped_list_recycler, 5);
    sViewsWithIds.put(R.id.df_txt_endereco, 6);
    sViewsWithIds.put(R.id.df_tbl_summary, 7);
    sViewsWithIds.put(R.id.df_grouped_GPS, 8);
    sViewsWithIds.put(R.id.df_grouped_Loading, 9);
    sViewsWithIds.put(R.id.df_grouped_GPS_text, 10);
  }
  // listeners
  private final android.view.View.OnClickListener mCallback1;
  private final android.view.View.OnClickListener mCallback2;

  public DfGroupedListFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private DfGroupedListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field: the toolbar binding is watched as field 0.
    super(bindingComponent, root, 1
        , (android.widget.Button) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (android.widget.TextView) bindings[10]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (android.widget.ProgressBar) bindings[9]
        , (android.widget.Button) bindings[2]
        , (br.com.draririo.motorista.home.databinding.DfGroupedToolbarBinding) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.TableLayout) bindings[7]
        , (android.widget.TextView) bindings[6]
        );
    this.dfGroupedConfirmBtn.setTag(null);
    this.dfGroupedDelivery.setTag(null);
    this.dfGroupedPartialRefusedBtn.setTag(null);
    // Registers the toolbar as a child binding, so its changes arrive through onFieldChange.
    setContainedBinding(this.dfGroupedToolbarInc);
    setRootTag(root);
    // listeners
    mCallback1 = new br.com.draririo.motorista.home.generated.callback.OnClickListener(this, 1);
    // Ids 1 and 2 must match the cases in _internalCallbackOnClick.
    mCallback2 = new br.com.draririo.motorista.home.generated.callback.OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is set only here, so click listeners are attached only on a full invalidate. The
        // toolbar is invalidated along with this binding.
        mDirtyFlags = 0x8L;
    }
    dfGroupedToolbarInc.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the toolbar also counts as pending here.
    if (dfGroupedToolbarInc.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // variable ids of dfFragment and deliveryViewModel
    if (7929857 == variableId) {
      setDfFragment((GroupedListFragment) variable);
    }
    else if (7929856 == variableId) {
      setDeliveryViewModel((DeliveryFlowViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setDfFragment(@Nullable GroupedListFragment DfFragment) {
    this.mDfFragment = DfFragment;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(7929857);
    super.requestRebind();
  }
  public void setDeliveryViewModel(@Nullable DeliveryFlowViewModel DeliveryViewModel) {
    this.mDeliveryViewModel = DeliveryViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(7929856);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The toolbar gets the same lifecycle owner as this binding.
    dfGroupedToolbarInc.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeDfGroupedToolbarInc((br.com.draririo.motorista.home.databinding.DfGroupedToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeDfGroupedToolbarInc(br.com.draririo.motorista.home.databinding.DfGroupedToolbarBinding DfGroupedToolbarInc, int fieldId) {
    switch (fieldId) {
      // all fields changed
      case 0: {
        synchronized(this) {
            // 0x1 drives no setter in executeBindings. It only marks this binding pending, so the
            // toolbar is rebound through executeBindingsOn.
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    br.com.draririo.motorista.deliveryFlow.hub.GroupedListFragment dfFragment = mDfFragment;
    br.com.draririo.motorista.deliveryFlow.DeliveryFlowViewModel deliveryViewModel = mDeliveryViewModel;

    if ((dirtyFlags & 0x8L) != 0) {
        this.dfGroupedConfirmBtn.setOnClickListener(mCallback1);
        this.dfGroupedPartialRefusedBtn.setOnClickListener(mCallback2);
    }
    // 0xa is fragment changed (0x2) or full invalidate (0x8). Likewise, 0xc covers the view model
    // (0x4) or 0x8.
    if ((dirtyFlags & 0xaL) != 0) {
        this.dfGroupedToolbarInc.setFragment(dfFragment);
    }
    if ((dirtyFlags & 0xcL) != 0) {
        this.dfGroupedToolbarInc.setViewmodel(deliveryViewModel);
    }
    // The toolbar is rebound last, so it sees the values just forwarded.
    executeBindingsOn(dfGroupedToolbarInc);
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // dfFragment
    br.com.draririo.motorista.deliveryFlow.hub.GroupedListFragment dfFragment = mDfFragment;
    // dfFragment != null
    boolean dfFragmentJavaLangObjectNull = false;



    // The fragment is re-read on each click. While it is null, both buttons do nothing.
    switch(sourceId) {
      case 1: {
        // dfFragment
        dfFragment = mDfFragment;
        // dfFragment != null
        dfFragmentJavaLangObjectNull = (dfFragment) != (null);
        if (dfFragmentJavaLangObjectNull) {



          // Source id 1 is the confirm button.
          dfFragment.next(true);
        }
        break;
      }
      case 2: {
        // dfFragment
        dfFragment = mDfFragment;
        // dfFragment != null
        dfFragmentJavaLangObjectNull = (dfFragment) != (null);
        if (dfFragmentJavaLangObjectNull) {



          // Source id 2 is the partial-refused button.
          dfFragment.partialRefused();
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): dfGroupedToolbarInc
      flag 1 (0x2L): dfFragment
      flag 2 (0x4L): deliveryViewModel
      flag 3 (0x8L): null
    flag mapping end*/
}
