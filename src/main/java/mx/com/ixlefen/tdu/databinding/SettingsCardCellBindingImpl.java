/*
 * Binds one settings card row: the card number and validity texts, their colours, four visibility
 * toggles and two buttons whose clicks go to a listener. setItem and setListener store the new
 * value, set dirty bits 0x1 and 0x2, and request a rebind. executeBindings swaps out the bits
 * under the object lock. It recomputes every item-derived property when bit 0x1 or the
 * full-refresh bit 0x4 is set, and attaches the two click callbacks only on a full refresh. Clicks
 * arrive in _internalCallbackOnClick, which reads mItem and mListener at that moment, so a
 * listener change needs no view update.
 */
package mx.com.ixlefen.tdu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import mx.com.ixlefen.tdu.R;
import mx.com.ixlefen.tdu.generated.callback.OnClickListener;
import mx.com.ixlefen.tdu.tools.BindingUtilsKt;

public class SettingsCardCellBindingImpl extends SettingsCardCellBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // title has no binding expression, so it is found by its id and stored in slot 8, the last
        // of the nine slots mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;

    public SettingsCardCellBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SettingsCardCellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 0 root, 1 settingsHeader, 2 currentCard, 3 txtCardNumber, 4 txtCardValidity,
        // 5 btnActivate, 6 addNewCard, 7 btnAddNewCard, 8 title.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.addNewCard.setTag(null);
        this.btnActivate.setTag(null);
        this.btnAddNewCard.setTag(null);
        this.currentCard.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.settingsHeader.setTag(null);
        this.txtCardNumber.setTag(null);
        this.txtCardValidity.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new OnClickListener(this, 1);
        mCallback14 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment to 0x4 marks a full refresh. That bit also passes the 0x5 mask,
                // so every item property and both click listeners are applied on the next pass.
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
            setItem((mx.com.ixlefen.tdu.models.SettingsCardRow) variable);
        }
        else if (mx.com.ixlefen.tdu.BR.listener == variableId) {
            setListener((mx.com.ixlefen.tdu.ui.settings.SettingsCardListAdapter.SettingsCardListListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable mx.com.ixlefen.tdu.models.SettingsCardRow Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(mx.com.ixlefen.tdu.BR.item);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable mx.com.ixlefen.tdu.ui.settings.SettingsCardListAdapter.SettingsCardListListener Listener) {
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
        }        mx.com.ixlefen.tdu.models.SettingsCardRow item = mItem;
        mx.com.ixlefen.tdu.ui.settings.SettingsCardListAdapter.SettingsCardListListener listener = mListener;
        // The 0x5 mask means the item changed (0x1) or a full refresh is due (0x4). A
        // listener-only change (0x2) skips both this block and the click wiring.
        if ((dirtyFlags & 0x5L) != 0) {
            // These defaults apply when item is null: not new, not a header, not selected, and
            // null texts. In that case toggleVisibility gets true for currentCard and btnActivate,
            // and both texts get light gray.
            boolean itemIsNew = false;
            boolean itemIsHeader = false;
            boolean itemSelectedByUser = false;
            java.lang.String itemCardNumber = null;
            java.lang.String itemCardValidity = null;
            if (item != null) {
                itemIsNew = item.isNew();
                itemIsHeader = item.isHeader();
                itemSelectedByUser = item.getSelectedByUser();
                itemCardNumber = item.getCardNumber();
                itemCardValidity = item.getCardValidity();
            }
            // Both texts use black when the user has selected the row and light gray otherwise,
            // each colour resolved through its own target view.
            int txtCardValidityTextColor = getColorFromResource(this.txtCardValidity,
                    itemSelectedByUser ? R.color.black : R.color.lightGray);
            int txtCardNumberTextColor = itemSelectedByUser ? getColorFromResource(this.txtCardNumber, R.color.black)
                    : getColorFromResource(this.txtCardNumber, R.color.lightGray);
            // the current card is shown only for rows that are neither a header nor a new card
            boolean currentCardVisible = !itemIsHeader && !itemIsNew;

                BindingUtilsKt.toggleVisibility(this.addNewCard, itemIsNew);
                // btnActivate is toggled with the inverse of the selection flag.
                BindingUtilsKt.toggleVisibility(this.btnActivate, !itemSelectedByUser);
                BindingUtilsKt.toggleVisibility(this.currentCard, currentCardVisible);
                BindingUtilsKt.toggleVisibility(this.settingsHeader, itemIsHeader);
                TextViewBindingAdapter.setText(this.txtCardNumber, itemCardNumber);
                this.txtCardNumber.setTextColor(txtCardNumberTextColor);
                TextViewBindingAdapter.setText(this.txtCardValidity, itemCardValidity);
                this.txtCardValidity.setTextColor(txtCardValidityTextColor);
        }
        // The two callbacks are fixed objects, so they are attached only on a full refresh and not
        // on every item change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnActivate.setOnClickListener(mCallback13);
            this.btnAddNewCard.setOnClickListener(mCallback14);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Only ids 1 and 2 are wired; any other id returns without calling the listener.
        if (sourceId != 1 && sourceId != 2) {
            return;
        }
        // localize variables for thread safety
        // item
        mx.com.ixlefen.tdu.models.SettingsCardRow item = mItem;
        // listener
        mx.com.ixlefen.tdu.ui.settings.SettingsCardListAdapter.SettingsCardListListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (listener) != (null);
        // A null listener makes the click do nothing.
        if (listenerJavaLangObjectNull) {




            listener.performAction(item);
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
