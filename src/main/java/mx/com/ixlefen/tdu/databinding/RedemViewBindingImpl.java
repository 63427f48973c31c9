/*
 * Binds a BenefitDetailCell to redem_view by passing the detail's redemption type to two helpers:
 * one styles the container background and one sets the label text. setDetail and invalidateAll
 * raise bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under the instance lock, and it updates both views when either bit was set. setVariable is
 * the generic entry point; it routes the detail variable id to setDetail.
 */
package mx.com.ixlefen.tdu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mx.com.ixlefen.tdu.models.BenefitDetailCell;

public class RedemViewBindingImpl extends RedemViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view needs an id lookup, since the container and label are reached through their
        // binding tags. That is why the slot count passed to mapBindings is 3: root, container and
        // label.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RedemViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RedemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.redemContainer.setTag(null);
        this.redemLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2 alone; because executeBindings tests the mask
                // 0x3, this still forces a full refresh.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (mx.com.ixlefen.tdu.BR.detail == variableId) {
            setDetail((BenefitDetailCell) variable);
        }
        else {
            // Returning false for an unknown id tells the caller that the variable was not taken.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The value is stored before flag 0x1 is raised under the lock, so a bind pass that sees the
     * flag also sees the new detail.
     */
    public void setDetail(@Nullable BenefitDetailCell Detail) {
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
            // Copying and clearing the flags under the lock means that a setter running during the
            // pass raises a fresh bit and gets its own later pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        mx.com.ixlefen.tdu.models.BenefitDetailCell detail = null;
        mx.com.ixlefen.tdu.models.enums.TypeRedem detailTypeRedem = null;

        if ((dirtyFlags & 0x3L) != 0) {

                    // read detail
                    detail = mDetail;

                // With a null detail the type stays null, and both helpers are still called with
                // null.
                if (detail != null) {
                    // read detail.typeRedem
                    detailTypeRedem = detail.getTypeRedem();
                }
        }
        // For example, after setDetail alone dirtyFlags is 0x1, and 0x1 & 0x3 is non-zero, so both
        // helpers run. After invalidateAll it is 0x2, with the same result.
        if ((dirtyFlags & 0x3L) != 0) {
            // read BindingUtilsKt.setRedemBackground(redemContainer, detail.typeRedem)
            mx.com.ixlefen.tdu.tools.BindingUtilsKt.setRedemBackground(this.redemContainer, detailTypeRedem);
            // read BindingUtilsKt.setRedemText(redemLabel, detail.typeRedem)
            mx.com.ixlefen.tdu.tools.BindingUtilsKt.setRedemText(this.redemLabel, detailTypeRedem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detail
        flag 1 (0x2L): null
    flag mapping end*/
}
