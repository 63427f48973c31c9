/*
 * Shows a store benefit's promotion text, logo and webpage, and routes taps on the webpage text to
 * listener.openWebPage. setDetail and setListener store their values and set dirty bits.
 * executeBindings walks detail.storeBenefit.store.webpage and
 * detail.storeBenefit.benefit.displayPromo, stopping at the first null, then pushes the text and
 * the logo URL to the views. The bits are 0x1 detail, 0x2 listener and 0x4 full refresh, and they
 * are read and cleared together under synchronized(this).
 */
package mx.com.ixlefen.tdu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Implements the click callback interface so the shared click listener can call back into
 * _internalCallbackOnClick.
 */
public class DetailStoreViewBindingImpl extends DetailStoreViewBinding implements mx.com.ixlefen.tdu.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Click handler for the webpage view, created with id 1 and pointing back at this binding.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    private long mDirtyFlags = -1L;
    
    public DetailStoreViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, the logo at 1, the promotion at 2 and the webpage at 3,
        // matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DetailStoreViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.promotion.setTag(null);
        this.storeLogo.setTag(null);
        this.webpage.setTag(null);
        setRootTag(root);
        mCallback9 = new mx.com.ixlefen.tdu.generated.callback.OnClickListener(this, 1);
        // Sets only the full-refresh bit, so the first pass binds all the text, the logo and the
        // click handler.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (mx.com.ixlefen.tdu.BR.detail == variableId) {
            setDetail((mx.com.ixlefen.tdu.models.BenefitDetailCell) variable);
        }
        else if (mx.com.ixlefen.tdu.BR.listener == variableId) {
            // Setting the listener marks bit 0x2, which executeBindings never tests. Clicks read
            // mListener directly, so a new listener applies to the next tap.
            setListener((mx.com.ixlefen.tdu.listeners.BenefitDetailListener) variable);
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(mx.com.ixlefen.tdu.BR.detail);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable mx.com.ixlefen.tdu.listeners.BenefitDetailListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(mx.com.ixlefen.tdu.BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing the flags in one locked step means a setter that races with this
            // pass sets a fresh bit and triggers another pass, so its change is not lost.
            mDirtyFlags = 0;
        }
        mx.com.ixlefen.tdu.models.BenefitDetailCell detail = mDetail;
        mx.com.ixlefen.tdu.listeners.BenefitDetailListener listener = mListener;
        java.lang.String detailLogoURL = null;
        mx.com.ixlefen.tdu.models.Benefit storeBenefitBenefit = null;
        mx.com.ixlefen.tdu.models.Store storeBenefitStore = null;
        mx.com.ixlefen.tdu.models.StoreBenefit detailStoreBenefit = null;
        java.lang.String storeBenefitStoreWebpage = null;
        java.lang.String detailStoreBenefitDisplayPromo = null;

        // Mask 0x5 fires on a detail change or a full refresh. Each lookup runs only if its parent
        // is non-null; for example, a detail whose storeBenefit is null still yields its logo URL,
        // while promotion and webpage stay null.
        if ((dirtyFlags & 0x5L) != 0) {
                if (detail != null) {
                    // read detail.logoURL
                    detailLogoURL = detail.getLogoURL();
                    // read detail.storeBenefit
                    detailStoreBenefit = detail.getStoreBenefit();
                }
                if (detailStoreBenefit != null) {
                    // read detail.storeBenefit.store
                    storeBenefitStore = detailStoreBenefit.getStore();
                    // read detail.storeBenefit.benefit
                    storeBenefitBenefit = detailStoreBenefit.getBenefit();
                }
                if (storeBenefitStore != null) {
                    // read detail.storeBenefit.store.webpage
                    storeBenefitStoreWebpage = storeBenefitStore.getWebpage();
                }
                if (storeBenefitBenefit != null) {
                    // read detail.storeBenefit.benefit.displayPromo
                    detailStoreBenefitDisplayPromo = storeBenefitBenefit.getDisplayPromo();
                }
        }
        // All three views are written together, since one detail bit covers all three values; null
        // values reach the adapters unchanged.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.promotion, detailStoreBenefitDisplayPromo);
            mx.com.ixlefen.tdu.tools.BindingUtilsKt.loadLogo(this.storeLogo, detailLogoURL);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.webpage, storeBenefitStoreWebpage);
        }
        // The handler is attached only on a full refresh, so a detail change does not reattach it.
        if ((dirtyFlags & 0x4L) != 0) {
            this.webpage.setOnClickListener(mCallback9);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        mx.com.ixlefen.tdu.models.BenefitDetailCell androidTduModelsBenefitDetailCellListenerOpenWebPage = null;
        mx.com.ixlefen.tdu.listeners.BenefitDetailListener listener = mListener;

        androidTduModelsBenefitDetailCellListenerOpenWebPage = mDetail;

        boolean listenerJavaLangObjectNull = false;

        // With no listener the tap does nothing; the detail passed may be null if none was set.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            listener.openWebPage(androidTduModelsBenefitDetailCellListenerOpenWebPage);
        }
    }
}
