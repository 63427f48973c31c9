/*
 * Binds the my-card screen layout. It resolves the layout's views and two included sub-layouts
 * into one array and hands them to the parent binding. It also forwards invalidation,
 * pending-binding checks, the lifecycle owner and binding execution to both included bindings.
 * Changes reported by either include reach onFieldChange as local fields 0 and 1, which set dirty
 * bits 0x1 or 0x2. No expression here reads the stored view model, so executeBindings only clears
 * the flags and runs the two included bindings.
 */
package mx.com.ixlefen.tdu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import mx.com.ixlefen.tdu.R;

@SuppressWarnings("unchecked")
public class FragmentMyCardBindingImpl extends FragmentMyCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots, one per bound view. Index 0 is the root, 1 and 2 are the containers holding
        // the includes, and 3 and 8 are the included bindings. The remaining indices come from
        // sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The container at index 1 holds the fragment_front_card include, whose binding lands at
        // index 3 and becomes cardInclude.
        sIncludes.setIncludes(1, 
            new String[] {"fragment_front_card"},
            new int[] {3},
            new int[] {R.layout.fragment_front_card});
        // The container at index 2 holds permission_view, whose binding is stored at index 8 as
        // includePermission.
        sIncludes.setIncludes(2, 
            new String[] {"permission_view"},
            new int[] {8},
            new int[] {R.layout.permission_view});
        // Views found by id. For example, R.id.benefitsList maps to 7, so bindings[7] is the
        // RecyclerView passed first to the super constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutPleca, 4);
        sViewsWithIds.put(R.id.cardTDULogo, 5);
        sViewsWithIds.put(R.id.layoutBenefits, 6);
        sViewsWithIds.put(R.id.benefitsList, 7);
        sViewsWithIds.put(R.id.progressBar, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentMyCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentMyCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching the two included bindings that
        // onFieldChange handles as ids 0 and 1.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (mx.com.ixlefen.tdu.databinding.FragmentFrontCardBinding) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (mx.com.ixlefen.tdu.databinding.PermissionViewBinding) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[9]
            );
        // Registering the includes routes their change notifications through onFieldChange, which
        // is what sets bits 0x1 and 0x2.
        setContainedBinding(this.cardInclude);
        setContainedBinding(this.includePermission);
        // Clears the layout tags by which these bound containers were located.
        this.layoutCard.setTag(null);
        this.layoutPermission.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // root tag
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x8, so the first executeBindings pass still
        // runs the included bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flags are written under this object's lock, the same lock executeBindings uses to read
        // and clear them.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Included bindings keep their own dirty flags, so they must be invalidated separately or
        // they would skip their next pass.
        cardInclude.invalidateAll();
        includePermission.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either included binding has some, even when this binding's own
        // flags are clear.
        if (cardInclude.hasPendingBindings()) {
            return true;
        }
        if (includePermission.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted. Any other id returns false, so the caller can
        // tell the value was ignored.
        if (mx.com.ixlefen.tdu.BR.viewModel == variableId) {
            setViewModel((mx.com.ixlefen.tdu.ui.mycard.MyCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable mx.com.ixlefen.tdu.ui.mycard.MyCardViewModel ViewModel) {
        // Only stores the reference. No dirty bit is set and no rebind is requested, since nothing
        // in executeBindings reads it.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded to both includes so any LiveData they observe follows the same lifecycle
        // owner.
        super.setLifecycleOwner(lifecycleOwner);
        cardInclude.setLifecycleOwner(lifecycleOwner);
        includePermission.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCardInclude((mx.com.ixlefen.tdu.databinding.FragmentFrontCardBinding) object, fieldId);
            case 1 :
                return onChangeIncludePermission((mx.com.ixlefen.tdu.databinding.PermissionViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCardInclude(mx.com.ixlefen.tdu.databinding.FragmentFrontCardBinding CardInclude, int fieldId) {
        // Only a whole-object change (BR._all) marks the include dirty. Any other field id returns
        // false and leaves the flags untouched.
        if (fieldId == mx.com.ixlefen.tdu.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludePermission(mx.com.ixlefen.tdu.databinding.PermissionViewBinding IncludePermission, int fieldId) {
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
            // Copying and resetting under the lock means a change that arrives during the pass
            // sets a fresh bit instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs each included binding's pending work now, inside this pass.
        executeBindingsOn(cardInclude);
        executeBindingsOn(includePermission);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cardInclude
        flag 1 (0x2L): includePermission
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
