/*
 * Binds the detail-terms layout to a BenefitDetailCell and a BenefitDetailListener. It pushes the
 * detail into two included child bindings, the redeem image and the terms text, and routes clicks
 * on the image and on the included redeem view's root to the listener's tryRedem. Setters only
 * record what changed as bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock, updates just the views whose bits are set, and then flushes
 * both child bindings. invalidateAll sets bit 0x10, which is part of every mask executeBindings
 * tests, so the first pass writes everything and attaches the click listeners.
 */
package mx.com.ixlefen.tdu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mx.com.ixlefen.tdu.R;

public class FragmentDetailTermsBindingImpl extends FragmentDetailTermsBinding implements mx.com.ixlefen.tdu.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots, 0 to 7. The RelativeLayout in slot 1 holds the two included
        // layouts, and mapBindings puts their bindings into slots 4 and 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"detail_store_view", "redem_view"},
            new int[] {4, 5},
            new int[] {R.layout.detail_store_view,
                R.layout.redem_view});
        // Views with an id but no binding expression, placed in slots 6 and 7 so they can be
        // exposed as fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.termsLabel, 6);
        sViewsWithIds.put(R.id.progressBar, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    @Nullable
    private final android.view.View.OnClickListener mCallback37;

    public FragmentDetailTermsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the eight-slot array using the two
        // static tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentDetailTermsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: the two included bindings, which
        // onFieldChange knows as ids 0 and 1. Array slots do not follow the parameter order, so
        // each cast picks its slot explicitly.
        super(bindingComponent, root, 2
            , (mx.com.ixlefen.tdu.databinding.DetailStoreViewBinding) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[7]
            , (mx.com.ixlefen.tdu.databinding.RedemViewBinding) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        setContainedBinding(this.detailStoreInclude);
        // Clears the tag that mapBindings used to locate this view, now that the view is held in a
        // field.
        this.imgRedem.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.redemInclude);
        this.terms.setTag(null);
        // Stores this binding on the root view, so the binding can be looked up again from that
        // view.
        setRootTag(root);
        // listeners
        mCallback38 = new mx.com.ixlefen.tdu.generated.callback.OnClickListener(this, 2);
        mCallback37 = new mx.com.ixlefen.tdu.generated.callback.OnClickListener(this, 1);
        // Runs last, after every field and callback exists, so the first pass finds all views
        // ready.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so it replaces any earlier bits; 0x10 alone already
                // selects every block in executeBindings. The children are invalidated next
                // because they own their own views.
                mDirtyFlags = 0x10L;
        }
        detailStoreInclude.invalidateAll();
        redemInclude.invalidateAll();
        // Schedules executeBindings; it does not run it in this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or either child still has unapplied changes.
        synchronized(this) {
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for variable ids this layout does not declare. A value of the wrong type
        // makes the casts below throw ClassCastException.
        boolean variableSet = true;
        if (mx.com.ixlefen.tdu.BR.detail == variableId) {
            setDetail((mx.com.ixlefen.tdu.models.BenefitDetailCell) variable);
        }
        else if (mx.com.ixlefen.tdu.BR.listener == variableId) {
            setListener((mx.com.ixlefen.tdu.listeners.BenefitDetailListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Has no equality check, so setting the same detail again still rebinds. Bit 0x4 selects the
     * 0x14 blocks in executeBindings.
     */
    public void setDetail(@Nullable mx.com.ixlefen.tdu.models.BenefitDetailCell Detail) {
        this.mDetail = Detail;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(mx.com.ixlefen.tdu.BR.detail);
        super.requestRebind();
    }
    /**
     * Bit 0x8 selects only the 0x18 block, which passes the listener to detailStoreInclude. The
     * click handlers read mListener at click time, so they see a new listener without a rebind.
     */
    public void setListener(@Nullable mx.com.ixlefen.tdu.listeners.BenefitDetailListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(mx.com.ixlefen.tdu.BR.listener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to both children so their observation follows this binding's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        detailStoreInclude.setLifecycleOwner(lifecycleOwner);
        redemInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 are the two included bindings. Any other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeDetailStoreInclude((mx.com.ixlefen.tdu.databinding.DetailStoreViewBinding) object, fieldId);
            case 1 :
                return onChangeRedemInclude((mx.com.ixlefen.tdu.databinding.RedemViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDetailStoreInclude(mx.com.ixlefen.tdu.databinding.DetailStoreViewBinding DetailStoreInclude, int fieldId) {
        // Only BR._all counts as a change. Other ids return false and leave the flags untouched.
        if (fieldId == mx.com.ixlefen.tdu.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bits 0x1 and 0x2 appear in none of the masks executeBindings tests. On their own they only
     * make hasPendingBindings report true, and the pass that follows just flushes the children.
     */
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
        // Taking and clearing the bits inside one lock means a setter called during this pass sets
        // fresh bits for the next pass rather than losing them.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the fields once into locals, so the whole pass works from one consistent pair of
        // values.
        mx.com.ixlefen.tdu.models.BenefitDetailCell detail = mDetail;
        mx.com.ixlefen.tdu.listeners.BenefitDetailListener listener = mListener;
        java.lang.String detailStoreBenefitBenefitTerms = null;
        mx.com.ixlefen.tdu.models.enums.TypeRedem detailTypeRedem = null;
        mx.com.ixlefen.tdu.models.StoreBenefit detailStoreBenefit = null;
        mx.com.ixlefen.tdu.models.Benefit detailStoreBenefitBenefit = null;

        // True when detail changed or on full invalidation. For example, after only setDetail,
        // dirtyFlags is 0x4: 0x4 & 0x14 runs this block, while 0x4 & 0x18 and 0x4 & 0x10 are both
        // zero and skip the later blocks.
        if ((dirtyFlags & 0x14L) != 0) {



                // Each link of the chain is null-checked. A null at any step leaves typeRedem or
                // terms null, and that null is then handed to setRedemImage or set as the text.
                if (detail != null) {
                    // read detail.typeRedem
                    detailTypeRedem = detail.getTypeRedem();
                    // read detail.StoreBenefit
                    detailStoreBenefit = detail.getStoreBenefit();
                }


                if (detailStoreBenefit != null) {
                    // read detail.StoreBenefit.benefit
                    detailStoreBenefitBenefit = detailStoreBenefit.getBenefit();
                }


                if (detailStoreBenefitBenefit != null) {
                    // read detail.StoreBenefit.benefit.terms
                    detailStoreBenefitBenefitTerms = detailStoreBenefitBenefit.getTerms();
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Hands the same detail to both children. Their views update only when
            // executeBindingsOn runs at the end of this method.
            this.detailStoreInclude.setDetail(detail);
            mx.com.ixlefen.tdu.tools.BindingUtilsKt.setRedemImage(this.imgRedem, detailTypeRedem);
            this.redemInclude.setDetail(detail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.terms, detailStoreBenefitBenefitTerms);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.detailStoreInclude.setListener(listener);
        }
        // Only invalidateAll sets 0x10, so the click listeners are attached on the first pass and
        // not again on later partial passes.
        if ((dirtyFlags & 0x10L) != 0) {

            this.imgRedem.setOnClickListener(mCallback38);
            this.redemInclude.getRoot().setOnClickListener(mCallback37);
        }
        // Flushes each child after its setters above have run, so child views change in this same
        // pass.
        executeBindingsOn(detailStoreInclude);
        executeBindingsOn(redemInclude);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both cases behave the same way: they call tryRedem with the current detail, which may be
        // null, and only when a listener is set. Any other source id does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // detail
                mx.com.ixlefen.tdu.models.BenefitDetailCell detail = mDetail;
                // listener
                mx.com.ixlefen.tdu.listeners.BenefitDetailListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                // With no listener set, a click is silently dropped.
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.tryRedem(detail);
                }
                break;
            }
            // Click on the root of the included redeem view.
            case 1: {
                // localize variables for thread safety
                // detail
                mx.com.ixlefen.tdu.models.BenefitDetailCell detail = mDetail;
                // listener
                mx.com.ixlefen.tdu.listeners.BenefitDetailListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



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
        flag 0 (0x1L): detailStoreInclude
        flag 1 (0x2L): redemInclude
        flag 2 (0x4L): detail
        flag 3 (0x8L): listener
        flag 4 (0x10L): null
    flag mapping end*/
}
