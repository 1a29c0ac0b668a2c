/*
 * Builds the signature fragment binding from an inflated view tree. The static table assigns each
 * view with an id a slot, and mapBindings fills a 12-slot array with slot 0 as the root. The
 * private constructor then casts each slot into the parent's fields. With no variables, only a
 * dirty flag tracks whether a rebind is pending.
 */
package br.com.draririo.motorista.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import br.com.draririo.motorista.home.R;

public class SignatureFragmentBindingImpl extends SignatureFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 11 follow this table, and the constructor's bindings[n] indexes must stay in
        // step with it, so adding a view means a new slot and a larger count in mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_signature_complete, 1);
        sViewsWithIds.put(R.id.btn_signature_erase, 2);
        sViewsWithIds.put(R.id.deliveryFlow_GPS_text_sign, 3);
        sViewsWithIds.put(R.id.deliveryFlow_title_icon_back_sign, 4);
        sViewsWithIds.put(R.id.deliveryFlow_volume_text_sign, 5);
        sViewsWithIds.put(R.id.rec_name_text_sign, 6);
        sViewsWithIds.put(R.id.recebedor_text_sign, 7);
        sViewsWithIds.put(R.id.sign_canvas, 8);
        sViewsWithIds.put(R.id.deliveryFlow_title_sign, 9);
        sViewsWithIds.put(R.id.deliveryFlow_loading_sign, 10);
        sViewsWithIds.put(R.id.gps_signal_signature_info, 11);
    }

    public SignatureFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private SignatureFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (br.com.draririo.motorista.core_ui.DrawInCanvas) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.ImageView) bindings[11]
            );
        // Drops the root's plain tag, which served the layout lookup, before setRootTag stores
        // this binding on the root so it can be found from the view later.
        this.signatureFragmentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Reports every id as handled and stores nothing, since the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is registered, so no change ever marks this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag: there are no expressions to evaluate, so the views keep
            // whatever other code sets on them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
