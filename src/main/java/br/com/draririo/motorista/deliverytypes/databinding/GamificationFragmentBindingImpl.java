package br.com.draririo.motorista.deliverytypes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import br.com.draririo.motorista.deliverytypes.R;

/**
 * Shows GamingInformation from the view model's LiveData in nameUser, descriptionUser and
 * pontuation, hiding each view whose value is null.
 */
public class GamificationFragmentBindingImpl extends GamificationFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views found by ID to their slots in the bindings array. Slots 0 to 3 are not listed
        // here; the constructor clears their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.profile_image, 4);
        sViewsWithIds.put(R.id.medal, 5);
        sViewsWithIds.put(R.id.star1, 6);
        sViewsWithIds.put(R.id.star2, 7);
        sViewsWithIds.put(R.id.star3, 8);
        sViewsWithIds.put(R.id.star4, 9);
        sViewsWithIds.put(R.id.star5, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public GamificationFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: 0 to 3 for the root and the three text views, 4 to 10 for the IDs above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private GamificationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 allows a single observed field, the informations LiveData at local
        // field 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            );
        this.descriptionUser.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameUser.setTag(null);
        this.pontuation.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x4, so the first executeBindings
        // fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flag bits: 0x1 means the LiveData value changed, 0x2 the view model was replaced, 0x4 a
        // full invalidate. Any of them (mask 0x7) reruns the whole binding.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any flag bit is set, including branch bits, until executeBindings clears
            // them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8257536 is the binding id of the viewModel variable
        if (8257536 == variableId) {
            setViewModel((br.com.draririo.motorista.deliverytypes.ui.GamificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable br.com.draririo.motorista.deliverytypes.ui.GamificationViewModel ViewModel) {
        // The field is written before the flag is raised, so the scheduled rebind reads the new
        // view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8257536);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only observed field; any other id returns false.
                return onChangeViewModelInformationsLiveData((androidx.lifecycle.MutableLiveData<br.com.draririo.motorista.deliverytypes.data.GamingInformation>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInformationsLiveData(androidx.lifecycle.MutableLiveData<br.com.draririo.motorista.deliverytypes.data.GamingInformation> ViewModelInformationsLiveData, int fieldId) {
        // Only fieldId 0 marks the binding dirty. Other property ids return false and trigger no
        // rebind.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change arriving during this pass
            // sets fresh flags for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelInformationsLiveDataScoreToString = null;
        java.lang.String viewModelInformationsLiveDataScoreText = null;
        java.lang.Double viewModelInformationsLiveDataScore = null;
        java.lang.String viewModelInformationsLiveDataDescription = null;
        br.com.draririo.motorista.deliverytypes.ui.GamificationViewModel viewModel = mViewModel;
        br.com.draririo.motorista.deliverytypes.data.GamingInformation viewModelInformationsLiveDataValue = null;
        boolean viewModelInformationsLiveDataScoreNotNull = false;
        boolean viewModelInformationsLiveDataNameNotNull = false;
        boolean viewModelInformationsLiveDataDescriptionNotNull = false;
        int viewModelInformationsLiveDataScoreViewVISIBLEViewGONE = 0;
        int viewModelInformationsLiveDataNameViewVISIBLEViewINVISIBLE = 0;
        int viewModelInformationsLiveDataDescriptionViewVISIBLEViewINVISIBLE = 0;
        java.lang.String viewModelInformationsLiveDataName = null;
        androidx.lifecycle.MutableLiveData<br.com.draririo.motorista.deliverytypes.data.GamingInformation> viewModelInformationsLiveData = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.informationsLiveData
                    viewModelInformationsLiveData = viewModel.getInformationsLiveData();
                }
                // Called even when the LiveData is null, so slot 0 always follows the current view
                // model's LiveData.
                updateLiveDataRegistration(0, viewModelInformationsLiveData);

                if (viewModelInformationsLiveData != null) {
                    // read viewModel.informationsLiveData.getValue()
                    viewModelInformationsLiveDataValue = viewModelInformationsLiveData.getValue();
                }

                // A null view model, LiveData or value leaves name, description and score null,
                // which hides all three views below.
                if (viewModelInformationsLiveDataValue != null) {
                    // read viewModel.informationsLiveData.getValue().score
                    viewModelInformationsLiveDataScore = viewModelInformationsLiveDataValue.getScore();
                    // read viewModel.informationsLiveData.getValue().name
                    viewModelInformationsLiveDataName = viewModelInformationsLiveDataValue.getName();
                    // read viewModel.informationsLiveData.getValue().description
                    viewModelInformationsLiveDataDescription = viewModelInformationsLiveDataValue.getDescription();
                }

                viewModelInformationsLiveDataScoreNotNull = (viewModelInformationsLiveDataScore) != (null);
                viewModelInformationsLiveDataNameNotNull = (viewModelInformationsLiveDataName) != (null);
                viewModelInformationsLiveDataDescriptionNotNull = (viewModelInformationsLiveDataDescription) != (null);
            // Bits 0x8 to 0x400 record which null branch was taken. Only 0x100 (score present) is
            // read later.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelInformationsLiveDataScoreNotNull) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                } else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelInformationsLiveDataNameNotNull) {
                        dirtyFlags |= 0x400L;
                } else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelInformationsLiveDataDescriptionNotNull) {
                        dirtyFlags |= 0x10L;
                } else {
                        dirtyFlags |= 0x8L;
                }
            }

                // A missing score uses GONE and frees its space. A missing name or description
                // uses INVISIBLE and keeps its space in the layout.
                viewModelInformationsLiveDataScoreViewVISIBLEViewGONE = (viewModelInformationsLiveDataScoreNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                viewModelInformationsLiveDataNameViewVISIBLEViewINVISIBLE = (viewModelInformationsLiveDataNameNotNull) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE);
                viewModelInformationsLiveDataDescriptionViewVISIBLEViewINVISIBLE = (viewModelInformationsLiveDataDescriptionNotNull) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE);
        }

        // Example: a score of 4.5 gives the text "4.5". A null score leaves the text null.
        if ((dirtyFlags & 0x100L) != 0) {

                // read viewModel.informationsLiveData.getValue().score != null ? (viewModel.informationsLiveData.getValue().score).toString() : null
                viewModelInformationsLiveDataScoreToString = ((viewModelInformationsLiveDataScore) != (null)) ? ((viewModelInformationsLiveDataScore).toString()) : (null);
        }
        if ((dirtyFlags & 0x7L) != 0) {

                viewModelInformationsLiveDataScoreText = viewModelInformationsLiveDataScoreNotNull ? viewModelInformationsLiveDataScoreToString : null;
        }
        // All three texts and visibilities are written together, and nothing is written when no
        // bit in 0x7 is set.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionUser, viewModelInformationsLiveDataDescription);
            this.descriptionUser.setVisibility(viewModelInformationsLiveDataDescriptionViewVISIBLEViewINVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameUser, viewModelInformationsLiveDataName);
            this.nameUser.setVisibility(viewModelInformationsLiveDataNameViewVISIBLEViewINVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pontuation, viewModelInformationsLiveDataScoreText);
            this.pontuation.setVisibility(viewModelInformationsLiveDataScoreViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
