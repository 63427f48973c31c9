/*
 * Binds one hot-deal cell. A single BenefitDetailCell is pushed into two included layouts and two
 * image views, and four click targets are routed to a BenefitsListListener. Each setter stores its
 * value, sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * those bits, updates only the views whose masks match, and then runs the included bindings.
 * Clicks pass through numbered OnClickListener callbacks into _internalCallbackOnClick, which
 * reads the listener, detail and position current at click time.
 */
package mx.com.ixlefen.tdu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HotdealsCellItemBindingImpl extends HotdealsCellItemBinding implements mx.com.ixlefen.tdu.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are six binding slots: 0 is the root RelativeLayout, 1 to 3 are the container and
        // the two image views, and 4 and 5 hold the included bindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // Both included layouts sit inside the view at slot 1, and mapBindings stores their
        // bindings in slots 4 and 5 in the order listed here.
        sIncludes.setIncludes(1, 
            new String[] {"hotdeal_view", "redem_view"},
            new int[] {4, 5},
            new int[] {mx.com.ixlefen.tdu.R.layout.hotdeal_view,
                mx.com.ixlefen.tdu.R.layout.redem_view});
        sViewsWithIds = null;
    }
    /**
     * The callback ids do not follow the field suffixes: mCallback5 is id 1 (container,
     * showDetail), mCallback6 is id 2 (redem include root, tryRedem), mCallback7 is id 3
     * (favourite image, toggleFavourite) and mCallback8 is id 4 (redem image, tryRedem).
     */
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback6;

    public HotdealsCellItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HotdealsCellItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves ids 0 and 1, which onFieldChange maps to the hotdeal
        // and redem includes. The casts must match the slot indexes, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[1]
            , (mx.com.ixlefen.tdu.databinding.HotdealViewBinding) bindings[4]
            , (android.widget.ImageSwitcher) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (mx.com.ixlefen.tdu.databinding.RedemViewBinding) bindings[5]
            );
        // Clears the binding tag that mapBindings used to find this view.
        this.benefitContainer.setTag(null);
        setContainedBinding(this.hotdealInclude);
        this.imgFav.setTag(null);
        this.imgRedem.setTag(null);
        this.parentContainer.setTag(null);
        setContainedBinding(this.redemInclude);
        setRootTag(root);
        mCallback7 = new mx.com.ixlefen.tdu.generated.callback.OnClickListener(this, 3);
        mCallback8 = new mx.com.ixlefen.tdu.generated.callback.OnClickListener(this, 4);
        mCallback5 = new mx.com.ixlefen.tdu.generated.callback.OnClickListener(this, 1);
        mCallback6 = new mx.com.ixlefen.tdu.generated.callback.OnClickListener(this, 2);
        // The four callbacks are created first, because this first pass sets bit 0x20 and
        // executeBindings then attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than ORed, so the all-ones starting value becomes
                // the single bit 0x20. That bit still passes both masks in executeBindings (0x20 &
                // 0x28 = 0x20), so the listeners and all detail views are bound.
                mDirtyFlags = 0x20L;
        }
        hotdealInclude.invalidateAll();
        redemInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has any bits set or either included binding has its
        // own pending bindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (hotdealInclude.hasPendingBindings()) {
            return true;
        }
        if (redemInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false and leaves every field unchanged. A value of the wrong type
        // throws ClassCastException at the cast.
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
     * Bit 0x4 matches neither mask in executeBindings (0x4 & 0x28 = 0 and 0x4 & 0x20 = 0), so a
     * new position changes no view. It is read only when the favourite image is clicked.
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
     * Bit 0x8 passes the 0x28 mask, so a new detail is pushed again into both includes and both
     * image views. It does not pass the 0x20 mask, so the click listeners are not reattached.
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
     * Bit 0x10 matches no mask either. The listener is looked up by _internalCallbackOnClick, so a
     * new listener takes effect on the next click without any view update.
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
        hotdealInclude.setLifecycleOwner(lifecycleOwner);
        redemInclude.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is one of the two slots reserved in the constructor. Any other id returns
     * false, which means no rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHotdealInclude((mx.com.ixlefen.tdu.databinding.HotdealViewBinding) object, fieldId);
            case 1 :
                return onChangeRedemInclude((mx.com.ixlefen.tdu.databinding.RedemViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHotdealInclude(mx.com.ixlefen.tdu.databinding.HotdealViewBinding HotdealInclude, int fieldId) {
        // BR._all means the included binding changed as a whole; other field ids are ignored and
        // return false.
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
        // The flags are copied and zeroed under the lock. A setter that runs during this pass then
        // sets fresh bits and schedules another pass instead of having its change lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = mPosition;
        boolean boolDetailIsFavourite = false;
        mx.com.ixlefen.tdu.models.BenefitDetailCell detail = mDetail;
        mx.com.ixlefen.tdu.models.enums.TypeRedem detailTypeRedem = null;
        mx.com.ixlefen.tdu.listeners.BenefitsListListener listener = mListener;

        // Detail is read only when detail changed or after invalidateAll. With a null detail the
        // defaults stay: the favourite image gets false and the redem image gets a null type.
        if ((dirtyFlags & 0x28L) != 0) {

                if (detail != null) {
                    // read detail.isFavourite()
                    boolDetailIsFavourite = detail.isFavourite();
                    // read detail.typeRedem
                    detailTypeRedem = detail.getTypeRedem();
                }
        }

        // Listeners are attached only after invalidateAll, because the callback objects never
        // change and they fetch the current listener when clicked.
        if ((dirtyFlags & 0x20L) != 0) {

            this.benefitContainer.setOnClickListener(mCallback5);
            this.imgFav.setOnClickListener(mCallback7);
            this.imgRedem.setOnClickListener(mCallback8);
            this.redemInclude.getRoot().setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.hotdealInclude.setDetail(detail);
            mx.com.ixlefen.tdu.tools.BindingUtilsKt.toggleFavourite(this.imgFav, boolDetailIsFavourite);
            mx.com.ixlefen.tdu.tools.BindingUtilsKt.setRedemImage(this.imgRedem, detailTypeRedem);
            this.redemInclude.setDetail(detail);
        }
        // Both includes run their own bindings on every pass, after their detail was set above.
        // This also covers passes where only bit 0x1 or 0x2 was set.
        executeBindingsOn(hotdealInclude);
        executeBindingsOn(redemInclude);
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // detail
        mx.com.ixlefen.tdu.models.BenefitDetailCell detail = mDetail;
        // listener
        mx.com.ixlefen.tdu.listeners.BenefitsListListener listener = mListener;
        // position
        java.lang.Integer position = mPosition;

        // A null listener drops the click, while a null detail or position is passed on as is. Ids
        // 2 and 4 both call tryRedem, so the redem include and the redem image trigger the same
        // action.
        switch(sourceId) {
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
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hotdealInclude
        flag 1 (0x2L): redemInclude
        flag 2 (0x4L): position
        flag 3 (0x8L): detail
        flag 4 (0x10L): listener
        flag 5 (0x20L): null
    flag mapping end*/
}
