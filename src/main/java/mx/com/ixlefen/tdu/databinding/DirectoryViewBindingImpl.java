/*
 * Fills the directory_view layout from a BenefitDetailCell: the promotion and store name go into
 * TextViews, and the logo URL goes to BindingUtilsKt.loadLogo for storeLogo. setDetail raises bit
 * 0x1 and invalidateAll raises bit 0x2. executeBindings takes and clears both bits under the
 * instance lock, and if either one is set it rewrites all three views. onFieldChange always
 * returns false, so only these calls lead to binding.
 */
package mx.com.ixlefen.tdu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mx.com.ixlefen.tdu.R;
import mx.com.ixlefen.tdu.tools.BindingUtilsKt;

public class DirectoryViewBindingImpl extends DirectoryViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // storeInfo and fixedTerms have no binding expressions, so mapBindings finds them by id
        // and places them in slots 4 and 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.storeInfo, 4);
        sViewsWithIds.put(R.id.fixedTerms, 5);
    }

    public DirectoryViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The six slots are: 0 the root LinearLayout, 1 the logo, 2 the store name, 3 the
        // promotion, 4 storeInfo and 5 fixedTerms.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DirectoryViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Only the tagged views get their tags cleared here, because storeInfo and fixedTerms were
        // found by id.
        this.benefitInfoContainer.setTag(null);
        this.promotion.setTag(null);
        this.storeLogo.setTag(null);
        this.storeName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any pending bits. It falls inside mask 0x3, so all three
                // bound views are refreshed.
                mDirtyFlags = 0x2L;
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
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetail(@Nullable mx.com.ixlefen.tdu.models.BenefitDetailCell Detail) {
        // DirectoryCellItemBindingImpl.executeBindings calls this whenever its own detail bit is
        // set.
        this.mDetail = Detail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(mx.com.ixlefen.tdu.BR.detail);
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
            mDirtyFlags = 0;
        }
        mx.com.ixlefen.tdu.models.BenefitDetailCell detail = mDetail;
        java.lang.String detailPromotion = null;
        java.lang.String detailLogoURL = null;
        java.lang.String detailStore = null;

        long dirtyFlagsOrNot3 = 0;

        // Mask 0x3 is detail (0x1) or full refresh (0x2). All three views depend only on the
        // detail, so a single test covers them.
        dirtyFlagsOrNot3 = dirtyFlags & 0x3L;
        if (dirtyFlagsOrNot3 != 0) {

                // With a null detail, all three strings stay null, so the TextViews and loadLogo
                // are given null.
                if (detail != null) {
                    // read detail.promotion
                    detailPromotion = detail.getPromotion();
                    // read detail.logoURL
                    detailLogoURL = detail.getLogoURL();
                    // read detail.store
                    detailStore = detail.getStore();
                }
        }
        if (dirtyFlagsOrNot3 != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.promotion, detailPromotion);
            BindingUtilsKt.loadLogo(this.storeLogo, detailLogoURL);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.storeName, detailStore);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detail
        flag 1 (0x2L): null
    flag mapping end*/
}
