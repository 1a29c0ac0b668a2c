package br.com.draririo.motorista.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import br.com.draririo.motorista.home.R;

/**
 * Concrete binding. It has no variables or expressions, so binding only caches view references and
 * clears dirty state.
 */
public class ActivitySecondaryTransferMonitoringBindingImpl extends ActivitySecondaryTransferMonitoringBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each number is a slot in the array that mapBindings returns. The constructor reads
        // bindings[1] to bindings[9] by these same numbers, so renumbering one side breaks the
        // casts on the other. Slot 0 is reserved for the root.
        sViewsWithIds.put(R.id.constraintLayout7_monitoring, 1);
        sViewsWithIds.put(R.id.img_back_sec_transfer_monitoring, 2);
        sViewsWithIds.put(R.id.st_tittle_bar_tv_monitoring, 3);
        sViewsWithIds.put(R.id.pre_deliveries_count_monitoring, 4);
        sViewsWithIds.put(R.id.monitoring_driver_concluded_quantity, 5);
        sViewsWithIds.put(R.id.monitoring_search, 6);
        sViewsWithIds.put(R.id.monitoring_scanner_button, 7);
        sViewsWithIds.put(R.id.pb_process_text_monitoring, 8);
        sViewsWithIds.put(R.id.fragment_monitoring, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySecondaryTransferMonitoringBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 10 must exceed the highest index used, which is 9 here, plus the root at slot
        // 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivitySecondaryTransferMonitoringBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are registered, which is why onFieldChange can always
        // return false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.fragment.app.FragmentContainerView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.SearchView) bindings[6]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the layout placed on the root, then lets setRootTag record this binding
        // on the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces one rebind pass so that the pending state is cleared through executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables, a single dirty bit is enough to mean "rebind needed".
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so only the flags reset. After this,
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    /**
     * The initial value of all bits set makes hasPendingBindings true before the constructor's
     * invalidateAll runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
