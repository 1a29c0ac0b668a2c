package br.com.draririo.motorista.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Delivery;
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.DeliveryAddress;
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Person;

/**
 * Shows each field of a Delivery and hides (GONE) any field whose source value is null.
 */
public class DfGroupListB2bRowBindingImpl extends DfGroupListB2bRowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public DfGroupListB2bRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five binding slots: the root at 0 plus four TextViews. No includes and no
        // extra id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DfGroupListB2bRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is fixed by the layout: 4 address, 3 barcode, 2 company, 1 customer. The
        // local field count is 0 because nothing observable is tracked.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // The tags were needed only by mapBindings to find these views, so they are cleared
        // afterwards.
        this.dfAddress.setTag(null);
        this.dfBarcodeEdition.setTag(null);
        this.dfCompanyName.setTag(null);
        this.dfCustomerName.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills all views, hiding them all when no
        // delivery is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means "rebind all" and bit 0x1 means dfRowDelivery changed;
                // executeBindings tests both with mask 0x3.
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
        // Returns false for any other variable id, so callers can tell this layout has no such
        // variable.
        boolean variableSet = true;
        // 7929858: binding variable id of dfRowDelivery
        if (7929858 == variableId) {
            setDfRowDelivery((Delivery) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDfRowDelivery(@Nullable Delivery DfRowDelivery) {
        // The field is stored before the dirty bit is set, so the next executeBindings reads the
        // new delivery.
        this.mDfRowDelivery = DfRowDelivery;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Fires the change for observers of dfRowDelivery before scheduling the rebind.
        notifyPropertyChanged(7929858);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are read and cleared under the lock. A setter called during this pass sets fresh
        // bits and causes another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dfRowDeliveryAddressToString = null;
        java.lang.String dfRowDeliveryCompanyName = null;
        java.lang.String dfRowDeliveryBarcode = null;
        java.lang.String dfRowDeliveryClientFullName = null;
        int dfRowDeliveryAddressVisibility = 0;
        int dfRowDeliveryBarcodeVisibility = 0;
        int dfRowDeliveryCompanyNameVisibility = 0;
        int dfRowDeliveryClientVisibility = 0;
        Delivery dfRowDelivery = mDfRowDelivery;
        DeliveryAddress dfRowDeliveryAddress = null;
        Person dfRowDeliveryClient = null;

        // With a null delivery every string stays null, and the visibilities below all become
        // GONE.
        if ((dirtyFlags & 0x3L) != 0) {
                if (dfRowDelivery != null) {
                    // read dfRowDelivery.companyName
                    dfRowDeliveryCompanyName = dfRowDelivery.getCompanyName();
                    // read dfRowDelivery.address
                    dfRowDeliveryAddress = dfRowDelivery.getAddress();
                    // read dfRowDelivery.client
                    dfRowDeliveryClient = dfRowDelivery.getClient();
                    // read dfRowDelivery.barcode
                    dfRowDeliveryBarcode = dfRowDelivery.getBarcode();
                }

                if (dfRowDeliveryAddress != null) {
                    // read dfRowDelivery.address.toString()
                    dfRowDeliveryAddressToString = dfRowDeliveryAddress.toString();
                }
                if (dfRowDeliveryClient != null) {
                    // read dfRowDelivery.client.getFullName()
                    dfRowDeliveryClientFullName = dfRowDeliveryClient.getFullName();
                }

                // each field is hidden when its value is missing
                dfRowDeliveryCompanyNameVisibility = (dfRowDeliveryCompanyName == null) ? View.GONE : View.VISIBLE;
                // Visibility follows the address object, not its text. Likewise, a client whose
                // full name is null stays visible with empty text.
                dfRowDeliveryAddressVisibility = (dfRowDeliveryAddress == null) ? View.GONE : View.VISIBLE;
                dfRowDeliveryClientVisibility = (dfRowDeliveryClient == null) ? View.GONE : View.VISIBLE;
                dfRowDeliveryBarcodeVisibility = (dfRowDeliveryBarcode == null) ? View.GONE : View.VISIBLE;
        }
        // All four views are always updated together; there are no per-field dirty bits.
        if ((dirtyFlags & 0x3L) != 0) {
            this.dfAddress.setVisibility(dfRowDeliveryAddressVisibility);
            TextViewBindingAdapter.setText(this.dfAddress, dfRowDeliveryAddressToString);
            this.dfBarcodeEdition.setVisibility(dfRowDeliveryBarcodeVisibility);
            TextViewBindingAdapter.setText(this.dfBarcodeEdition, dfRowDeliveryBarcode);
            this.dfCompanyName.setVisibility(dfRowDeliveryCompanyNameVisibility);
            TextViewBindingAdapter.setText(this.dfCompanyName, dfRowDeliveryCompanyName);
            this.dfCustomerName.setVisibility(dfRowDeliveryClientVisibility);
            TextViewBindingAdapter.setText(this.dfCustomerName, dfRowDeliveryClientFullName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
