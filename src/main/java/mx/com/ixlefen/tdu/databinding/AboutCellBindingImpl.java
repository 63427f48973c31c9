/*
 * Pushes the about cell's values into its views. Each setter records which value changed as a bit
 * in mDirtyFlags and requests a rebind, and executeBindings later takes and clears those bits and
 * updates only the views they affect. The item text goes to txtAbout, while the index and listener
 * are read only at click time, when the click handler hands the index to the listener. No
 * observable fields are watched, so only the setters trigger rebinding.
 */
package mx.com.ixlefen.tdu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


public class AboutCellBindingImpl extends AboutCellBinding implements mx.com.ixlefen.tdu.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers

    public AboutCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 holds the LinearLayout root and slot 1 txtAbout; their tags are cleared once found,
     * then setRootTag marks the root with this binding.
     */
    private AboutCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtAbout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new mx.com.ixlefen.tdu.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 stands for the one-time setup, so the first executeBindings installs the
                // click listener and also sets the item text.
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
        // Any other id, such as viewModel, returns false, so the caller learns the variable does
        // not belong to this layout.
        if (mx.com.ixlefen.tdu.BR.index == variableId) {
            setIndex((java.lang.Integer) variable);
        }
        else if (mx.com.ixlefen.tdu.BR.item == variableId) {
            setItem((java.lang.String) variable);
        }
        else if (mx.com.ixlefen.tdu.BR.listener == variableId) {
            setListener((mx.com.ixlefen.tdu.ui.about.AboutAdapter.AboutListListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIndex(@Nullable java.lang.Integer Index) {
        this.mIndex = Index;
        synchronized(this) {
            // Bit 0x1 alone matches neither branch of executeBindings; the index only matters when
            // txtAbout is clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(mx.com.ixlefen.tdu.BR.index);
        super.requestRebind();
    }
    public void setItem(@Nullable java.lang.String Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x2 is inside the 0xa mask, so a new item reaches txtAbout: after setItem the flags
            // are 0x2, and 0x2 & 0xa is nonzero.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(mx.com.ixlefen.tdu.BR.item);
        super.requestRebind();
    }
    public void setListener(@Nullable mx.com.ixlefen.tdu.ui.about.AboutAdapter.AboutListListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(mx.com.ixlefen.tdu.BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field count passed up is 0, so no observable field is registered and no change
        // notification is handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the lock means a setter that runs after this point sets a
            // fresh bit and schedules another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String item = mItem;
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            this.txtAbout.setOnClickListener(mCallback1);
        }
        // 0xa is item (0x2) or setup (0x8); with flags 0x5, index and listener only, the text is
        // not touched.
        if ((dirtyFlags & 0xaL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAbout, item);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        mx.com.ixlefen.tdu.ui.about.AboutAdapter.AboutListListener listener = mListener;
        // index
        java.lang.Integer index = mIndex;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // With no listener set the click does nothing; a null index is unboxed to 0 before
        // callToAction gets it.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {



            listener.callToAction(androidx.databinding.ViewDataBinding.safeUnbox(index));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): index
        flag 1 (0x2L): item
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
