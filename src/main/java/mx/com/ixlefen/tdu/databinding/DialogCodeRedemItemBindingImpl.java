/*
 * Binds a dialog item whose image view is filled from a code string and a TypeCode. setType and
 * setCode each store their value, raise a dirty bit and schedule a rebind. executeBindings then
 * passes both current values to BindingUtilsKt.generateCode together with imgCode. The bits live
 * in mDirtyFlags and are guarded by the instance lock: setters and invalidateAll only raise bits,
 * and executeBindings reads and clears them in one locked step.
 */
package mx.com.ixlefen.tdu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mx.com.ixlefen.tdu.tools.BindingUtilsKt;

public class DialogCodeRedemItemBindingImpl extends DialogCodeRedemItemBinding  {

    /**
     * With both of these null, mapBindings has no included layouts to resolve and no views to find
     * by id alone, so every bound view is located by its binding tag.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public DialogCodeRedemItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array: slot 0 holds the root LinearLayout and slot 1 the
        // ImageView, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DialogCodeRedemItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        // The tags were only needed so mapBindings could find these views; clearing them leaves
        // each view's tag free for other uses.
        this.imgCode.setTag(null);
        this.linearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 replaces any pending bits. Because executeBindings tests the mask
                // 0x7, this value alone makes generateCode run with the current type and code.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from any setter or invalidateAll call until the next executeBindings
            // clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A variable id that matches neither BR.type nor BR.code returns false, which tells the
        // caller the variable does not belong to this layout.
        if (mx.com.ixlefen.tdu.BR.type == variableId) {
            setType((mx.com.ixlefen.tdu.models.enums.TypeCode) variable);
        }
        else if (mx.com.ixlefen.tdu.BR.code == variableId) {
            setCode((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setType(@Nullable mx.com.ixlefen.tdu.models.enums.TypeCode Type) {
        // The field is written outside the lock. executeBindings reads mType only after clearing
        // the flags, so two sets before one rebind bind the later value.
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(mx.com.ixlefen.tdu.BR.type);
        super.requestRebind();
    }
    @Override
    public void setCode(@Nullable String Code) {
        this.mCode = Code;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(mx.com.ixlefen.tdu.BR.code);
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
            // The bits are copied and cleared under the lock. A setter that runs during binding
            // then raises its bit again and gets another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        mx.com.ixlefen.tdu.models.enums.TypeCode type = mType;
        String code = mCode;
        // Example: setCode alone gives 0x2 & 0x7 = 0x2, so generateCode runs and is still passed
        // the current type as well.
        if ((dirtyFlags & 0x7L) != 0) {

            BindingUtilsKt.generateCode(this.imgCode, code, type);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): type
        flag 1 (0x2L): code
        flag 2 (0x4L): null
    flag mapping end*/
}
