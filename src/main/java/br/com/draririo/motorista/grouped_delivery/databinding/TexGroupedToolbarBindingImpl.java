package br.com.draririo.motorista.grouped_delivery.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.draririo.motorista.grouped_delivery.R;

/**
 * Implements the click Listener so that back-button clicks come back here with a source id.
 */
public class TexGroupedToolbarBindingImpl extends TexGroupedToolbarBinding implements br.com.draririo.motorista.grouped_delivery.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // toolbar_title has no expression, so it is found by view id and lands in slot 3 instead
        // of being located by tag.
        sViewsWithIds.put(R.id.toolbar_title, 3);
    }
    @NonNull
    private final android.widget.TextView mboundView2;
    private final View.OnClickListener mCallback1;

    public TexGroupedToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root LinearLayout, 1 imgReturn, 2 the count TextView, 3 the toolbar
        // title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TexGroupedToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.groupedDeliveryToolbar.setTag(null);
        this.imgReturn.setTag(null);
        // Slot 2 is the same TextView as toolbarCountText. The text binding writes through this
        // reference.
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Source id 1 is handed back to _internalCallbackOnClick on every click.
        mCallback1 = new br.com.draririo.motorista.grouped_delivery.generated.callback.OnClickListener(this, 1);
        // Must come after mCallback1 is created, because the first rebind attaches that listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidate bit. It alone causes the click listener to be
                // attached.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids match the ones passed to notifyPropertyChanged in the setters. Unknown ids
        // return false.
        if (7995392 == variableId) {
            setFragment((br.com.draririo.motorista.grouped_delivery.ui.main.GroupedListFragment) variable);
        }
        else if (7995393 == variableId) {
            // Unboxes the variable, so a null value throws NullPointerException.
            setListSize((Integer) variable);
        }
        else if (7995395 == variableId) {
            setViewmodel((br.com.draririo.motorista.grouped_delivery.ui.main.GroupedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable br.com.draririo.motorista.grouped_delivery.ui.main.GroupedListFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // No mask in executeBindings tests bit 0x1. The fragment is instead read at click
            // time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7995392);
        super.requestRebind();
    }
    @Override
    public void setListSize(int listSize) {
        this.mListSize = listSize;
    }
    @Override
    public void setViewmodel(@Nullable br.com.draririo.motorista.grouped_delivery.ui.main.GroupedViewModel viewmodel) {
        this.mViewmodel = viewmodel;
        synchronized(this) {
            // Bit 0x4 marks the view model. Together with 0x8 it forms the mask 0xc for the count
            // text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7995395);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes made during binding set fresh bits and
            // schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        br.com.draririo.motorista.grouped_delivery.ui.main.GroupedListFragment fragment = mFragment;
        int textViewJavaLangStringViewViewmodelListSize = 0;
        br.com.draririo.motorista.grouped_delivery.ui.main.GroupedViewModel viewmodel = mViewmodel;
        java.lang.String textViewJavaLangStringViewViewmodelListSize1 = null;

        // Runs on a view-model change or a full invalidate. A null view model yields "0", and a
        // list size of 12 yields "12".
        if ((dirtyFlags & 0xcL) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.listSize
                    textViewJavaLangStringViewViewmodelListSize = viewmodel.getListSize();
                }

                    // read java.lang.Integer.toString(viewmodel.listSize)
                    textViewJavaLangStringViewViewmodelListSize1 = java.lang.Integer.toString(textViewJavaLangStringViewViewmodelListSize);
        }
        // The listener is attached only on a full invalidate, not on every variable change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.imgReturn.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, textViewJavaLangStringViewViewmodelListSize1);
        }
    }
    /**
     * Reads mFragment once into a local, so a concurrent reset to null cannot slip between the
     * check and the call.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        br.com.draririo.motorista.grouped_delivery.ui.main.GroupedListFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {






            fragment.finishActivity(false);
        }
    }
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
