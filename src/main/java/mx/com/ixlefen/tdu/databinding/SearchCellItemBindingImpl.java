/*
 * Concrete binding for a search cell. It maps the view tree, including three nested bindings for
 * the directory, hot-deal and redemption layouts, then on each bind pass copies state derived from
 * the detail into the views and hands the detail to every nested binding. Setters and
 * nested-binding changes raise bits in mDirtyFlags. executeBindings takes and clears these bits
 * under the instance lock, updates only the groups whose bits are set, then runs each nested
 * binding's own pass. Four click listeners, numbered 1 to 4, route taps into
 * _internalCallbackOnClick, which calls the listener.
 */
package mx.com.ixlefen.tdu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mx.com.ixlefen.tdu.listeners.BenefitsListListener;
import mx.com.ixlefen.tdu.models.BenefitDetailCell;

public class SearchCellItemBindingImpl extends SearchCellItemBinding implements mx.com.ixlefen.tdu.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are seven binding slots: 0 is the root, 1 benefitContainer, 2 imgFav, 3 imgRedem,
        // and 4 to 6 hold the directory_view, hotdeal_view and redem_view includes found inside
        // the view at slot 1. The three arrays are parallel, so tag names, slots and layout ids
        // must stay in the same order.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"directory_view", "hotdeal_view", "redem_view"},
            new int[] {4, 5, 6},
            new int[] {mx.com.ixlefen.tdu.R.layout.directory_view, mx.com.ixlefen.tdu.R.layout.hotdeal_view,
                mx.com.ixlefen.tdu.R.layout.redem_view});
        sViewsWithIds = null;
    }
    /**
     * Binding for the hotdeal_view include. It has no public field, so only this class sets its
     * detail, visibility and lifecycle owner.
     */
    @NonNull
    private final mx.com.ixlefen.tdu.databinding.HotdealViewBinding mboundView1;
    /**
     * Each callback carries a source id that _internalCallbackOnClick switches on: 3 is the
     * favourite icon, 4 the redemption image, 1 the benefit container and 2 the redemption include
     * root.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public SearchCellItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SearchCellItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 matches the two watched includes, benefitInclude (id 0) and
        // redemInclude (id 1), in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[1]
            , (mx.com.ixlefen.tdu.databinding.DirectoryViewBinding) bindings[4]
            , (android.widget.ImageSwitcher) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (mx.com.ixlefen.tdu.databinding.RedemViewBinding) bindings[6]
            );
        this.benefitContainer.setTag(null);
        // Registering the include as a contained binding links it to this one, so its rebind
        // requests go through this binding.
        setContainedBinding(this.benefitInclude);
        this.imgFav.setTag(null);
        this.imgRedem.setTag(null);
        this.mboundView1 = (mx.com.ixlefen.tdu.databinding.HotdealViewBinding) bindings[5];
        setContainedBinding(this.mboundView1);
        this.parentContainer.setTag(null);
        setContainedBinding(this.redemInclude);
        setRootTag(root);
        // listeners
        mCallback3 = new mx.com.ixlefen.tdu.generated.callback.OnClickListener(this, 3);
        mCallback4 = new mx.com.ixlefen.tdu.generated.callback.OnClickListener(this, 4);
        mCallback1 = new mx.com.ixlefen.tdu.generated.callback.OnClickListener(this, 1);
        mCallback2 = new mx.com.ixlefen.tdu.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x20 alone, which meets both the listener mask 0x20
                // and the detail mask 0x28 in executeBindings. Every nested binding is then
                // invalidated as well, so they refresh too.
                mDirtyFlags = 0x20L;
        }
        benefitInclude.invalidateAll();
        mboundView1.invalidateAll();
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
        // The cell counts as pending if it or any nested binding is dirty, since executeBindings
        // flushes all of them.
        if (benefitInclude.hasPendingBindings()) {
            return true;
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (redemInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (mx.com.ixlefen.tdu.BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (mx.com.ixlefen.tdu.BR.detail == variableId) {
            setDetail((BenefitDetailCell) variable);
        }
        else if (mx.com.ixlefen.tdu.BR.listener == variableId) {
            setListener((BenefitsListListener) variable);
        }
        else {
            // An unknown id returns false and leaves the state untouched.
            variableSet = false;
        }
            return variableSet;
    }

    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // executeBindings never tests flag 0x4, so a new position triggers a pass that changes
            // no view. The value is read only when the favourite icon is tapped.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(mx.com.ixlefen.tdu.BR.position);
        super.requestRebind();
    }
    public void setDetail(@Nullable BenefitDetailCell Detail) {
        this.mDetail = Detail;
        synchronized(this) {
            // Flag 0x8 falls inside the mask 0x28, so the next pass reapplies the favourite, the
            // redemption image, both visibilities and every nested detail.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(mx.com.ixlefen.tdu.BR.detail);
        super.requestRebind();
    }
    public void setListener(@Nullable BenefitsListListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Flag 0x10 is outside both masks, because the listener is read at tap time and is not
            // bound to any view.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(mx.com.ixlefen.tdu.BR.listener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed down so the nested bindings share this binding's lifecycle owner.
        this.benefitInclude.setLifecycleOwner(lifecycleOwner);
        this.mboundView1.setLifecycleOwner(lifecycleOwner);
        this.redemInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any id other than the two registered includes returns false and asks for no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeBenefitInclude((mx.com.ixlefen.tdu.databinding.DirectoryViewBinding) object, fieldId);
            case 1 :
                return onChangeRedemInclude((mx.com.ixlefen.tdu.databinding.RedemViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBenefitInclude(mx.com.ixlefen.tdu.databinding.DirectoryViewBinding BenefitInclude, int fieldId) {
        // Only BR._all marks the include dirty. Returning true requests a rebind, and any other
        // property id is ignored.
        if (fieldId == mx.com.ixlefen.tdu.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRedemInclude(mx.com.ixlefen.tdu.databinding.RedemViewBinding redemInclude, int fieldId) {
        // Same rule as onChangeBenefitInclude, raising 0x2 instead. executeBindings tests neither
        // bit, but the requested pass still flushes the include.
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
        // The fields are read once into locals, so the whole pass works from one snapshot even if
        // a setter runs meanwhile.
        java.lang.Integer position = mPosition;
        boolean detailFavourite = false;
        boolean detailHotdeal = false;
        boolean detailHotdealNot = false;
        mx.com.ixlefen.tdu.models.enums.TypeRedem detailTypeRedem = null;
        mx.com.ixlefen.tdu.listeners.BenefitsListListener listener = mListener;
        mx.com.ixlefen.tdu.models.BenefitDetailCell detail = mDetail;

        // For example, after setDetail alone dirtyFlags is 0x8. Since 0x8 & 0x28 is 0x8, this
        // block runs, while 0x8 & 0x20 is 0, so the listeners are not reattached.
        if ((dirtyFlags & 0x28L) != 0) {

                // With a null detail the three values keep their defaults of false, null and
                // false, so detailHotdealNot becomes true.
                if (detail != null) {
                    // read detail.favourite
                    detailFavourite = detail.isFavourite();
                    // read detail.typeRedem
                    detailTypeRedem = detail.getTypeRedem();
                    // read detail.hotdeal
                    detailHotdeal = detail.isHotdeal();
                }

                // read !detail.hotdeal
                detailHotdealNot = !detailHotdeal;
        }
        // Only invalidateAll's 0x20 reaches this block, so listeners are attached on the first
        // pass and after each explicit invalidation.
        if ((dirtyFlags & 0x20L) != 0) {
            this.benefitContainer.setOnClickListener(mCallback1);
            this.imgFav.setOnClickListener(mCallback3);
            this.imgRedem.setOnClickListener(mCallback4);
            this.redemInclude.getRoot().setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // The directory include receives !hotdeal while the hot-deal include receives hotdeal,
            // so the two always get opposite values.
            mx.com.ixlefen.tdu.tools.BindingUtilsKt.toggleVisibility(this.benefitInclude.getRoot(), detailHotdealNot);
            // Handing the detail to each nested binding only schedules its update; the
            // executeBindingsOn calls below apply it within this same pass.
            this.benefitInclude.setDetail(detail);
            mx.com.ixlefen.tdu.tools.BindingUtilsKt.toggleFavourite(this.imgFav, detailFavourite);
            mx.com.ixlefen.tdu.tools.BindingUtilsKt.setRedemImage(this.imgRedem, detailTypeRedem);
            mx.com.ixlefen.tdu.tools.BindingUtilsKt.toggleVisibility(this.mboundView1.getRoot(), detailHotdeal);
            this.mboundView1.setDetail(detail);
            this.redemInclude.setDetail(detail);
        }
        // These run even when this cell had no bits set, so a nested binding dirtied on its own is
        // still flushed.
        executeBindingsOn(benefitInclude);
        executeBindingsOn(mboundView1);
        executeBindingsOn(redemInclude);
    }
    /**
     * Dispatch target for the four click listeners. Each case re-reads the current fields at tap
     * time, and a null listener turns the tap into a no-op. Source ids 2 and 4 both lead to
     * tryRedem.
     */
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                mx.com.ixlefen.tdu.models.BenefitDetailCell detail = mDetail;
                mx.com.ixlefen.tdu.listeners.BenefitsListListener listener = mListener;



                if (listener != null) {


                    listener.showDetail(detail);
                }
                break;
            }
            case 2: {
                mx.com.ixlefen.tdu.models.BenefitDetailCell detail = mDetail;
                mx.com.ixlefen.tdu.listeners.BenefitsListListener listener = mListener;



                if (listener != null) {


                    listener.tryRedem(detail);
                }
                break;
            }
            case 3: {
                mx.com.ixlefen.tdu.models.BenefitDetailCell detail = mDetail;
                java.lang.Integer position = mPosition;
                mx.com.ixlefen.tdu.listeners.BenefitsListListener listener = mListener;



                if (listener != null) {


                    listener.toggleFavourite(detail, position);
                }
                break;
            }
            case 4: {
                mx.com.ixlefen.tdu.models.BenefitDetailCell detail = mDetail;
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
