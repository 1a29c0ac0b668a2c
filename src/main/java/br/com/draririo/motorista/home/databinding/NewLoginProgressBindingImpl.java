package br.com.draririo.motorista.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import br.com.draririo.motorista.home.R;

/**
 * Shows logProgress only while the view model's isLogged is true, and hides it otherwise.
 */
public class NewLoginProgressBindingImpl extends NewLoginProgressBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only log_loading needs an id entry. The root takes slot 0, and logProgress takes slot 1
        // without an entry here.
        sViewsWithIds.put(R.id.log_loading, 2);
    }

    /**
     * -1 marks every bit dirty from construction.
     */
    private long mDirtyFlags = -1L;

    public NewLoginProgressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: root 0, logProgress 1, log_loading 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NewLoginProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (br.com.draririo.motorista.core_ui.Progress) bindings[1]
            );
        this.idIncLoginProgress.setTag(null);
        // Clears the binding tags on the root and on logProgress, the view driven by an
        // expression.
        this.logProgress.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit and 0x1 marks a new view model; executeBindings
                // tests both through the mask 0x3.
                mDirtyFlags = 0x2L;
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
        // binding variable id of viewmodel
        if (7929862 == variableId) {
            setViewmodel((br.com.draririo.motorista.authentication.login.newlogin.NewLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
        // Any other id returns false, so callers can tell the variable does not belong to this
        // layout.
        return variableSet;
    }

    public void setViewmodel(@Nullable br.com.draririo.motorista.authentication.login.newlogin.NewLoginViewModel Viewmodel) {
        // The value is stored before the dirty bit is set and a rebind is requested, so the
        // pending pass reads the new model.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        // Flags are read and cleared under the lock. A setViewmodel during this pass sets its bit
        // again and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The default 0 equals View.VISIBLE but is never applied on its own: it is used only when
        // the 0x3 check passes, and that check recomputes it.
        int intanIncLoginProgressViewVisibility = 0;
        br.com.draririo.motorista.authentication.login.newlogin.NewLoginViewModel viewmodel = mViewmodel;
        java.lang.Boolean viewmodelIsLoggedGetValue = null;
        // A null view model or a null isLogged both unbox to false, giving GONE.
        boolean viewmodelIsLoggedBoolean = false;

        if ((dirtyFlags & 0x3L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.isLogged
                    viewmodelIsLoggedGetValue = viewmodel.isLogged();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isLogged)
                viewmodelIsLoggedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsLoggedGetValue);
            if((dirtyFlags & 0x3L) != 0) {
                if(viewmodelIsLoggedBoolean) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isLogged) ? View.VISIBLE : View.GONE
                intanIncLoginProgressViewVisibility = ((viewmodelIsLoggedBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Visibility is written only when bit 0x1 or 0x2 is set. The first pass always has 0x2, so
        // it is applied at least once.
        if ((dirtyFlags & 0x3L) != 0) {
            this.logProgress.setVisibility(intanIncLoginProgressViewVisibility);
        }
    }
}
