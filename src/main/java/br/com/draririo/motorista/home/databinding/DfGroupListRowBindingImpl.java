package br.com.draririo.motorista.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Delivery;

/**
 * Dirty bits: 0x1 means the delivery changed and 0x2 means a full invalidate. Bits 0x4 to 0x200
 * record which side of each null check was taken, per the flag mapping below.
 */
public class DfGroupListRowBindingImpl extends DfGroupListRowBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public DfGroupListRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root plus four text views. With no id map or includes, the views are found
    // only through their binding tags.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private DfGroupListRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot indexes follow the layout, not the parameter order: 1 customer name, 2 product name, 3
    // edition, 4 address. Zero local fields means nothing observable is watched.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    // Tags are cleared once the views are mapped, so the binding tags do not stay on the views.
    this.dfAddress.setTag(null);
    this.dfCustomerName.setTag(null);
    this.dfProductEdition.setTag(null);
    this.dfProductName.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Starts dirty so the first pass binds even if no delivery is ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites instead of OR-ing. 0x2 alone passes every 0x3 check in executeBindings, so
        // all four views are rebound.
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
    // variable id of dfRowDelivery
    if (7929858 == variableId) {
      setDfRowDelivery((Delivery) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * The field is written before the flag is set. A set that lands during executeBindings leaves
   * 0x1 pending, so the next pass picks up the new value.
   */
  public void setDfRowDelivery(@Nullable Delivery DfRowDelivery) {
    this.mDfRowDelivery = DfRowDelivery;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(7929858);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so a field change never triggers a rebind here.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are read and cleared under the lock. Anything set after this waits for the next
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int productNameVisibility = 0;
    java.lang.String dfRowDeliveryProduct = null;
    java.lang.String dfRowDeliveryEdition = null;
    int dfProductEditionVisibility = 0;
    boolean dfRowDeliveryProductEmpty = false;
    boolean dfRowDeliveryEditionEmpty = false;
    int dfCustomerNameVisibility = 0;
    java.lang.String dfRowDeliveryClientFullName = null;
    int dfAddressVisibility = 0;
    boolean dfRowDeliveryAddressEmpty = false;
    java.lang.String dfRowDeliveryAddressToString = null;
    boolean dfRowDeliveryClientNull = false;
    br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Delivery dfRowDelivery = mDfRowDelivery;
    br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.DeliveryAddress dfRowDeliveryAddress = null;
    br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Person dfRowDeliveryClient = null;

    // Entered when the delivery changed (0x1) or everything was invalidated (0x2).
    if ((dirtyFlags & 0x3L) != 0) {



        // A null delivery leaves all four values null, so every view becomes GONE with null text.
        if (dfRowDelivery != null) {
          // read dfRowDelivery.product
          dfRowDeliveryProduct = dfRowDelivery.getProduct();
          // read dfRowDelivery.edition
          dfRowDeliveryEdition = dfRowDelivery.getEdition();
          // read dfRowDelivery.address
          dfRowDeliveryAddress = dfRowDelivery.getAddress();
          // read dfRowDelivery.client
          dfRowDeliveryClient = dfRowDelivery.getClient();
        }


        // read dfRowDelivery.product == null
        dfRowDeliveryProductEmpty = (dfRowDeliveryProduct) == (null);
        // read dfRowDelivery.edition == null
        dfRowDeliveryEditionEmpty = (dfRowDeliveryEdition) == (null);
        // read dfRowDelivery.address == null
        dfRowDeliveryAddressEmpty = (dfRowDeliveryAddress) == (null);
        // read dfRowDelivery.client == null
        dfRowDeliveryClientNull = (dfRowDeliveryClient) == (null);
      if((dirtyFlags & 0x3L) != 0) {
        if(dfRowDeliveryProductEmpty) {
            dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x10L;
        }
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(dfRowDeliveryEditionEmpty) {
            dirtyFlags |= 0x200L;
        }
        else {
            dirtyFlags |= 0x100L;
        }
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(dfRowDeliveryAddressEmpty) {
            dirtyFlags |= 0x80L;
        }
        else {
            dirtyFlags |= 0x40L;
        }
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(dfRowDeliveryClientNull) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }

            if (dfRowDeliveryAddress != null) {
                // read dfRowDelivery.address.toString()
                dfRowDeliveryAddressToString = dfRowDeliveryAddress.toString();
            }
            if (dfRowDeliveryClient != null) {
                // read dfRowDelivery.client.fullName
                dfRowDeliveryClientFullName = dfRowDeliveryClient.getFullName();
            }
        // read dfRowDelivery.product == null ? View.GONE : View.VISIBLE
        productNameVisibility = ((dfRowDeliveryProductEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        // read dfRowDelivery.edition == null ? View.GONE : View.VISIBLE
        dfProductEditionVisibility = ((dfRowDeliveryEditionEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        // read dfRowDelivery.address == null ? View.GONE : View.VISIBLE
        dfAddressVisibility = ((dfRowDeliveryAddressEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
      // read dfRowDelivery.client == null ? View.GONE : View.VISIBLE
      dfCustomerNameVisibility = ((dfRowDeliveryClientNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // A hidden view still gets its text set to null, which clears text left from an earlier
      // delivery.
      this.dfAddress.setVisibility(dfAddressVisibility);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dfAddress, dfRowDeliveryAddressToString);
      this.dfCustomerName.setVisibility(dfCustomerNameVisibility);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dfCustomerName, dfRowDeliveryClientFullName);
      this.dfProductEdition.setVisibility(dfProductEditionVisibility);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dfProductEdition, dfRowDeliveryEdition);
      this.dfProductName.setVisibility(productNameVisibility);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dfProductName, dfRowDeliveryProduct);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): dfRowDelivery
      flag 1 (0x2L): null
      flag 2 (0x4L): dfRowDelivery.client == null ? View.GONE : View.VISIBLE
      flag 3 (0x8L): dfRowDelivery.client == null ? View.GONE : View.VISIBLE
      flag 4 (0x10L): dfRowDelivery.product == null ? View.GONE : View.VISIBLE
      flag 5 (0x20L): dfRowDelivery.product == null ? View.GONE : View.VISIBLE
      flag 6 (0x40L): dfRowDelivery.address == null ? View.GONE : View.VISIBLE
      flag 7 (0x80L): dfRowDelivery.address == null ? View.GONE : View.VISIBLE
      flag 8 (0x100L): dfRowDelivery.edition == null ? View.GONE : View.VISIBLE
      flag 9 (0x200L): dfRowDelivery.edition == null ? View.GONE : View.VISIBLE
    flag mapping end*/
}
