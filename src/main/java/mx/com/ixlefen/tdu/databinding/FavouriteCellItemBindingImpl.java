/*
 * Binds one favourite-benefit row: it holds the row position, a BenefitDetailCell and a
 * BenefitsListListener, and pushes the detail into three included layouts and two image views.
 * Each setter stores its value, sets a dirty bit and requests a rebind. executeBindings later
 * takes and clears those bits under the instance lock, refreshes the views tied to the changed
 * bits, and then runs the pending bindings of the included layouts. Four click callbacks are built
 * once in the constructor and attached on a full bind. A click goes through
 * _internalCallbackOnClick by index and reads the current detail, listener and position at that
 * moment, so a listener set after binding still gets clicks.
 */
package mx.com.ixlefen.tdu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import mx.com.ixlefen.tdu.R;
import mx.com.ixlefen.tdu.generated.callback.OnClickListener;
import mx.com.ixlefen.tdu.listeners.BenefitsListListener;
import mx.com.ixlefen.tdu.models.BenefitDetailCell;
import mx.com.ixlefen.tdu.tools.BindingUtilsKt;

@SuppressWarnings("unchecked")
public class FavouriteCellItemBindingImpl extends FavouriteCellItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots are used. The layouts included under slot 1 (the LinearLayout) are
        // stored at indices 4, 5 and 6 for the directory, hotdeal and redem views, which is where
        // the private constructor reads them back.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"directory_view", "hotdeal_view", "redem_view"},
            new int[] {4, 5, 6},
            new int[] {R.layout.directory_view,
                R.layout.hotdeal_view,
                R.layout.redem_view});
        // No view is looked up by id, so every bound view comes from tagged views or from the
        // includes.
        sViewsWithIds = null;
    }
    // included hotdeal layout
    @NonNull
    private final mx.com.ixlefen.tdu.databinding.HotdealViewBinding hotdealInclude;

    public FavouriteCellItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view into a 7-element array using sIncludes, and the private
        // constructor then takes its views from fixed slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FavouriteCellItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 2 covers benefitInclude (id 0) and redemInclude (id 1), which
        // matches the cases in onFieldChange. Slot 0 is parentContainer, 1 is benefitContainer, 2
        // is imgFav and 3 is imgRedem.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[1]
            , (mx.com.ixlefen.tdu.databinding.DirectoryViewBinding) bindings[4]
            , (android.widget.ImageSwitcher) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (mx.com.ixlefen.tdu.databinding.RedemViewBinding) bindings[6]
            );
        // Tags that mapBindings used to locate views are cleared so they don't remain on the
        // views.
        this.benefitContainer.setTag(null);
        // Each include is registered as a child binding of this one, including hotdealInclude,
        // which the subclass holds privately.
        setContainedBinding(this.benefitInclude);
        this.imgFav.setTag(null);
        this.imgRedem.setTag(null);
        this.hotdealInclude = (mx.com.ixlefen.tdu.databinding.HotdealViewBinding) bindings[5];
        setContainedBinding(this.hotdealInclude);
        this.parentContainer.setTag(null);
        setContainedBinding(this.redemInclude);
        // root tag
        setRootTag(root);
        // listeners
        mCallback16 = new OnClickListener(this, 1);
        // Callback index 1 is for benefitContainer, 2 for the redem include root, 3 for imgFav and
        // 4 for imgRedem. These indices select the cases in _internalCallbackOnClick.
        mCallback17 = new OnClickListener(this, 2);
        mCallback18 = new OnClickListener(this, 3);
        mCallback19 = new OnClickListener(this, 4);
        // The initial full invalidation makes the first executeBindings attach the click listeners
        // and bind the detail.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x20 replaces any pending bits instead of adding to them. 0x20 falls
                // inside both the 0x20 and 0x28 masks, so a full pass attaches listeners and also
                // refreshes the detail views even though bit 0x8 is clear.
                mDirtyFlags = 0x20L;
        }
        // The includes are invalidated as well so that their own views refresh on the same pass.
        benefitInclude.invalidateAll();
        hotdealInclude.invalidateAll();
        redemInclude.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true if this binding or any of the three includes still has unapplied
            // changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (benefitInclude.hasPendingBindings()) {
            return true;
        }
        if (hotdealInclude.hasPendingBindings()) {
            return true;
        }
        if (redemInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false for any id other than position, detail or listener. A value of the wrong type
     * makes the cast throw ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (mx.com.ixlefen.tdu.BR.position == variableId) {
            setPosition((Integer) variable);
        }
        else if (mx.com.ixlefen.tdu.BR.detail == variableId) {
            setDetail((BenefitDetailCell) variable);
        }
        else if (mx.com.ixlefen.tdu.BR.listener == variableId) {
            setListener((BenefitsListListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 matches neither mask in executeBindings, so a new position updates no view; it is
     * read only when imgFav is clicked.
     */
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(mx.com.ixlefen.tdu.BR.position);
        super.requestRebind();
    }
    /**
     * Bit 0x8 is inside the 0x28 mask, so a new detail re-runs every detail-dependent view update.
     */
    public void setDetail(@Nullable BenefitDetailCell detail) {
        this.mDetail = detail;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(mx.com.ixlefen.tdu.BR.detail);
        super.requestRebind();
    }
    /**
     * Bit 0x10 matches neither mask; the listener is read only when a click happens.
     */
    public void setListener(@Nullable BenefitsListListener listener) {
        this.mListener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(mx.com.ixlefen.tdu.BR.listener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is passed down to all three includes so they observe with the same
        // owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        benefitInclude.setLifecycleOwner(lifecycleOwner);
        hotdealInclude.setLifecycleOwner(lifecycleOwner);
        redemInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is benefitInclude and 1 is redemInclude. Returning true reports that a
        // change was recorded; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeBenefitInclude((mx.com.ixlefen.tdu.databinding.DirectoryViewBinding) object, fieldId);
            case 1 :
                return onChangeRedemInclude((mx.com.ixlefen.tdu.databinding.RedemViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBenefitInclude(mx.com.ixlefen.tdu.databinding.DirectoryViewBinding BenefitInclude, int fieldId) {
        // Only fieldId 0 is handled. It sets bit 0x1, which keeps hasPendingBindings true until
        // the next executeBindings clears it.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeRedemInclude(mx.com.ixlefen.tdu.databinding.RedemViewBinding RedemInclude, int fieldId) {
        // Same rule as for benefitInclude, but the change is recorded in bit 0x2.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a setter running on another thread
        // during this pass sets bits for the next pass and they are not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = mPosition;
        mx.com.ixlefen.tdu.models.BenefitDetailCell detail = mDetail;
        boolean detailIsHotdeal = false;
        mx.com.ixlefen.tdu.models.enums.TypeRedem detailTypeRedem = null;
        boolean detailIsFavourite = false;
        mx.com.ixlefen.tdu.listeners.BenefitsListListener listener = mListener;
        boolean detailIsDirectory = false;

        // Worked case: after only setDetail, dirtyFlags is 0x8. 0x8 & 0x28 is non-zero, so the
        // detail is read, while 0x8 & 0x20 is 0, so listeners are not re-attached. With a null
        // detail every flag stays false and typeRedem stays null, so detailIsDirectory becomes
        // true.
        if ((dirtyFlags & 0x28L) != 0) {
                if (detail != null) {
                    // read detail.isHotdeal()
                    detailIsHotdeal = detail.isHotdeal();
                    // read detail.typeRedem
                    detailTypeRedem = detail.getTypeRedem();
                    // read detail.isFavourite()
                    detailIsFavourite = detail.isFavourite();
                }
                // read !detail.isHotdeal()
                detailIsDirectory = !detailIsHotdeal;
        }

        // The callback objects never change, so they are attached only on a full invalidation.
        if ((dirtyFlags & 0x20L) != 0) {

            this.benefitContainer.setOnClickListener(mCallback16);
            this.imgFav.setOnClickListener(mCallback18);
            this.imgRedem.setOnClickListener(mCallback19);
            this.redemInclude.getRoot().setOnClickListener(mCallback17);
        }
        // The directory and hotdeal includes receive opposite booleans derived from isHotdeal. All
        // three includes are given the same detail object.
        if ((dirtyFlags & 0x28L) != 0) {

            BindingUtilsKt.toggleVisibility(this.benefitInclude.getRoot(), detailIsDirectory);
            this.benefitInclude.setDetail(detail);
            BindingUtilsKt.toggleFavourite(this.imgFav, detailIsFavourite);
            BindingUtilsKt.setRedemImage(this.imgRedem, detailTypeRedem);
            BindingUtilsKt.toggleVisibility(this.hotdealInclude.getRoot(), detailIsHotdeal);
            this.hotdealInclude.setDetail(detail);
            this.redemInclude.setDetail(detail);
        }
        // The includes are executed after their detail is set so they bind the new value in this
        // same pass.
        executeBindingsOn(benefitInclude);
        executeBindingsOn(hotdealInclude);
        executeBindingsOn(redemInclude);
    }
    // Listener Stub Implementations
    private final View.OnClickListener mCallback16;
    /**
     * The callbacks are final and created once in the constructor, so re-attaching them in
     * executeBindings always installs the same instances.
     */
    private final View.OnClickListener mCallback17;
    private final View.OnClickListener mCallback18;
    private final View.OnClickListener mCallback19;

    /**
     * index is the value each OnClickListener was built with. The fields are copied to locals so
     * one value is used throughout a case. A null listener makes the click do nothing, while a
     * null detail is still passed on.
     */
    public final void _internalCallbackOnClick(int index, View view) {
        switch(index) {
            // A click on benefitContainer asks the listener to show the detail.
            case 1: {
                // localize variables for thread safety
                // detail
                mx.com.ixlefen.tdu.models.BenefitDetailCell detail = mDetail;
                // listener
                mx.com.ixlefen.tdu.listeners.BenefitsListListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.showDetail(detail);
                }
                break;
            }
            // A click on imgRedem requests a redemption for the current detail.
            case 4: {
                // localize variables for thread safety
                // detail
                mx.com.ixlefen.tdu.models.BenefitDetailCell detail = mDetail;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                mx.com.ixlefen.tdu.listeners.BenefitsListListener listener = mListener;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.tryRedem(detail);
                }
                break;
            }
            // A click on imgFav passes the position as well. That value is null if setPosition was
            // never called.
            case 3: {
                // localize variables for thread safety
                // detail
                mx.com.ixlefen.tdu.models.BenefitDetailCell detail = mDetail;
                // listener
                mx.com.ixlefen.tdu.listeners.BenefitsListListener listener = mListener;
                // position
                java.lang.Integer position = mPosition;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.toggleFavourite(detail, position);
                }
                break;
            }
            // A click on the redem include root triggers the same tryRedem call as imgRedem.
            case 2: {
                // localize variables for thread safety
                // detail
                mx.com.ixlefen.tdu.models.BenefitDetailCell detail = mDetail;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                mx.com.ixlefen.tdu.listeners.BenefitsListListener listener = mListener;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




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
