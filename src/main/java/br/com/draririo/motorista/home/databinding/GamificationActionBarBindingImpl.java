package br.com.draririo.motorista.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import br.com.draririo.motorista.gamification.GamificationActionBarFragment;
import br.com.draririo.motorista.gamification.GamificationViewModel;
import br.com.draririo.motorista.home.R;

/**
 * Keeps driverMedal and driverScore in step with the view model's LiveData. Pending work is
 * tracked as bits in mDirtyFlags and applied in executeBindings.
 */
public class GamificationActionBarBindingImpl extends GamificationActionBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gamification_appbar, 3);
        sViewsWithIds.put(R.id.gamification_layout, 4);
        sViewsWithIds.put(R.id.achvmt3, 5);
        sViewsWithIds.put(R.id.driver_image, 6);
        sViewsWithIds.put(R.id.my_points, 7);
        sViewsWithIds.put(R.id.achvmt2, 8);
        sViewsWithIds.put(R.id.achvmt1, 9);
        sViewsWithIds.put(R.id.achvmt4, 10);
        sViewsWithIds.put(R.id.img_back, 11);
        sViewsWithIds.put(R.id.txt_see_all, 12);
        sViewsWithIds.put(R.id.img_change_picture, 13);
    }

    public GamificationActionBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count, one more than the highest index, 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private GamificationActionBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            );
        // These three are the views found without an id entry; their tags are cleared once mapping
        // is done.
        this.constraintLayout.setTag(null);
        this.driverScore.setTag(null);
        this.driverMedal.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass binds all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the "all" bit. It lies inside the 0xd mask (0x1 | 0x4 | 0x8) that
                // executeBindings tests.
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
        // Unknown variable ids return false. A known id with a value of the wrong type throws
        // ClassCastException.
        if (7929859 == variableId) {
            setFragment((GamificationActionBarFragment) variable);
        }
        else if (7929861 == variableId) {
            setViewModel((GamificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable GamificationActionBarFragment Fragment) {
        // Sets no dirty bit and requests no rebind, because nothing in executeBindings reads the
        // fragment.
        this.mFragment = Fragment;
    }

    @Override
    public void setViewModel(@Nullable GamificationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 marks the view model as changed, and requestRebind schedules
            // executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7929861);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the LiveData registered by updateLiveDataRegistration(0, ...).
            case 0 :
                return onChangeViewModelInformationsLiveData((androidx.lifecycle.MutableLiveData<br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.GamingData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInformationsLiveData(androidx.lifecycle.MutableLiveData<br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.GamingData> ViewModelInformationsLiveData, int fieldId) {
        // Field id 0 means the whole value changed. Bit 0x1 then triggers a rebind of medal and
        // score.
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
        // Copies and clears the flags under the lock, so a change arriving mid-bind sets fresh
        // bits and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.GamingData> viewModelInformationsLiveData = null;
        br.com.draririo.motorista.gamification.GamificationViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelInformationsMedal = null;
        boolean viewModelInformationsMedalBoolean = false;
        int viewModelInformationsMedalBooleanViewVISIBLEViewINVISIBLE = 0;
        java.lang.Double viewModelInformationsScore = null;
        br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.GamingData viewModelInformationsValue = null;
        java.lang.String viewModelInformationsScoreToString = null;
        int viewModelInformationsScore0VISIBLEViewINVISIBLE = 0;

        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.getInformationsLiveData()
                    viewModelInformationsLiveData = viewModel.getInformationsLiveData();
                }
                // Passing null (no view model or no LiveData) drops any earlier registration, so
                // an old LiveData stops triggering rebinds.
                updateLiveDataRegistration(0, viewModelInformationsLiveData);


                if (viewModelInformationsLiveData != null) {
                    // read viewModel.getInformationsLiveData().getValue()
                    viewModelInformationsValue = viewModelInformationsLiveData.getValue();
                }


                if (viewModelInformationsValue != null) {
                    // read viewModel.getInformationsLiveData().getValue().getMedal()
                    viewModelInformationsMedal = viewModelInformationsValue.getMedal();
                    // read viewModel.getInformationsLiveData().getValue().getScore()
                    viewModelInformationsScore = viewModelInformationsValue.getScore();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getInformationsLiveData().getValue().getMedal())
                viewModelInformationsMedalBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelInformationsMedal);
            // These branch bits go only into the local copy; nothing later in this method reads
            // them.
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelInformationsMedalBoolean) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // A null value or a null medal unboxes to false. The medal is then hidden with
                // INVISIBLE, which keeps its layout space.
                viewModelInformationsMedalBooleanViewVISIBLEViewINVISIBLE = viewModelInformationsMedalBoolean ? View.VISIBLE : View.INVISIBLE;


                // Double.toString turns 12.0 into "12.0" and 12.5 into "12.5". A null score leaves
                // the text null and the view INVISIBLE.
                if (viewModelInformationsScore != null) {
                    // read viewModel.getInformationsLiveData().getValue().getScore().toString()
                    viewModelInformationsScoreToString = viewModelInformationsScore.toString();
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelInformationsScore != null) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read (viewModel.getInformationsLiveData().getValue().getScore() != null) ? View.VISIBLE : View.INVISIBLE
                viewModelInformationsScore0VISIBLEViewINVISIBLE = ((viewModelInformationsScore != null) ? View.VISIBLE : View.INVISIBLE);
        }
        // Views are touched only when the view model, its LiveData value or the all bit changed.
        if ((dirtyFlags & 0xdL) != 0) {

            this.driverMedal.setVisibility(viewModelInformationsMedalBooleanViewVISIBLEViewINVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.driverScore, viewModelInformationsScoreToString);
            this.driverScore.setVisibility(viewModelInformationsScore0VISIBLEViewINVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
