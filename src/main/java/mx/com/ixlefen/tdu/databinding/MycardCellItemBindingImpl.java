/*
 * Binds one card cell from a BenefitDetailCell. The same detail goes to a directory include, a
 * hotdeal include and a redem include, and isHotdeal chooses which of the first two is shown.
 * Setters set bits in mDirtyFlags and request a rebind. executeBindings takes and clears the bits,
 * updates the views whose masks match and then runs all three includes. Four numbered click
 * callbacks route through _internalCallbackOnClick to the BenefitsListListener, reading the
 * listener, detail and position at click time.
 */
package mx.com.ixlefen.tdu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MycardCellItemBindingImpl extends MycardCellItemBinding implements mx.com.ixlefen.tdu.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are seven slots: 0 is the root, 1 to 3 are the container and image views, and 4 to
        // 6 hold the directory, hotdeal and redem bindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // All three included layouts sit inside the view at slot 1, and their bindings land in
        // slots 4, 5 and 6 in the listed order.
        sIncludes.setIncludes(1, 
            new String[] {"directory_view", "hotdeal_view", "redem_view"},
            new int[] {4, 5, 6},
            new int[] {mx.com.ixlefen.tdu.R.layout.directory_view,
                mx.com.ixlefen.tdu.R.layout.hotdeal_view,
                mx.com.ixlefen.tdu.R.layout.redem_view});
        sViewsWithIds = null;
    }
    @NonNull
    private final mx.com.ixlefen.tdu.databinding.HotdealViewBinding mboundView10;
    /**
     * The callback ids are: mCallback33 is 1 (container, showDetail), mCallback34 is 2 (redem
     * include root, tryRedem), mCallback35 is 3 (favourite image, toggleFavourite) and mCallback36
     * is 4 (redem image, tryRedem).
     */
    private final android.view.View.OnClickListener mCallback36;
    private final android.view.View.OnClickListener mCallback34;
    private final android.view.View.OnClickListener mCallback35;
    private final android.view.View.OnClickListener mCallback33;

    public MycardCellItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MycardCellItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 is missing from these casts because the base class has no field for it; it is
        // read into mboundView10 below. The local field count of 2 covers only ids 0 and 1, which
        // onFieldChange handles.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[1]
            , (mx.com.ixlefen.tdu.databinding.DirectoryViewBinding) bindings[4]
            , (android.widget.ImageSwitcher) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (mx.com.ixlefen.tdu.databinding.RedemViewBinding) bindings[6]
            );
        this.benefitContainer.setTag(null);
        setContainedBinding(this.benefitInclude);
        this.imgFav.setTag(null);
        this.imgRedem.setTag(null);
        this.mboundView10 = (mx.com.ixlefen.tdu.databinding.HotdealViewBinding) bindings[5];
        // The hotdeal include is registered as a contained binding in the same way as the two
        // public includes.
        setContainedBinding(this.mboundView10);
        this.parentContainer.setTag(null);
        setContainedBinding(this.redemInclude);
        setRootTag(root);
        mCallback36 = new mx.com.ixlefen.tdu.generated.callback.OnClickListener(this, 4);
        mCallback34 = new mx.com.ixlefen.tdu.generated.callback.OnClickListener(this, 2);
        mCallback35 = new mx.com.ixlefen.tdu.generated.callback.OnClickListener(this, 3);
        mCallback33 = new mx.com.ixlefen.tdu.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x20 replaces the all-ones starting value. Since 0x20 & 0x28 = 0x20,
                // the first pass both attaches the listeners and binds detail.
                mDirtyFlags = 0x20L;
        }
        // Each of the three includes keeps its own dirty bits, so each is invalidated separately.
        benefitInclude.invalidateAll();
        mboundView10.invalidateAll();
        redemInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's bits first, then each of the three includes in turn.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (benefitInclude.hasPendingBindings()) {
            return true;
        }
        if (mboundView10.hasPendingBindings()) {
            return true;
        }
        if (redemInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false, and a value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (mx.com.ixlefen.tdu.BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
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

    /**
     * Bit 0x4 matches neither mask (0x4 & 0x28 = 0), so a new position updates no view. It is read
     * only when the favourite image is clicked.
     */
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(mx.com.ixlefen.tdu.BR.position);
        super.requestRebind();
    }
    /**
     * Bit 0x8 passes the 0x28 mask, so a new detail reaches all three includes, both image views
     * and both visibility toggles.
     */
    public void setDetail(@Nullable mx.com.ixlefen.tdu.models.BenefitDetailCell Detail) {
        this.mDetail = Detail;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(mx.com.ixlefen.tdu.BR.detail);
        super.requestRebind();
    }
    /**
     * Bit 0x10 passes no mask. The listener is looked up at click time by
     * _internalCallbackOnClick.
     */
    public void setListener(@Nullable mx.com.ixlefen.tdu.listeners.BenefitsListListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(mx.com.ixlefen.tdu.BR.listener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        benefitInclude.setLifecycleOwner(lifecycleOwner);
        mboundView10.setLifecycleOwner(lifecycleOwner);
        redemInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the directory include and id 1 is the redem include. The hotdeal include has no
        // case here, so this method returns false for it.
        switch (localFieldId) {
            case 0 :
                return onChangeBenefitInclude((mx.com.ixlefen.tdu.databinding.DirectoryViewBinding) object, fieldId);
            case 1 :
                return onChangeRedemInclude((mx.com.ixlefen.tdu.databinding.RedemViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBenefitInclude(mx.com.ixlefen.tdu.databinding.DirectoryViewBinding BenefitInclude, int fieldId) {
        if (fieldId == mx.com.ixlefen.tdu.BR._all) {
            synchronized(this) {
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
        // The bits are copied and cleared under the lock, so a setter that runs during this pass
        // sets new bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = mPosition;
        boolean boolDetailIsHotdeal = false;
        mx.com.ixlefen.tdu.models.BenefitDetailCell detail = mDetail;
        mx.com.ixlefen.tdu.models.enums.TypeRedem detailTypeRedem = null;
        boolean boolDetailIsFavourite = false;
        mx.com.ixlefen.tdu.listeners.BenefitsListListener listener = mListener;

        // With a null detail the defaults stand: isHotdeal is false, favourite is false and the
        // redem type is null.
        if ((dirtyFlags & 0x28L) != 0) {

                if (detail != null) {
                    // read detail.isHotdeal()
                    boolDetailIsHotdeal = detail.isHotdeal();
                    // read detail.isFavourite()
                    boolDetailIsFavourite = detail.isFavourite();
                    // read detail.typeRedem
                    detailTypeRedem = detail.getTypeRedem();
                }
        }

        // Only invalidateAll reattaches the listeners. The callbacks are fixed and fetch the
        // listener when clicked.
        if ((dirtyFlags & 0x20L) != 0) {

            this.benefitContainer.setOnClickListener(mCallback33);
            this.imgFav.setOnClickListener(mCallback35);
            this.imgRedem.setOnClickListener(mCallback36);
            this.redemInclude.getRoot().setOnClickListener(mCallback34);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // the directory view shows regular benefits, the hotdeal view shows hot deals
            mx.com.ixlefen.tdu.tools.BindingUtilsKt.toggleVisibility(this.benefitInclude.getRoot(), !boolDetailIsHotdeal);
            this.benefitInclude.setDetail(detail);
            mx.com.ixlefen.tdu.tools.BindingUtilsKt.toggleFavourite(this.imgFav, boolDetailIsFavourite);
            mx.com.ixlefen.tdu.tools.BindingUtilsKt.setRedemImage(this.imgRedem, detailTypeRedem);
            // The hotdeal include gets the opposite flag to the directory include. For a null
            // detail the directory view therefore gets true and the hotdeal view gets false.
            mx.com.ixlefen.tdu.tools.BindingUtilsKt.toggleVisibility(this.mboundView10.getRoot(), boolDetailIsHotdeal);
            this.mboundView10.setDetail(detail);
            this.redemInclude.setDetail(detail);
        }
        // All three includes run their own bindings on every pass, after their detail was set
        // above.
        executeBindingsOn(benefitInclude);
        executeBindingsOn(mboundView10);
        executeBindingsOn(redemInclude);
    }
    /**
     * sourceId is the id given to each OnClickListener in the constructor.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // detail
        mx.com.ixlefen.tdu.models.BenefitDetailCell detail = mDetail;
        // listener
        mx.com.ixlefen.tdu.listeners.BenefitsListListener listener = mListener;
        // position
        java.lang.Integer position = mPosition;

        // A null listener drops the click, while a null detail or position is passed on as is. Ids
        // 2 and 4 both call tryRedem.
        switch(sourceId) {
            case 4: {
                // listener.tryRedem(detail)
                // null checks
                if (listener != null) {
                    // detail
                    mx.com.ixlefen.tdu.models.BenefitDetailCell detailVar = detail;

                    listener.tryRedem(detailVar);
                }
                break;
            }
            case 2: {
                // listener.tryRedem(detail)
                // null checks
                if (listener != null) {
                    // detail
                    mx.com.ixlefen.tdu.models.BenefitDetailCell detailVar = detail;

                    listener.tryRedem(detailVar);
                }
                break;
            }
            case 3: {
                // listener.toggleFavourite(detail, position)
                // null checks
                if (listener != null) {
                    // detail
                    mx.com.ixlefen.tdu.models.BenefitDetailCell detailVar = detail;
                    // position
                    java.lang.Integer positionVar = position;

                    listener.toggleFavourite(detailVar, positionVar);
                }
                break;
            }
            case 1: {
                // listener.showDetail(detail)
                // null checks
                if (listener != null) {
                    // detail
                    mx.com.ixlefen.tdu.models.BenefitDetailCell detailVar = detail;

                    listener.showDetail(detailVar);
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
