/*
 * Connects a detail screen's views to three bound variables (a BenefitDetailCell, a
 * BenefitDetailListener and a DetailBranchViewModel) and to three included child bindings. Setters
 * and child-change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later snapshots and clears those bits, pushes just the affected values into views and children,
 * then runs the children's own pending bindings. Clicks on imgRedem and on the redemInclude root
 * both reach _internalCallbackOnClick, which calls listener.tryRedem with the current detail. The
 * view model's networkState LiveData is observed as local field 0, so its updates re-run the
 * progress bar binding.
 */
package mx.com.ixlefen.tdu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mx.com.ixlefen.tdu.R;

public class FragmentDetailBranchBindingImpl extends FragmentDetailBranchBinding implements mx.com.ixlefen.tdu.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots match the bindings array from mapBindings; slot 1, the RelativeLayout, hosts
        // the detail_store_view and redem_view includes in slots 5 and 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"detail_store_view", "redem_view"},
            new int[] {5, 6},
            new int[] {mx.com.ixlefen.tdu.R.layout.detail_store_view,
                mx.com.ixlefen.tdu.R.layout.redem_view});
        // Slot 3, llayoutPermission, hosts the permission_view include in slot 7.
        sIncludes.setIncludes(3, 
            new String[] {"permission_view"},
            new int[] {7},
            new int[] {mx.com.ixlefen.tdu.R.layout.permission_view});
        // These views are found by id rather than by tag: llayoutDetailInfo fills slot 8 and
        // branchesList fills slot 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llayoutDetailInfo, 8);
        sViewsWithIds.put(R.id.branchesList, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    /**
     * Click handlers are built once in the constructor; they read mListener and mDetail only when
     * clicked, so replacing the listener needs no re-attach.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;

    public FragmentDetailBranchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a ten-element array, one entry per slot
        // declared above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentDetailBranchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the count of observed local fields, ids 0 to 3, the same ids onFieldChange switches
        // on.
        super(bindingComponent, root, 4
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (mx.com.ixlefen.tdu.databinding.DetailStoreViewBinding) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (mx.com.ixlefen.tdu.databinding.PermissionViewBinding) bindings[7]
            , (android.widget.ProgressBar) bindings[4]
            , (mx.com.ixlefen.tdu.databinding.RedemViewBinding) bindings[6]
            );
        // Each include is registered as contained by this binding, here and for permissionView and
        // redemInclude below.
        setContainedBinding(this.detailStoreInclude);
        // Clears the tag mapBindings used to locate this view.
        this.imgRedem.setTag(null);
        this.llayoutPermission.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.permissionView);
        this.progressBar.setTag(null);
        setContainedBinding(this.redemInclude);
        // Stores this binding on the root view so a later bind on that view returns it.
        setRootTag(root);
        // listeners
        mCallback27 = new mx.com.ixlefen.tdu.generated.callback.OnClickListener(this, 2);
        // The second constructor argument is the source id that _internalCallbackOnClick switches
        // on: 2 for mCallback27 and 1 for mCallback26.
        mCallback26 = new mx.com.ixlefen.tdu.generated.callback.OnClickListener(this, 1);
        // Forces a full first pass, because invalidateAll sets bit 0x80 and every mask in
        // executeBindings includes it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces the all-ones initial value and any pending bits with
                // 0x80 alone. That is enough because 0x80 appears in every tested mask (0x90,
                // 0xc1, 0xa0 and 0x80), so every block runs.
                mDirtyFlags = 0x80L;
        }
        // Children are invalidated too, so they rebuild their views when executeBindingsOn reaches
        // them in the same pass.
        detailStoreInclude.invalidateAll();
        redemInclude.invalidateAll();
        permissionView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has any dirty bit, or if any of the three includes still has
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (detailStoreInclude.hasPendingBindings()) {
            return true;
        }
        if (redemInclude.hasPendingBindings()) {
            return true;
        }
        if (permissionView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a variable id this layout does not declare; a value of the wrong type
        // for a known id fails at the cast.
        boolean variableSet = true;
        if (mx.com.ixlefen.tdu.BR.detail == variableId) {
            setDetail((mx.com.ixlefen.tdu.models.BenefitDetailCell) variable);
        }
        else if (mx.com.ixlefen.tdu.BR.listener == variableId) {
            setListener((mx.com.ixlefen.tdu.listeners.BenefitDetailListener) variable);
        }
        else if (mx.com.ixlefen.tdu.BR.viewModel == variableId) {
            setViewModel((mx.com.ixlefen.tdu.ui.detailbranch.DetailBranchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetail(@Nullable mx.com.ixlefen.tdu.models.BenefitDetailCell Detail) {
        this.mDetail = Detail;
        synchronized(this) {
            // Bit 0x10 falls in mask 0x90, so the next pass re-reads typeRedem and pushes the
            // detail into both includes again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(mx.com.ixlefen.tdu.BR.detail);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable mx.com.ixlefen.tdu.listeners.BenefitDetailListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x20 falls in mask 0xa0, which forwards the listener only to detailStoreInclude.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(mx.com.ixlefen.tdu.BR.listener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable mx.com.ixlefen.tdu.ui.detailbranch.DetailBranchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 falls in mask 0xc1, so the next pass fetches networkState again and moves
            // the LiveData observation to the new view model's stream.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(mx.com.ixlefen.tdu.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner down ties LiveData observation in the includes to the same lifecycle
        // as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        detailStoreInclude.setLifecycleOwner(lifecycleOwner);
        redemInclude.setLifecycleOwner(lifecycleOwner);
        permissionView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each observed local field id to its dirty bit: 0 is networkState (0x1), 1 is
        // permissionView (0x2), 2 is detailStoreInclude (0x4) and 3 is redemInclude (0x8). Unknown
        // ids record nothing and return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNetworkState((androidx.lifecycle.LiveData<mx.com.ixlefen.tdu.models.enums.NetworkState>) object, fieldId);
            case 1 :
                return onChangePermissionView((mx.com.ixlefen.tdu.databinding.PermissionViewBinding) object, fieldId);
            case 2 :
                return onChangeDetailStoreInclude((mx.com.ixlefen.tdu.databinding.DetailStoreViewBinding) object, fieldId);
            case 3 :
                return onChangeRedemInclude((mx.com.ixlefen.tdu.databinding.RedemViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNetworkState(androidx.lifecycle.LiveData<mx.com.ixlefen.tdu.models.enums.NetworkState> ViewModelNetworkState, int fieldId) {
        // Only a whole-object change (BR._all) marks the bit; a notification for a single property
        // id is ignored and returns false.
        if (fieldId == mx.com.ixlefen.tdu.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePermissionView(mx.com.ixlefen.tdu.databinding.PermissionViewBinding PermissionView, int fieldId) {
        if (fieldId == mx.com.ixlefen.tdu.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailStoreInclude(mx.com.ixlefen.tdu.databinding.DetailStoreViewBinding DetailStoreInclude, int fieldId) {
        if (fieldId == mx.com.ixlefen.tdu.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRedemInclude(mx.com.ixlefen.tdu.databinding.RedemViewBinding RedemInclude, int fieldId) {
        if (fieldId == mx.com.ixlefen.tdu.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setter that runs during the pass sets bits
        // for the next pass instead of having them wiped unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        mx.com.ixlefen.tdu.models.BenefitDetailCell detail = mDetail;
        mx.com.ixlefen.tdu.listeners.BenefitDetailListener listener = mListener;
        mx.com.ixlefen.tdu.ui.detailbranch.DetailBranchViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<mx.com.ixlefen.tdu.models.enums.NetworkState> viewModelNetworkState = null;
        mx.com.ixlefen.tdu.models.enums.TypeRedem detailTypeRedem = null;
        mx.com.ixlefen.tdu.models.enums.NetworkState viewModelNetworkStateGetValue = null;

        // 0x90 is detail (0x10) plus invalidateAll (0x80). With a null detail, detailTypeRedem
        // stays null and setRedemImage receives null.
        if ((dirtyFlags & 0x90L) != 0) {



                if (detail != null) {
                    // read detail.typeRedem
                    detailTypeRedem = detail.getTypeRedem();
                }
        }
        // 0xc1 combines networkState (0x1), viewModel (0x40) and invalidateAll (0x80).
        if ((dirtyFlags & 0xc1L) != 0) {



                if (viewModel != null) {
                    // read viewModel.networkState
                    viewModelNetworkState = viewModel.getNetworkState();
                }
                // Re-points local field 0 at the current LiveData, so its later emissions set bit
                // 0x1.
                updateLiveDataRegistration(0, viewModelNetworkState);


                // With no view model or no LiveData, the state stays null and toggleProgressBar is
                // called with null.
                if (viewModelNetworkState != null) {
                    // read viewModel.networkState.getValue()
                    viewModelNetworkStateGetValue = viewModelNetworkState.getValue();
                }
        }
        if ((dirtyFlags & 0x90L) != 0) {

            this.detailStoreInclude.setDetail(detail);
            mx.com.ixlefen.tdu.tools.BindingUtilsKt.setRedemImage(this.imgRedem, detailTypeRedem);
            this.redemInclude.setDetail(detail);
        }
        // 0xa0 is listener (0x20) plus invalidateAll (0x80).
        if ((dirtyFlags & 0xa0L) != 0) {

            this.detailStoreInclude.setListener(listener);
        }
        // Listeners are attached only on a full invalidation, since the same callback objects
        // serve for the binding's whole lifetime.
        if ((dirtyFlags & 0x80L) != 0) {

            this.imgRedem.setOnClickListener(mCallback27);
            this.redemInclude.getRoot().setOnClickListener(mCallback26);
        }
        // Example: networkState emits, onChangeViewModelNetworkState sets 0x1, and a rebind runs.
        // This test then passes and the new value reaches toggleProgressBar.
        if ((dirtyFlags & 0xc1L) != 0) {

            mx.com.ixlefen.tdu.tools.BindingUtilsKt.toggleProgressBar(this.progressBar, viewModelNetworkStateGetValue);
        }
        // Children run after receiving this pass's values, so they render the new detail and
        // listener in the same pass.
        executeBindingsOn(detailStoreInclude);
        executeBindingsOn(redemInclude);
        executeBindingsOn(permissionView);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 2 comes from imgRedem and id 1 from the redemInclude root; both cases call
        // tryRedem the same way.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                mx.com.ixlefen.tdu.models.BenefitDetailCell detail = mDetail;
                mx.com.ixlefen.tdu.listeners.BenefitDetailListener listener = mListener;

                // A click before a listener is set does nothing; detail is passed through even
                // when null.
                if ((listener) != (null)) {
                    listener.tryRedem(detail);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                mx.com.ixlefen.tdu.models.BenefitDetailCell detail = mDetail;
                mx.com.ixlefen.tdu.listeners.BenefitDetailListener listener = mListener;

                if ((listener) != (null)) {
                    listener.tryRedem(detail);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.networkState
        flag 1 (0x2L): permissionView
        flag 2 (0x4L): detailStoreInclude
        flag 3 (0x8L): redemInclude
        flag 4 (0x10L): detail
        flag 5 (0x20L): listener
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): invalidateAll
    flag mapping end*/
}
