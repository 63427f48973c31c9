/*
 * Binds a HotDealImage to the imgHotdeal image view. setItem stores the item, sets bit 0x1 and
 * requests a rebind. executeBindings reads item.imageBaseUrl and passes it to loadHotDeal whenever
 * bit 0x1 or the full-refresh bit 0x2 is set. Nothing is observed, so the image only changes when
 * setItem or invalidateAll runs.
 */
package mx.com.ixlefen.tdu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HotdealPagerItemBindingImpl extends HotdealPagerItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is found by id. The root and imgHotdeal carry binding tags and take slots 0 and
        // 1.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HotdealPagerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the size of the bindings array: the root and the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private HotdealPagerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        // The tags were needed only to find these views during mapping; clearing them leaves each
        // tag free for other uses.
        this.imgHotdeal.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Per the flag mapping below, 0x2 is the full refresh; setItem adds 0x1.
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
        // Only BR.item is accepted; any other id returns false so the caller knows it does not
        // belong here.
        if (mx.com.ixlefen.tdu.BR.item == variableId) {
            setItem((mx.com.ixlefen.tdu.models.HotDealImage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable mx.com.ixlefen.tdu.models.HotDealImage Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks a new item. The refresh is scheduled, so several setItem calls in a
            // row cause one load of the last item.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(mx.com.ixlefen.tdu.BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps a setItem that arrives during the pass
            // from being lost; it sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        mx.com.ixlefen.tdu.models.HotDealImage item = mItem;
        java.lang.String itemImageBaseUrl = null;

        // 0x3 is 0x1 | 0x2, so the url is read for a new item or a full refresh. The second check
        // below uses the same mask.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.imageBaseUrl
                    itemImageBaseUrl = item.getImageBaseUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null item leaves the url null, and that null is what loadHotDeal receives.
            mx.com.ixlefen.tdu.tools.BindingUtilsKt.loadHotDeal(this.imgHotdeal, itemImageBaseUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
