/*
 * Fills a settings row. The item's name goes to both the header title and the content text, its
 * type's image URI goes to the icon, and the header flag picks which of the two containers is
 * toggled on. setItem and setListener set dirty bits 0x1 and 0x2 and request a rebind.
 * executeBindings takes and clears the bits under the lock, rewrites the views when bit 0x1 or the
 * full-refresh bit 0x4 is set, and attaches the content click handler only on a full refresh. A
 * click calls callToAction with whatever listener and item are current at that moment.
 */
package mx.com.ixlefen.tdu.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import mx.com.ixlefen.tdu.generated.callback.OnClickListener;
import mx.com.ixlefen.tdu.models.enums.TypeSetting;
import mx.com.ixlefen.tdu.tools.BindingUtilsKt;

public class SettingsCellBindingImpl extends SettingsCellBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback39;

    public SettingsCellBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 root, 1 settingsHeader, 2 title, 3 settingsContent, 4 imgSettings, 5
        // txtSettings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SettingsCellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.imgSettings.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.settingsContent.setTag(null);
        this.settingsHeader.setTag(null);
        this.title.setTag(null);
        this.txtSettings.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 requests a full pass: 0x4 passes the 0x5 mask, so the views are
                // written and the click handler is attached.
                mDirtyFlags = 0x4L;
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
        if (mx.com.ixlefen.tdu.BR.item == variableId) {
            setItem((mx.com.ixlefen.tdu.models.SettingsRow) variable);
        }
        else if (mx.com.ixlefen.tdu.BR.listener == variableId) {
            setListener((mx.com.ixlefen.tdu.ui.settings.SettingsListAdapter.SettingsListListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable mx.com.ixlefen.tdu.models.SettingsRow Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(mx.com.ixlefen.tdu.BR.item);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable mx.com.ixlefen.tdu.ui.settings.SettingsListAdapter.SettingsListListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(mx.com.ixlefen.tdu.BR.listener);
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
        }        mx.com.ixlefen.tdu.models.SettingsRow item = mItem;
        mx.com.ixlefen.tdu.ui.settings.SettingsListAdapter.SettingsListListener listener = mListener;
        // A listener-only change (0x2) leaves the views untouched, since clicks read mListener
        // directly.
        if ((dirtyFlags & 0x5L) != 0) {
            java.lang.String itemName = null;
            TypeSetting itemType = null;
            boolean itemIsHeader = false;
            Uri itemTypeImageUri = null;
            // With a null item, the name and type stay null and isHeader stays false. Both texts
            // then receive null, the content container is toggled on, and the image loader gets a
            // null URI.
            if (item != null) {
                itemName = item.getName();
                itemType = item.getType();
                itemIsHeader = item.isHeader();
            }
            // This guards the second step: an item whose type is null also yields a null image
            // URI.
            if (itemType != null) {
                itemTypeImageUri = itemType.getImageUri();
            }

                BindingUtilsKt.loadImageFromPath(this.imgSettings, itemTypeImageUri);
                // The two containers always get opposite flags. For example, a header row passes
                // false for settingsContent and true for settingsHeader.
                BindingUtilsKt.toggleVisibility(this.settingsContent, !itemIsHeader);
                BindingUtilsKt.toggleVisibility(this.settingsHeader, itemIsHeader);
                TextViewBindingAdapter.setText(this.title, itemName);
                TextViewBindingAdapter.setText(this.txtSettings, itemName);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only settingsContent gets a click handler from this binding; the header container
            // gets none here.
            this.settingsContent.setOnClickListener(mCallback39);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        mx.com.ixlefen.tdu.models.SettingsRow item = mItem;
        // listener
        mx.com.ixlefen.tdu.ui.settings.SettingsListAdapter.SettingsListListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (listener) != (null);
        // With no listener the click is dropped. A non-null listener may still receive a null
        // item.
        if (listenerJavaLangObjectNull) {




            listener.callToAction(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
