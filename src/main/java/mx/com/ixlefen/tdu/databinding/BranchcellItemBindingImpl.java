/*
 * Fills a branch row from its BranchCell item, the howToGet Uri and the listener, and relays
 * clicks on the address and phone rows to that listener. Each setter stores its value, sets one
 * bit in mDirtyFlags and calls requestRebind. executeBindings later takes and clears the bits
 * under the lock and reapplies only the views the bits select. Click handlers are attached once
 * and read the current item and listener when a click happens, so changing the listener needs no
 * rebind.
 */
package mx.com.ixlefen.tdu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BranchcellItemBindingImpl extends BranchcellItemBinding implements mx.com.ixlefen.tdu.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is found by id; all seven views are located by their binding tags.
        sViewsWithIds = null;
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback42;
    /**
     * Two click handlers share this class as their receiver; source id 1 belongs to mCallback42
     * and the address row, and 2 to this one and the phone row.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback43;

    public BranchcellItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BranchcellItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: the root info container is slot 0, name 1,
        // address container 2, address text 3, image 4, phone container 5, phone text 6.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.branchAddress.setTag(null);
        this.branchName.setTag(null);
        this.branchPhone.setTag(null);
        this.imgHowtoget.setTag(null);
        this.llayoutBranchAddress.setTag(null);
        this.llayoutBranchInfo.setTag(null);
        this.llayoutBranchPhone.setTag(null);
        setRootTag(root);
        // listeners
        mCallback42 = new mx.com.ixlefen.tdu.generated.callback.OnClickListener(this, 1);
        // Both handlers are built before invalidateAll so that the first executeBindings can
        // attach them.
        mCallback43 = new mx.com.ixlefen.tdu.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidation bit, the only bit that attaches click handlers, and
                // it also makes the item and image branches run.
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
        // Dispatches by BR id; an id that is not item, listener or howToGet is left unset and
        // returns false.
        if (mx.com.ixlefen.tdu.BR.item == variableId) {
            setItem((mx.com.ixlefen.tdu.models.BranchCell) variable);
        }
        else if (mx.com.ixlefen.tdu.BR.listener == variableId) {
            setListener((mx.com.ixlefen.tdu.listeners.BranchDetailListener) variable);
        }
        else if (mx.com.ixlefen.tdu.BR.howToGet == variableId) {
            setHowToGet((android.net.Uri) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable mx.com.ixlefen.tdu.models.BranchCell Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 makes the text views reread the item on the next rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(mx.com.ixlefen.tdu.BR.item);
        // Several setters called before the rebind runs share one pass; for example setItem
        // followed by setHowToGet leaves 0x5, which refreshes the texts and the image but not the
        // click handlers.
        super.requestRebind();
    }
    public void setListener(@Nullable mx.com.ixlefen.tdu.listeners.BranchDetailListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 is in none of the masks tested in executeBindings, so a new listener changes
            // no view; the click handlers read mListener when clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(mx.com.ixlefen.tdu.BR.listener);
        super.requestRebind();
    }
    public void setHowToGet(@Nullable android.net.Uri HowToGet) {
        this.mHowToGet = HowToGet;
        synchronized(this) {
            // Bit 0x4 selects the image branch (mask 0xc) only.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(mx.com.ixlefen.tdu.BR.howToGet);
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
            // Copies and clears the bits in one locked step, so a setter that runs during the rest
            // of this method leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        mx.com.ixlefen.tdu.models.BranchCell item = mItem;
        android.net.Uri howToGet = mHowToGet;
        java.lang.String itemName = null;
        java.lang.String itemAddress = null;
        java.lang.String itemPhone = null;

        if ((dirtyFlags & 0x9L) != 0) {



                // With a null item all three strings stay null and the text views are set to null.
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                    // read item.address
                    itemAddress = item.getAddress();
                    // read item.phone
                    itemPhone = item.getPhone();
                }
        }
        // Mask 0x9 is item or full invalidation: after setItem the flags are 0x1, and 0x1 & 0x9 is
        // nonzero, so all three texts are rewritten.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.branchAddress, itemAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.branchName, itemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.branchPhone, itemPhone);
        }
        // Mask 0xc is howToGet or full invalidation; a listener-only change (0x2 & 0xc is 0) does
        // not reload the image.
        if ((dirtyFlags & 0xcL) != 0) {

            mx.com.ixlefen.tdu.tools.BindingUtilsKt.loadImageFromPath(this.imgHowtoget, howToGet);
        }
        // Handlers are set only on full invalidation, since they never change after construction.
        if ((dirtyFlags & 0x8L) != 0) {

            this.llayoutBranchAddress.setOnClickListener(mCallback42);
            this.llayoutBranchPhone.setOnClickListener(mCallback43);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number each OnClickListener was created with in the constructor.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // item
                mx.com.ixlefen.tdu.models.BranchCell item = mItem;
                // listener
                mx.com.ixlefen.tdu.listeners.BranchDetailListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    // The item is passed as read at click time and may be null.
                    listener.showDirection(item);
                }
                break;
            }
            // Click on the phone row (source id 2).
            case 2: {
                // localize variables for thread safety
                // item
                mx.com.ixlefen.tdu.models.BranchCell item = mItem;
                // listener
                mx.com.ixlefen.tdu.listeners.BranchDetailListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    // Same null-listener guard as the address case; only the called method
                    // differs.
                    listener.showAlertPhones(item);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): listener
        flag 2 (0x4L): howToGet
        flag 3 (0x8L): null
    flag mapping end*/
}
