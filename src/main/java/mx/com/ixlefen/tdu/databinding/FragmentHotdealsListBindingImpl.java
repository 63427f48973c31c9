/*
 * Drives the hot deals progress bar from the view model's network state LiveData. Three flag bits
 * record what changed: 0x1 for the network state value, 0x2 for a new view model and 0x4 for a
 * full rebind. setViewModel and LiveData change events set bits and request a rebind.
 * executeBindings then fetches the LiveData again, re-registers the observer in local slot 0 and
 * passes the current state to toggleProgressBar. Because both checks use the mask 0x7, any set bit
 * runs the whole update.
 */
package mx.com.ixlefen.tdu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mx.com.ixlefen.tdu.R;

public class FragmentHotdealsListBindingImpl extends FragmentHotdealsListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only benefitsList has an id entry; progressBar takes slot 1 without one and gets its tag
        // cleared in the constructor.
        sViewsWithIds.put(R.id.benefitsList, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentHotdealsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root at 0, progressBar at 1 and benefitsList at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentHotdealsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the network state LiveData, observed at index 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.ProgressBar) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 means a full rebind, which is caught by the 0x7 mask in executeBindings.
                mDirtyFlags = 0x4L;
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
        // viewModel is the only variable; any other id leaves state untouched and returns false.
        if (mx.com.ixlefen.tdu.BR.viewModel == variableId) {
            setViewModel((mx.com.ixlefen.tdu.ui.hotdeals.HotdealsListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable mx.com.ixlefen.tdu.ui.hotdeals.HotdealsListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 makes the next pass fetch networkState again from the new model.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding's own viewModel property before the views are
        // updated.
        notifyPropertyChanged(mx.com.ixlefen.tdu.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Index 0 matches the updateLiveDataRegistration(0, ...) call in executeBindings.
                return onChangeViewModelNetworkState((androidx.lifecycle.LiveData<mx.com.ixlefen.tdu.models.enums.NetworkState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNetworkState(androidx.lifecycle.LiveData<mx.com.ixlefen.tdu.models.enums.NetworkState> ViewModelNetworkState, int fieldId) {
        // LiveData changes arrive as BR._all; any other field id is ignored and returns false.
        if (fieldId == mx.com.ixlefen.tdu.BR._all) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<mx.com.ixlefen.tdu.models.enums.NetworkState> viewModelNetworkState = null;
        mx.com.ixlefen.tdu.ui.hotdeals.HotdealsListViewModel viewModel = mViewModel;
        mx.com.ixlefen.tdu.models.enums.NetworkState viewModelNetworkStateGetValue = null;

        // Any of the three bits leads here; for example, a state change alone (0x1) still fetches
        // the LiveData again.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.networkState
                    viewModelNetworkState = viewModel.getNetworkState();
                }
                // Re-registering swaps the observer over to the current LiveData, and passing null
                // drops the old one when the model is null.
                updateLiveDataRegistration(0, viewModelNetworkState);

                // A LiveData that has never been set gives null, and that null is passed on to
                // toggleProgressBar.
                if (viewModelNetworkState != null) {
                    // read viewModel.networkState.getValue()
                    viewModelNetworkStateGetValue = viewModelNetworkState.getValue();
                }
        }
        // Runs even when viewModel is null, so toggleProgressBar then receives a null state.
        if ((dirtyFlags & 0x7L) != 0) {
            mx.com.ixlefen.tdu.tools.BindingUtilsKt.toggleProgressBar(this.progressBar, viewModelNetworkStateGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.networkState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
