/*
 * Connects the main activity layout to the fields of ActivityMainBinding. That layout is a
 * LinearLayout root holding an included app bar, a fragment container and a bottom navigation
 * view. The constructor gathers the views into a four-slot array with mapBindings and passes them
 * to the superclass. It then links the included app bar binding as a child and requests a first
 * rebind. Invalidation, pending checks, the lifecycle owner and rebinds are all passed on to that
 * child. mDirtyFlags uses bit 0x1 for a change reported by the app bar and bit 0x2 for a full
 * invalidation.
 */
package mx.com.ixlefen.tdu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mx.com.ixlefen.tdu.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, holds the appbar_main include, and that include's binding goes to slot
        // 1 of the mapped array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"appbar_main"},
            new int[] {1},
            new int[] {R.layout.appbar_main});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id instead of by binding tag: the nav host container goes to slot 2 and
        // the bottom navigation view to slot 3, matching the casts in the constructor.
        sViewsWithIds.put(R.id.my_nav_host_fragment, 2);
        sViewsWithIds.put(R.id.bottom_nav_view, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; the included app bar binding is the only
        // one and appears in onFieldChange as localFieldId 0.
        super(bindingComponent, root, 1
            , (mx.com.ixlefen.tdu.databinding.AppbarMainBinding) bindings[1]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[3]
            , (androidx.fragment.app.FragmentContainerView) bindings[2]
            );
        // Has to follow super, which is where appBarLayout is assigned.
        setContainedBinding(this.appBarLayout);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        appBarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        appBarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAppBarLayout((mx.com.ixlefen.tdu.databinding.AppbarMainBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppBarLayout(mx.com.ixlefen.tdu.databinding.AppbarMainBinding AppBarLayout, int fieldId) {
        // Only a whole-object notification (BR._all) sets bit 0x1; any other fieldId is ignored
        // and reported as unhandled.
        if (fieldId == mx.com.ixlefen.tdu.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the child runs, so a change reported while
            // the child executes sets a bit again instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(appBarLayout);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
