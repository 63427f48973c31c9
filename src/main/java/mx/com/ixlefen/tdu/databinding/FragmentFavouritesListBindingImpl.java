/*
 * Concrete binding for the favourites list layout. It drives only the progress bar, which it
 * updates from the view model's networkState LiveData. Setting the model or a new LiveData value
 * ORs a bit into mDirtyFlags and schedules a pass. executeBindings takes and clears the bits,
 * re-registers observation on the current LiveData, reads its value, and passes it to
 * toggleProgressBar. The constructor's invalidateAll sets 0x4, inside the single 0x7 mask, so the
 * first pass always binds.
 */
package mx.com.ixlefen.tdu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mx.com.ixlefen.tdu.R;

public class FragmentFavouritesListBindingImpl extends FragmentFavouritesListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts. Slots 2 to 4 are views found by id, while the root (slot 0) and the
        // progress bar (slot 1) are found by their binding tags.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llayoutGirosPager, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.benefitsList, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentFavouritesListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, 0 to 4, matching the highest index in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentFavouritesListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the networkState LiveData at id 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the lookup tag now that the progress bar is held in a field.
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits. 0x4 on its own still passes the 0x7 check.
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
        // Returns false for any variable id other than viewModel, and a wrong type makes the cast
        // throw.
        if (mx.com.ixlefen.tdu.BR.viewModel == variableId) {
            setViewModel((mx.com.ixlefen.tdu.ui.favourites.FavouritesListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * No equality check, so the same model set twice still rebinds. Bit 0x2 moves the observer to
     * the new model's LiveData.
     */
    public void setViewModel(@Nullable mx.com.ixlefen.tdu.ui.favourites.FavouritesListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(mx.com.ixlefen.tdu.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only id 0 is tracked. Any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNetworkState((androidx.lifecycle.LiveData<mx.com.ixlefen.tdu.models.enums.NetworkState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNetworkState(androidx.lifecycle.LiveData<mx.com.ixlefen.tdu.models.enums.NetworkState> ViewModelNetworkState, int fieldId) {
        // Only BR._all, a new LiveData value, marks flag 0.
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
        // Taking and clearing the bits under one lock keeps updates made during this pass for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<mx.com.ixlefen.tdu.models.enums.NetworkState> viewModelNetworkState = null;
        mx.com.ixlefen.tdu.ui.favourites.FavouritesListViewModel viewModel = mViewModel;
        mx.com.ixlefen.tdu.models.enums.NetworkState viewModelNetworkStateGetValue = null;

        // Every dirty bit falls inside 0x7, so any change re-reads the model, the LiveData and its
        // value.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.networkState
                    viewModelNetworkState = viewModel.getNetworkState();
                }
                // Called even when viewModel is null. A null here removes the observation held in
                // slot 0, and a different LiveData replaces the old one.
                updateLiveDataRegistration(0, viewModelNetworkState);


                // A missing LiveData, or one with no value yet, leaves the state null for
                // toggleProgressBar.
                if (viewModelNetworkState != null) {
                    // read viewModel.networkState.getValue()
                    viewModelNetworkStateGetValue = viewModelNetworkState.getValue();
                }
        }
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
