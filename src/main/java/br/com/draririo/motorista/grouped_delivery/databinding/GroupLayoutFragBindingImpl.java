package br.com.draririo.motorista.grouped_delivery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import br.com.draririo.motorista.grouped_delivery.BR;

/**
 * Implements the click listener contract so that a confirm button tap reaches
 * _internalCallbackOnClick.
 */
public class GroupLayoutFragBindingImpl extends GroupLayoutFragBinding implements br.com.draririo.motorista.grouped_delivery.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: root 0, button 1, recycler 2, included toolbar 3, and id-only views 4 to 6.
        // The toolbar is included under the root (index 0).
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"tex_grouped_toolbar"},
            new int[] {3},
            new int[] {br.com.draririo.motorista.grouped_delivery.R.layout.tex_grouped_toolbar});
        // Views with an id but no expressions get slots 4 to 6. These must match the constructor
        // casts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(br.com.draririo.motorista.grouped_delivery.R.id.linearLayout, 4);
        sViewsWithIds.put(br.com.draririo.motorista.grouped_delivery.R.id.txt_endereco, 5);
        sViewsWithIds.put(br.com.draririo.motorista.grouped_delivery.R.id.tbl_summary, 6);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback2;

    public GroupLayoutFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 7 must cover indices 0 to 6 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private GroupLayoutFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, java.lang.Object[] bindings) {
        // The two observed fields are the include (0) and viewmodel.groupedList (1), matching the
        // onFieldChange cases.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (br.com.draririo.motorista.grouped_delivery.databinding.TexGroupedToolbarBinding) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TableLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.groupedConfirmarBtn.setTag(null);
        this.groupedDelivery.setTag(null);
        this.groupedListRecycler.setTag(null);
        // Registering the include makes changes in the toolbar binding mark this one dirty through
        // onChangeInclude.
        setContainedBinding(this.include);
        setRootTag(root);
        // listeners
        mCallback2 = new br.com.draririo.motorista.grouped_delivery.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone is enough, because every mask in executeBindings (0x1a, 0x10, 0x14,
                // 0x18) contains it.
                mDirtyFlags = 0x10L;
        }
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding or the nested toolbar binding has work queued.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that LiveData in the toolbar is observed with the same owner.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false and changes nothing.
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((br.com.draririo.motorista.grouped_delivery.ui.main.GroupedListFragment) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((br.com.draririo.motorista.grouped_delivery.ui.main.GroupedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable br.com.draririo.motorista.grouped_delivery.ui.main.GroupedListFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // 0x4 only reruns include.setFragment (mask 0x14). The click handler reads mFragment
            // directly, not through this flag.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    public void setViewmodel(@Nullable br.com.draririo.motorista.grouped_delivery.ui.main.GroupedViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x8 reruns the groupedList lookup (mask 0x1a) and include.setViewmodel (mask 0x18).
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((br.com.draririo.motorista.grouped_delivery.databinding.TexGroupedToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewmodelGroupedList((androidx.lifecycle.MutableLiveData<java.util.List<br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Delivery>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(br.com.draririo.motorista.grouped_delivery.databinding.TexGroupedToolbarBinding include, int fieldId) {
        // Only _all counts as a change. Specific property ids are ignored and return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelGroupedList(androidx.lifecycle.MutableLiveData<java.util.List<br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Delivery>> ViewmodelGroupedList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter that runs during binding flags
        // the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        br.com.draririo.motorista.grouped_delivery.ui.main.GroupedListFragment fragment = mFragment;
        br.com.draririo.motorista.grouped_delivery.ui.main.GroupedViewModel viewmodel = mViewmodel;
        java.util.List<br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Delivery> viewmodelGroupedListGetValue = null;
        int viewmodelGroupedListGetValueIsNullViewGONEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.util.List<br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Delivery>> viewmodelGroupedList = null;
        boolean viewmodelGroupedListGetValueIsNull = false;

        // 0x1a covers a viewmodel change, a groupedList change, or a full invalidation.
        if ((dirtyFlags & 0x1aL) != 0) {


                if (viewmodel != null) {
                    // read viewmodel.groupedList
                    viewmodelGroupedList = viewmodel.getGroupedList();
                }
                // Re-registered on every pass, so a new viewmodel or list switches which LiveData
                // triggers rebinds. A null list drops the old observation.
                updateLiveDataRegistration(1, viewmodelGroupedList);


                if (viewmodelGroupedList != null) {
                    // read viewmodel.groupedList.getValue()
                    viewmodelGroupedListGetValue = viewmodelGroupedList.getValue();
                }


                // read viewmodel.groupedList.getValue().isNull()
                viewmodelGroupedListGetValueIsNull = (viewmodelGroupedListGetValue) == (null);
            // 0x20 and 0x40 only record which branch was taken; nothing later in this method reads
            // them.
            if((dirtyFlags & 0x1aL) != 0) {
                if(viewmodelGroupedListGetValueIsNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read viewmodel.groupedList.getValue().isNull() ? View.GONE : View.VISIBLE
                viewmodelGroupedListGetValueIsNullViewGONEViewVISIBLE = ((viewmodelGroupedListGetValueIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The listener is attached only on full invalidation, since mCallback2 never changes.
        if ((dirtyFlags & 0x10L) != 0) {

            this.groupedConfirmarBtn.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // A null list value hides both views. An empty but non-null list keeps them visible.
            this.groupedConfirmarBtn.setVisibility(viewmodelGroupedListGetValueIsNullViewGONEViewVISIBLE);
            this.groupedListRecycler.setVisibility(viewmodelGroupedListGetValueIsNullViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.include.setFragment(fragment);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.include.setViewmodel(viewmodel);
        }
        // The nested toolbar is bound after this binding's own views.
        executeBindingsOn(include);
    }
    /**
     * sourceId is not checked; this binding has a single callback (id 1).
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        br.com.draririo.motorista.grouped_delivery.ui.main.GroupedListFragment fragment = mFragment;



        // The fragment is read at click time. If it was never set, the tap does nothing.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {




            fragment.finishActivity(true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): viewmodel.groupedList
        flag 2 (0x4L): fragment
        flag 3 (0x8L): viewmodel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewmodel.groupedList.getValue().isNull() ? View.GONE : View.VISIBLE
        flag 6 (0x40L): viewmodel.groupedList.getValue().isNull() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
