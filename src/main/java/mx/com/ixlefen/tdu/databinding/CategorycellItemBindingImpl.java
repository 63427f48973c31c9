/*
 * Drives a tappable category cell by forwarding the cell's detail to an included category view and
 * turning taps on the container into listener.showDetail calls. Setters record dirty bits and
 * request a rebind. executeBindings then reads detail.hotdealCategory, passes it to the included
 * binding, and runs that binding's pending work in the same pass. All bits live in mDirtyFlags
 * under synchronized(this): 0x1 include changed, 0x2 detail, 0x4 listener and 0x8 full refresh.
 */
package mx.com.ixlefen.tdu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mx.com.ixlefen.tdu.R;

public class CategorycellItemBindingImpl extends CategorycellItemBinding implements mx.com.ixlefen.tdu.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root at 0, the container at 1, and the included category_view binding
        // at 2, which is declared as living inside slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(1, 
            new String[] {"category_view"},
            new int[] {2},
            new int[] {R.layout.category_view});
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;

    private long mDirtyFlags = -1L;
    
    public CategorycellItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CategorycellItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 1 reserves field 0 for watching the included binding, which
        // onFieldChange checks.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (mx.com.ixlefen.tdu.databinding.CategoryViewBinding) bindings[2]
            );
        this.categoryContainer.setTag(null);
        // Marks the include as a child of this binding, so it is rebound as part of this binding's
        // pass.
        setContainedBinding(this.categoryInclude);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        mCallback22 = new mx.com.ixlefen.tdu.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The include is invalidated too, so the next pass refreshes the whole tree and not just
        // this level.
        categoryInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because this binding's pass
        // is what executes it.
        if (categoryInclude.hasPendingBindings()) {
            return true;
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
            // A listener change only sets bit 0x4, which no mask in executeBindings tests. The
            // click callback reads mListener when tapped, so no view update is needed.
            setListener((mx.com.ixlefen.tdu.listeners.BenefitsListListener) variable);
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
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(mx.com.ixlefen.tdu.BR.detail);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable mx.com.ixlefen.tdu.listeners.BenefitsListListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(mx.com.ixlefen.tdu.BR.listener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        categoryInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCategoryInclude((mx.com.ixlefen.tdu.databinding.CategoryViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCategoryInclude(mx.com.ixlefen.tdu.databinding.CategoryViewBinding CategoryInclude, int fieldId) {
        switch (fieldId) {
            // 0 means every property changed
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        // Single property changes in the include, such as its category, are not tracked here; only
        // a full change sets bit 0x1.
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
        mx.com.ixlefen.tdu.listeners.BenefitsListListener listener = mListener;
        mx.com.ixlefen.tdu.models.HotDealCategory detailHotdealCategory = null;

        // Mask 0xa fires on a detail change or a full refresh. With a null detail, the included
        // view receives a null category.
        if ((dirtyFlags & 0xaL) != 0) {
                if (detail != null) {
                    // read detail.hotdealCategory
                    detailHotdealCategory = detail.getHotdealCategory();
                }
        }
        // The handler is attached only on a full refresh, which the constructor triggers, so
        // detail or listener changes do not reattach it.
        if ((dirtyFlags & 0x8L) != 0) {
            this.categoryContainer.setOnClickListener(mCallback22);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.categoryInclude.setCategory(detailHotdealCategory);
        }
        // Runs the included binding's pending bindings now, including the category just set, so
        // parent and child update in one pass.
        executeBindingsOn(categoryInclude);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        mx.com.ixlefen.tdu.models.BenefitDetailCell androidTduModelsBenefitDetailCellListenerShowDetail = null;
        mx.com.ixlefen.tdu.listeners.BenefitsListListener listener = mListener;

        androidTduModelsBenefitDetailCellListenerShowDetail = mDetail;

        boolean listenerJavaLangObjectNull = false;

        // A null listener turns the tap into a no-op; a null detail is passed through as is.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            listener.showDetail(androidTduModelsBenefitDetailCellListenerShowDetail);
        }
    }
}
