/*
 * Binds a category model to a single image view. setCategory stores the model and marks it dirty,
 * and the later rebind pass reads its image base URL and hands it to BindingUtilsKt.loadHotDeal
 * for imgCategory. Dirty state lives in one bit field guarded by synchronized(this), so setters
 * and the rebind pass can run on different threads. Bit 0x1 means the category changed, and bit
 * 0x2 means everything must be refreshed.
 */
package mx.com.ixlefen.tdu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mx.com.ixlefen.tdu.models.HotDealCategory;
import mx.com.ixlefen.tdu.tools.BindingUtilsKt;

public class CategoryViewBindingImpl extends CategoryViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts with every bit set; the constructor's invalidateAll call narrows it to 0x2 before any
     * binding runs.
     */
    private long mDirtyFlags = -1L;
    
    public CategoryViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 covers the root layout at slot 0 and the image at slot 1; this layout has no
        // includes and no views mapped only by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CategoryViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        // Both bound views have their tags cleared once they are captured from the bindings array.
        this.imgCategory.setTag(null);
        mboundView0 = (android.widget.LinearLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only the category variable is accepted; any other id leaves state untouched and reports
        // false, so the caller knows it was not handled.
        if (mx.com.ixlefen.tdu.BR.category == variableId) {
            setCategory((HotDealCategory) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategory(@Nullable HotDealCategory Category) {
        this.mCategory = Category;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(mx.com.ixlefen.tdu.BR.category);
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
        HotDealCategory category = mCategory;
        java.lang.String categoryImageBaseURL = null;

        // Mask 0x3 fires on either a category change or a full refresh. A null category leaves the
        // URL null, and that null is still passed on to loadHotDeal.
        if ((dirtyFlags & 0x3L) != 0) {
                if (category != null) {
                    // read category.imageBaseURL
                    categoryImageBaseURL = category.getImageBaseURL();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingUtilsKt.loadHotDeal(this.imgCategory, categoryImageBaseURL);
        }
    }
}
