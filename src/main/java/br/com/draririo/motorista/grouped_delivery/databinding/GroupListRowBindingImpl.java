package br.com.draririo.motorista.grouped_delivery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import br.com.draririo.motorista.grouped_delivery.BR;

/**
 * Nothing is observed (0 local fields) and there are no includes or id-only views.
 */
public class GroupListRowBindingImpl extends GroupListRowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public GroupListRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root 0, customerName 1, productName 2, productEdition 3, address 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private GroupListRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, java.lang.Object[] bindings) {
        // The superclass takes address, customerName, productEdition, productName in that order.
        // The slot indices follow a different order, so both must change together.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.address.setTag(null);
        this.customerName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.productEdition.setTag(null);
        this.productName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is enough: mask 0x3 contains it, so one pass binds all four views.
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
        if (BR.rowDelivery == variableId) {
            setRowDelivery((br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Delivery) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRowDelivery(@Nullable br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Delivery RowDelivery) {
        this.mRowDelivery = RowDelivery;
        synchronized(this) {
            // Any new value rebinds all four views. Changing the same Delivery in place shows
            // nothing until it is set again or invalidateAll runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.rowDelivery);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setRowDelivery during binding queues
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String rowDeliveryNullableGetAddressToString = null;
        int rowDeliveryNullableGetClientIsNullViewGONEViewVISIBLE = 0;
        java.lang.String rowDeliveryNullableGetClientGetFullName = null;
        java.lang.String rowDeliveryNullableGetEdition = null;
        int rowDeliveryNullableGetAddressIsNullViewGONEViewVISIBLE = 0;
        int rowDeliveryNullableGetProductEditionIsNullViewGONEViewVISIBLE = 0;
        java.lang.String rowDeliveryNullableGetProduct = null;
        int rowDeliveryNullableGetProductNameIsNullViewGONEViewVISIBLE = 0;
        br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Person rowDeliveryNullableGetClient = null;
        br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.DeliveryAddress rowDeliveryNullableGetAddress = null;
        br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Delivery rowDelivery = mRowDelivery;
        boolean rowDeliveryNullableGetAddressIsNull = false;
        boolean rowDeliveryNullableGetProductIsNull = false;
        boolean rowDeliveryNullableGetClientIsNull = false;
        boolean rowDeliveryNullableGetProductEditionIsNull = false;

        // 0x3 covers a new rowDelivery or a full invalidation.
        if ((dirtyFlags & 0x3L) != 0) {


                // A null rowDelivery leaves all four values null, so every view is hidden with
                // null text.
                if (rowDelivery != null) {
                    // read rowDelivery.getProduct()
                    rowDeliveryNullableGetProduct = rowDelivery.getProduct();
                    // read rowDelivery.getClient()
                    rowDeliveryNullableGetClient = rowDelivery.getClient();
                    // read rowDelivery.getEdition()
                    rowDeliveryNullableGetEdition = rowDelivery.getEdition();
                    // read rowDelivery.getAddress()
                    rowDeliveryNullableGetAddress = rowDelivery.getAddress();
                }


                // read rowDelivery.getProduct() == null
                rowDeliveryNullableGetProductIsNull = (rowDeliveryNullableGetProduct) == (null);
                // read rowDelivery.getClient() == null
                rowDeliveryNullableGetClientIsNull = (rowDeliveryNullableGetClient) == (null);
                // read rowDelivery.getEdition() == null
                rowDeliveryNullableGetProductEditionIsNull = (rowDeliveryNullableGetEdition) == (null);
                // read rowDelivery.getAddress() == null
                rowDeliveryNullableGetAddressIsNull = (rowDeliveryNullableGetAddress) == (null);
            // Flags 0x4 to 0x200 only record branches; nothing later in this method reads them.
            if((dirtyFlags & 0x3L) != 0) {
                if(rowDeliveryNullableGetProductIsNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(rowDeliveryNullableGetClientIsNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(rowDeliveryNullableGetProductEditionIsNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(rowDeliveryNullableGetAddressIsNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read rowDelivery.getProduct() == null ? View.GONE : View.VISIBLE
                rowDeliveryNullableGetProductNameIsNullViewGONEViewVISIBLE = ((rowDeliveryNullableGetProductIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read rowDelivery.getClient() == null ? View.GONE : View.VISIBLE
                rowDeliveryNullableGetClientIsNullViewGONEViewVISIBLE = ((rowDeliveryNullableGetClientIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read rowDelivery.getEdition() == null ? View.GONE : View.VISIBLE
                rowDeliveryNullableGetProductEditionIsNullViewGONEViewVISIBLE = ((rowDeliveryNullableGetProductEditionIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read rowDelivery.getAddress() == null ? View.GONE : View.VISIBLE
                rowDeliveryNullableGetAddressIsNullViewGONEViewVISIBLE = ((rowDeliveryNullableGetAddressIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                // read rowDelivery.getClient().getFullName()
                rowDeliveryNullableGetClientGetFullName = ((rowDeliveryNullableGetClientIsNull) ? (null) : (rowDeliveryNullableGetClient.getFullName()));
                // read rowDelivery.getAddress().toString()
                rowDeliveryNullableGetAddressToString = ((rowDeliveryNullableGetAddressIsNull) ? (null) : (rowDeliveryNullableGetAddress.toString()));
        }
        // Each view is GONE only when its source is null. An empty string stays VISIBLE with blank
        // text.
        if ((dirtyFlags & 0x3L) != 0) {

            this.address.setVisibility(rowDeliveryNullableGetAddressIsNullViewGONEViewVISIBLE);
            // The address text is DeliveryAddress.toString(), so that method decides the shown
            // format.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address, rowDeliveryNullableGetAddressToString);
            this.customerName.setVisibility(rowDeliveryNullableGetClientIsNullViewGONEViewVISIBLE);
            // getFullName() is called only for a non-null client, so a missing client cannot throw
            // here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customerName, rowDeliveryNullableGetClientGetFullName);
            this.productEdition.setVisibility(rowDeliveryNullableGetProductEditionIsNullViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productEdition, rowDeliveryNullableGetEdition);
            this.productName.setVisibility(rowDeliveryNullableGetProductNameIsNullViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productName, rowDeliveryNullableGetProduct);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rowDelivery
        flag 1 (0x2L): null
        flag 2 (0x4L): rowDelivery.getEdition() == null ? View.GONE : View.VISIBLE
        flag 3 (0x8L): rowDelivery.getEdition() == null ? View.GONE : View.VISIBLE
        flag 4 (0x10L): rowDelivery.getAddress() == null ? View.GONE : View.VISIBLE
        flag 5 (0x20L): rowDelivery.getAddress() == null ? View.GONE : View.VISIBLE
        flag 6 (0x40L): rowDelivery.getProduct() == null ? View.GONE : View.VISIBLE
        flag 7 (0x80L): rowDelivery.getProduct() == null ? View.GONE : View.VISIBLE
        flag 8 (0x100L): rowDelivery.getClient() == null ? View.GONE : View.VISIBLE
        flag 9 (0x200L): rowDelivery.getClient() == null ? View.GONE : View.VISIBLE
    flag mapping end*/
}
