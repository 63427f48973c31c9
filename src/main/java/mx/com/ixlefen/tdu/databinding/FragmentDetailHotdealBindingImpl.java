/*
 * Concrete hotdeal detail binding for one BenefitDetailCell and one HotdealDetailListener, with a
 * single included redem view. Setting either variable sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings snapshots and clears the bits, refreshes the image from detail.typeRedem
 * and forwards the detail to the include. Clicks on imgRedem and on the include's root both arrive
 * at _internalCallbackOnClick and call listener.tryRedem with the current detail.
 */
package mx.com.ixlefen.tdu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mx.com.ixlefen.tdu.R;

public class FragmentDetailHotdealBindingImpl extends FragmentDetailHotdealBinding implements mx.com.ixlefen.tdu.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots; slot 1, the RelativeLayout, hosts redem_view in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"redem_view"},
            new int[] {3},
            new int[] {mx.com.ixlefen.tdu.R.layout.redem_view});
        // pagerHotdeal, cicleIndicator and progressBar are found by id into slots 4, 5 and 6;
        // executeBindings writes to none of them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pagerHotdeal, 4);
        sViewsWithIds.put(R.id.cicleIndicator, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;

    public FragmentDetailHotdealBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentDetailHotdealBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: id 0, the redemInclude handled in onFieldChange.
        super(bindingComponent, root, 1
            , (me.relex.circleindicator.CircleIndicator3) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            , (android.widget.ProgressBar) bindings[6]
            , (mx.com.ixlefen.tdu.databinding.RedemViewBinding) bindings[3]
            );
        this.imgRedem.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.redemInclude);
        setRootTag(root);
        // listeners
        mCallback10 = new mx.com.ixlefen.tdu.generated.callback.OnClickListener(this, 1);
        // Source id 1 belongs to mCallback10 and id 2 to mCallback11, matching the cases in
        // _internalCallbackOnClick.
        mCallback11 = new mx.com.ixlefen.tdu.generated.callback.OnClickListener(this, 2);
        // Sets bit 0x8 so the first pass attaches the click listeners and binds the detail.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is needed, since both masks tested later, 0xa and 0x8, include it.
                mDirtyFlags = 0x8L;
        }
        redemInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (redemInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (mx.com.ixlefen.tdu.BR.detail == variableId) {
            setDetail((mx.com.ixlefen.tdu.models.BenefitDetailCell) variable);
        }
        else if (mx.com.ixlefen.tdu.BR.listener == variableId) {
            setListener((mx.com.ixlefen.tdu.listeners.HotdealDetailListener) variable);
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
            // Bit 0x2 falls in mask 0xa, so the next pass updates the image and the include's
            // detail.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(mx.com.ixlefen.tdu.BR.detail);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable mx.com.ixlefen.tdu.listeners.HotdealDetailListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No mask tests bit 0x4: the listener is read at click time, so changing it updates no
            // view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(mx.com.ixlefen.tdu.BR.listener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        redemInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only id 0 is observed; any other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeRedemInclude((mx.com.ixlefen.tdu.databinding.RedemViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRedemInclude(mx.com.ixlefen.tdu.databinding.RedemViewBinding RedemInclude, int fieldId) {
        // Only a BR._all notification from the include sets bit 0x1. No mask in executeBindings
        // tests 0x1, so the bit marks the binding as pending without changing which blocks run.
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
            // Snapshot and clear under the lock, so a setter racing with the pass leaves its bit
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        mx.com.ixlefen.tdu.models.BenefitDetailCell detail = mDetail;
        mx.com.ixlefen.tdu.listeners.HotdealDetailListener listener = mListener;
        mx.com.ixlefen.tdu.models.enums.TypeRedem detailTypeRedem = null;

        // 0xa is detail (0x2) plus invalidateAll (0x8); a null detail leaves detailTypeRedem null
        // for setRedemImage.
        if ((dirtyFlags & 0xaL) != 0) {



                if (detail != null) {
                    // read detail.typeRedem
                    detailTypeRedem = detail.getTypeRedem();
                }
        }
        // Example: after invalidateAll, dirtyFlags is 0x8, so both listeners are attached. A later
        // setDetail gives 0x2, which skips this block and runs only the 0xa one.
        if ((dirtyFlags & 0x8L) != 0) {

            this.imgRedem.setOnClickListener(mCallback11);
            this.redemInclude.getRoot().setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            mx.com.ixlefen.tdu.tools.BindingUtilsKt.setRedemImage(this.imgRedem, detailTypeRedem);
            this.redemInclude.setDetail(detail);
        }
        // The include binds its newly received detail within the same pass.
        executeBindingsOn(redemInclude);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // imgRedem clicks arrive as 2 and include-root clicks as 1; both behave the same and
            // ignore the click while the listener is null.
            case 2: {
                // localize variables for thread safety
                mx.com.ixlefen.tdu.listeners.HotdealDetailListener listener = mListener;
                mx.com.ixlefen.tdu.models.BenefitDetailCell detail = mDetail;

                if ((listener) != (null)) {
                    listener.tryRedem(detail);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                mx.com.ixlefen.tdu.listeners.HotdealDetailListener listener = mListener;
                mx.com.ixlefen.tdu.models.BenefitDetailCell detail = mDetail;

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
        flag 0 (0x1L): redemInclude
        flag 1 (0x2L): detail
        flag 2 (0x4L): listener
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
