/*
 * Binds one directory cell from a BenefitDetailCell. The cell has a clickable benefit container, a
 * favourite ImageSwitcher and a redeem ImageView, plus two nested layouts, directory_view and
 * redem_view, which both receive the same detail. Setters for position, detail and listener raise
 * bits in mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the
 * lock, derives the favourite state and redeem type from the detail, and pushes them to the views
 * and nested bindings before running the nested bindings' pending work. Four click wrappers route
 * taps into _internalCallbackOnClick, which reads the current detail, position and listener at tap
 * time.
 */
package mx.com.ixlefen.tdu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import mx.com.ixlefen.tdu.tools.BindingUtilsKt;

public class DirectoryCellItemBindingImpl extends DirectoryCellItemBinding implements mx.com.ixlefen.tdu.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 6 equals the number of binding slots. The includes sit inside slot 1, the
        // benefit container: directory_view goes to slot 4 and redem_view to slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"directory_view", "redem_view"},
            new int[] {4, 5},
            new int[] {mx.com.ixlefen.tdu.R.layout.directory_view,
                mx.com.ixlefen.tdu.R.layout.redem_view});
        sViewsWithIds = null;
    }
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback28;
    @NonNull
    private final android.view.View.OnClickListener mCallback29;
    @NonNull
    private final android.view.View.OnClickListener mCallback30;
    @NonNull
    private final android.view.View.OnClickListener mCallback31;

    public DirectoryCellItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills six slots: 0 is the root RelativeLayout, 1 the container, 2 imgFav, 3
        // imgRedem, and 4 and 5 the nested bindings, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DirectoryCellItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 covers the two nested bindings, which onFieldChange receives
        // as local ids 0 and 1.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[1]
            , (mx.com.ixlefen.tdu.databinding.DirectoryViewBinding) bindings[4]
            , (android.widget.ImageSwitcher) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (mx.com.ixlefen.tdu.databinding.RedemViewBinding) bindings[5]
            );
        this.benefitContainer.setTag(null);
        // setContainedBinding marks the nested binding as owned by this one, so its rebind
        // requests are routed through this binding.
        setContainedBinding(this.benefitInclude);
        this.imgFav.setTag(null);
        this.imgRedem.setTag(null);
        this.parentContainer.setTag(null);
        setContainedBinding(this.redemInclude);
        setRootTag(root);
        // listeners
        mCallback28 = new mx.com.ixlefen.tdu.generated.callback.OnClickListener(this, 1);
        mCallback29 = new mx.com.ixlefen.tdu.generated.callback.OnClickListener(this, 2);
        mCallback30 = new mx.com.ixlefen.tdu.generated.callback.OnClickListener(this, 3);
        mCallback31 = new mx.com.ixlefen.tdu.generated.callback.OnClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is the only bit that attaches the click wrappers, and it is part of
                // mask 0x28, so the views driven by the detail refresh too. Both nested bindings
                // are also invalidated so that each of them rebinds fully.
                mDirtyFlags = 0x20L;
        }
        benefitInclude.invalidateAll();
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
        // Pending work includes either nested binding, because executeBindings also runs their
        // bindings.
        if (benefitInclude.hasPendingBindings()) {
            return true;
        }
        if (redemInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (mx.com.ixlefen.tdu.BR.position == variableId) {
            setPosition((Integer) variable);
        }
        else if (mx.com.ixlefen.tdu.BR.detail == variableId) {
            setDetail((mx.com.ixlefen.tdu.models.BenefitDetailCell) variable);
        }
        else if (mx.com.ixlefen.tdu.BR.listener == variableId) {
            setListener((mx.com.ixlefen.tdu.listeners.BenefitsListListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        // Position feeds no view. No mask in executeBindings includes 0x4, and the value is read
        // only when imgFav is tapped.
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(mx.com.ixlefen.tdu.BR.position);
        super.requestRebind();
    }
    @Override
    public void setDetail(@Nullable mx.com.ixlefen.tdu.models.BenefitDetailCell Detail) {
        this.mDetail = Detail;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(mx.com.ixlefen.tdu.BR.detail);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable mx.com.ixlefen.tdu.listeners.BenefitsListListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(mx.com.ixlefen.tdu.BR.listener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is forwarded so both nested bindings use the same lifecycle owner as this
        // cell.
        super.setLifecycleOwner(lifecycleOwner);
        benefitInclude.setLifecycleOwner(lifecycleOwner);
        redemInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any local id other than 0 or 1 returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeBenefitInclude((mx.com.ixlefen.tdu.databinding.DirectoryViewBinding) object, fieldId);
            case 1 :
                return onChangeRedemInclude((mx.com.ixlefen.tdu.databinding.RedemViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBenefitInclude(mx.com.ixlefen.tdu.databinding.DirectoryViewBinding BenefitInclude, int fieldId) {
        // BR._all stands for "any property changed". Returning true asks for a rebind.
        if (fieldId == mx.com.ixlefen.tdu.BR._all) {
            synchronized(this) {
                    // No mask in executeBindings tests 0x1, but returning true still schedules a
                    // pass, and that pass runs the nested binding through executeBindingsOn.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRedemInclude(mx.com.ixlefen.tdu.databinding.RedemViewBinding RedemInclude, int fieldId) {
        if (fieldId == mx.com.ixlefen.tdu.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        java.lang.Integer position = mPosition;
        mx.com.ixlefen.tdu.models.BenefitDetailCell detail = mDetail;
        mx.com.ixlefen.tdu.listeners.BenefitsListListener listener = mListener;
        boolean isFavourite = false;
        mx.com.ixlefen.tdu.models.enums.TypeRedem typeRedem = null;

        long dirtyFlagsOrNot28 = 0;

        // Mask 0x28 is detail (0x8) or full refresh (0x20). Example: setListener alone gives 0x10
        // & 0x28 = 0, so no view is touched, because the listener is read only at tap time.
        dirtyFlagsOrNot28 = dirtyFlags & 0x28L;
        if (dirtyFlagsOrNot28 != 0) {

                // With a null detail, isFavourite stays false and typeRedem stays null, and both
                // are passed to the helpers as they are.
                if (detail != null) {
                    // read detail.favourite
                    isFavourite = detail.isFavourite();
                    // read detail.typeRedem
                    typeRedem = detail.getTypeRedem();
                }
        }
        // The wrappers are attached only on a full refresh. They read the fields when tapped, so a
        // change to detail or listener needs no new attachment.
        if ((dirtyFlags & 0x20L) != 0) {

            this.benefitContainer.setOnClickListener(mCallback28);
            this.imgFav.setOnClickListener(mCallback30);
            this.imgRedem.setOnClickListener(mCallback31);
            // A tap anywhere on redem_view's root calls tryRedem, the same as a tap on imgRedem.
            this.redemInclude.getRoot().setOnClickListener(mCallback29);
        }
        if (dirtyFlagsOrNot28 != 0) {

            // Both nested bindings get the same detail. Their setters schedule their own pass, and
            // executeBindingsOn below runs that pass within this one.
            this.benefitInclude.setDetail(detail);
            BindingUtilsKt.toggleFavourite(this.imgFav, isFavourite);
            BindingUtilsKt.setRedemImage(this.imgRedem, typeRedem);
            this.redemInclude.setDetail(detail);
        }
        // The nested bindings run after this binding has pushed its values, so they show the new
        // detail in the same frame.
        executeBindingsOn(benefitInclude);
        executeBindingsOn(redemInclude);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A null listener makes the tap do nothing. Detail and position are passed even when they
        // are null.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // detail
                mx.com.ixlefen.tdu.models.BenefitDetailCell detail = mDetail;
                // listener
                mx.com.ixlefen.tdu.listeners.BenefitsListListener listener = mListener;



                if (listener != null) {
                    listener.showDetail(detail);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // detail
                mx.com.ixlefen.tdu.models.BenefitDetailCell detail = mDetail;
                // listener
                mx.com.ixlefen.tdu.listeners.BenefitsListListener listener = mListener;



                if (listener != null) {
                    listener.tryRedem(detail);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // detail
                mx.com.ixlefen.tdu.models.BenefitDetailCell detail = mDetail;
                // position
                java.lang.Integer position = mPosition;
                // listener
                mx.com.ixlefen.tdu.listeners.BenefitsListListener listener = mListener;



                if (listener != null) {
                    listener.toggleFavourite(detail, position);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // detail
                mx.com.ixlefen.tdu.models.BenefitDetailCell detail = mDetail;
                // listener
                mx.com.ixlefen.tdu.listeners.BenefitsListListener listener = mListener;



                if (listener != null) {
                    listener.tryRedem(detail);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): benefitInclude
        flag 1 (0x2L): redemInclude
        flag 2 (0x4L): position
        flag 3 (0x8L): detail
        flag 4 (0x10L): listener
        flag 5 (0x20L): null
    flag mapping end*/
}
