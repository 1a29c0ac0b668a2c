package br.com.draririo.motorista.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityGamificationHomeBindingImpl extends ActivityGamificationHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 2 to match the view count passed to mapBindings. View 0 (the root) holds one
        // include, tagged gamification_action_bar, whose binding is stored at bindings[1].
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"gamification_action_bar"},
            new int[] {1},
            new int[] {br.com.draririo.motorista.home.R.layout.gamification_action_bar});
        sViewsWithIds = null;
    }

    public ActivityGamificationHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 views are collected: the root at index 0 and the included binding at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityGamificationHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed field, the included binding, handled as localFieldId 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (br.com.draririo.motorista.home.databinding.GamificationActionBarBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Registers the include as a child so its changes come back through onFieldChange.
        setContainedBinding(this.gamificationActionBarInclude);
        this.gamificationHomeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is this binding's own flag. 0x1 is reserved for changes in the include.
                mDirtyFlags = 0x2L;
        }
        // Invalidating this binding also invalidates the include, so both rebind on the next pass.
        gamificationActionBarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending while either this binding or the include still has dirty flags.
        if (gamificationActionBarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the include runs under the same lifecycle owner as this binding.
        gamificationActionBarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGamificationActionBarInclude((br.com.draririo.motorista.home.databinding.GamificationActionBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGamificationActionBarInclude(br.com.draririo.motorista.home.databinding.GamificationActionBarBinding GamificationActionBarInclude, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings after this binding's flags are cleared.
        executeBindingsOn(gamificationActionBarInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): gamificationActionBarInclude
        flag 1 (0x2L): null
    flag mapping end*/
}
