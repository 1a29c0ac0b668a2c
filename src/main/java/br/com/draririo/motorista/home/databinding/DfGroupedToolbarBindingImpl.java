package br.com.draririo.motorista.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import br.com.draririo.motorista.deliveryFlow.DeliveryFlowViewModel;
import br.com.draririo.motorista.deliveryFlow.hub.GroupedListFragment;
import br.com.draririo.motorista.home.R;
import br.com.draririo.motorista.home.generated.callback.OnClickListener;

/**
 * Binds the grouped toolbar. The return button calls the fragment's next(false), and the count
 * text shows the view model's list size. Dirty bits: 0x1 fragment, 0x4 view model, 0x8 full
 * rebind.
 */
public class DfGroupedToolbarBindingImpl extends DfGroupedToolbarBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 3, the title, is found by id. The other three slots are found by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.df_toolbar_title, 3);
    }
    // listeners
    private final View.OnClickListener mCallback3;

    public DfGroupedToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array, so slots 0 to 3 match the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DfGroupedToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (ImageButton) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        // The tags were only needed to locate these views, so they are cleared here.
        this.dfGroupedDeliveryToolbar.setTag(null);
        this.dfImgReturn.setTag(null);
        this.dfToolbarCountText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 1);
        // Must come after mCallback3 is created, because the first bind attaches that listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 alone covers every binding, since both checks below
                // include it.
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
        if (7929859 == variableId) {
            setFragment((GroupedListFragment) variable);
        }
        else if (7929860 == variableId) {
            // Unboxing means a null variable here throws NullPointerException.
            setListSize((int) variable);
        }
        else if (7929862 == variableId) {
            setViewmodel((DeliveryFlowViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable GroupedListFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // The fragment is only read when a click happens, so this bit updates no view by
            // itself.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7929859);
        super.requestRebind();
    }
    @Override
    public void setListSize(int ListSize) {
        this.mListSize = ListSize;
    }
    @Override
    public void setViewmodel(@Nullable DeliveryFlowViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7929862);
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
            // Snapshot and clear under the lock. A setter that runs during binding marks its bit
            // again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // fragment
        GroupedListFragment fragment = mFragment;
        // viewmodel
        DeliveryFlowViewModel viewmodel = mViewmodel;
        // viewmodel != null ? viewmodel.getListSize() : 0, as text
        String viewmodelListSizeString = null;

        // 0xc is 0x4 | 0x8, so this runs when the view model changes or on a full rebind. A null
        // view model shows "0".
        if ((dirtyFlags & 0xcL) != 0) {
                    viewmodelListSizeString = Integer.toString(viewmodel != null ? viewmodel.getListSize() : 0);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.dfImgReturn.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.dfToolbarCountText, viewmodelListSizeString);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // fragment
        GroupedListFragment fragment = mFragment;

        // A click before any fragment is set does nothing.
        if ((fragment) != null) {
            // fragment.next(false)
            (fragment).next(false);
        }
        return;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): null
    flag mapping end*/
}
