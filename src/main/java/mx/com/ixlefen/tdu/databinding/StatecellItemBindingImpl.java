/*
 * Binds a State row to a check box and a name label, and routes clicks to a StatesListListener.
 * Each of the three inputs (item, isChecked, listener) is set through its setter or setVariable,
 * sets its own bit in mDirtyFlags and requests a rebind. executeBindings then refreshes only the
 * views tied to the bits it finds. A click on the row or on the check box makes the same
 * listener.selectState call with the current item. Nothing is observed, so the views change only
 * when a setter or invalidateAll runs.
 */
package mx.com.ixlefen.tdu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class StatecellItemBindingImpl extends StatecellItemBinding implements mx.com.ixlefen.tdu.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is found by id. Root, stateName and selectState carry binding tags and take
        // slots 0, 1 and 2.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback40;
    /**
     * mCallback40 (source id 1) serves the row and mCallback41 (source id 2) serves the check box.
     * Both lead to the same listener call.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback41;

    public StatecellItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the bindings array: the root, the label and the check box.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private StatecellItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The tags served only to locate views during mapping; clearing them frees each tag for
        // other uses.
        this.selectState.setTag(null);
        this.stateName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback40 = new mx.com.ixlefen.tdu.generated.callback.OnClickListener(this, 1);
        mCallback41 = new mx.com.ixlefen.tdu.generated.callback.OnClickListener(this, 2);
        // Must follow the callback setup, because the pass it schedules attaches those callbacks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Per the flag mapping at the end, 0x8 is the full refresh, and it is the only bit
                // that attaches the click listeners.
                mDirtyFlags = 0x8L;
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
        // Each recognised id goes to its setter. Any other id returns false so the caller knows it
        // is not this layout's variable.
        if (mx.com.ixlefen.tdu.BR.item == variableId) {
            setItem((mx.com.ixlefen.tdu.models.State) variable);
        }
        else if (mx.com.ixlefen.tdu.BR.isChecked == variableId) {
            setIsChecked((java.lang.Boolean) variable);
        }
        else if (mx.com.ixlefen.tdu.BR.listener == variableId) {
            setListener((mx.com.ixlefen.tdu.ui.states.StatesListAdapter.StatesListListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable mx.com.ixlefen.tdu.models.State Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1: a new item refreshes only the label.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(mx.com.ixlefen.tdu.BR.item);
        super.requestRebind();
    }
    public void setIsChecked(@Nullable java.lang.Boolean IsChecked) {
        this.mIsChecked = IsChecked;
        synchronized(this) {
            // Bit 0x2: a new isChecked refreshes only the check box.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(mx.com.ixlefen.tdu.BR.isChecked);
        super.requestRebind();
    }
    public void setListener(@Nullable mx.com.ixlefen.tdu.ui.states.StatesListAdapter.StatesListListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x4: no view reads the listener, so this bit alone matches no section of
            // executeBindings. Clicks pick up the new listener when they happen.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(mx.com.ixlefen.tdu.BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing the flags under the lock keeps a setter call made during the
            // pass for the next pass.
            mDirtyFlags = 0;
        }
        mx.com.ixlefen.tdu.models.State item = mItem;
        java.lang.Boolean isChecked = mIsChecked;
        mx.com.ixlefen.tdu.ui.states.StatesListAdapter.StatesListListener listener = mListener;
        java.lang.String itemNombre = null;
        // safeUnbox turns a null isChecked into false, so an unset value shows an unchecked box.
        boolean androidxDatabindingViewDataBindingSafeUnboxIsChecked = false;

        // 0x9 is 0x1 | 0x8: the name is re-read for a new item or a full refresh.
        if ((dirtyFlags & 0x9L) != 0) {



                if (item != null) {
                    // read item.nombre
                    itemNombre = item.getNombre();
                }
        }
        // 0xa is 0x2 | 0x8: the checked state is re-read for a new isChecked or a full refresh.
        if ((dirtyFlags & 0xaL) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(isChecked)
                androidxDatabindingViewDataBindingSafeUnboxIsChecked = androidx.databinding.ViewDataBinding.safeUnbox(isChecked);
        }
        // Listeners do not depend on any input, so only the full refresh attaches them.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback40);
            this.selectState.setOnClickListener(mCallback41);
        }
        // The box shows only what isChecked holds at the last pass. Its checked state is reset
        // whenever isChecked is set again or a full refresh runs.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.selectState, androidxDatabindingViewDataBindingSafeUnboxIsChecked);
        }
        // When item is null, itemNombre stays null, and that null is what setText receives.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stateName, itemNombre);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both cases read mItem and mListener at click time, so they use the current values rather
        // than those of the last pass. A null item is passed to selectState as it is, and a null
        // listener makes the click do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // item
                mx.com.ixlefen.tdu.models.State item = mItem;
                // listener
                mx.com.ixlefen.tdu.ui.states.StatesListAdapter.StatesListListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.selectState(item);
                }
                break;
            }
            // The check-box click takes the same path as the row click, so both selection paths
            // stay identical.
            case 2: {
                // localize variables for thread safety
                // item
                mx.com.ixlefen.tdu.models.State item = mItem;
                // listener
                mx.com.ixlefen.tdu.ui.states.StatesListAdapter.StatesListListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.selectState(item);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): isChecked
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
    flag mapping end*/
}
