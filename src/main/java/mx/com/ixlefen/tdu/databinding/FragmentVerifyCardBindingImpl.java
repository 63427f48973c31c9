/*
 * Binds fragment_verify_card to a VerifyCardViewModel in both directions. Edits in cardNumber flow
 * through an inverse listener into the view model's inputCardNumber LiveData. That LiveData and
 * networkState are observed and pushed back into the field text and into toggleProgressBar.
 * Setters and LiveData callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings then reads and clears those bits under the same lock and refreshes only the
 * views whose bits are set. A click on btnClose goes through mCallback1 to verifyCard on the
 * current view model.
 */
package mx.com.ixlefen.tdu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import mx.com.ixlefen.tdu.R;
import mx.com.ixlefen.tdu.tools.BindingUtilsKt;
import mx.com.ixlefen.tdu.ui.verifycard.VerifyCardViewModel;

public class FragmentVerifyCardBindingImpl extends FragmentVerifyCardBinding implements mx.com.ixlefen.tdu.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // welcomeTitle is found by its id and placed in slot 4. The other views are found by their
        // binding tags and fill slots 0 to 3.
        sViewsWithIds.put(R.id.welcomeTitle, 4);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Runs when the field's text changes and copies that text into inputCardNumber. If the view
     * model or its LiveData is null, the edit is dropped. The LiveData change comes back through
     * onChangeViewModelInputCardNumber and leads to setText. That adapter leaves the view alone
     * when the text already matches, so the round trip stops there.
     */
    private InverseBindingListener cardNumberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(cardNumber);
            VerifyCardViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> inputCardNumber = viewModel.getInputCardNumber();
                if (inputCardNumber != null) {
                    inputCardNumber.setValue(text);
                }
            }
        }
    };

    public FragmentVerifyCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array, one slot each for the root, cardNumber, btnClose,
        // progressBar and welcomeTitle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentVerifyCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed LiveData slots: 0 for inputCardNumber and 1 for
        // networkState. These match the indices used by updateLiveDataRegistration and
        // onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // The binding tags were needed only to find these views during mapping. Clearing them
        // leaves each view's tag free for other uses.
        this.btnClose.setTag(null);
        this.cardNumber.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Source id 1 is how _internalCallbackOnClick recognises this button's click.
        mCallback1 = new mx.com.ixlefen.tdu.generated.callback.OnClickListener(this, 1);
        // Must come last, after every view and listener field is set, because it schedules the
        // first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit. Every mask tested in executeBindings (0xf, 0xd,
                // 0xe, 0x8) includes it, so assigning it alone is enough to run every section,
                // including the one-time listener setup.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id returns false, telling the caller the
        // variable does not belong to this layout.
        if (mx.com.ixlefen.tdu.BR.viewModel == variableId) {
            setViewModel((mx.com.ixlefen.tdu.ui.verifycard.VerifyCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable mx.com.ixlefen.tdu.ui.verifycard.VerifyCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 marks a new view model. Both the 0xd and 0xe sections then re-read and
            // re-register their LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(mx.com.ixlefen.tdu.BR.viewModel);
        // Schedules a rebind instead of binding at once, so several setter calls fold into one
        // pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration. Returning true asks the
        // base class to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInputCardNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelNetworkState((androidx.lifecycle.LiveData<mx.com.ixlefen.tdu.models.enums.NetworkState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInputCardNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelInputCardNumber, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1. Any other id returns false and
        // triggers no rebind.
        if (fieldId == mx.com.ixlefen.tdu.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNetworkState(androidx.lifecycle.LiveData<mx.com.ixlefen.tdu.models.enums.NetworkState> ViewModelNetworkState, int fieldId) {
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
            // Copying and clearing the flags under the lock means a change that arrives while
            // views are being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        mx.com.ixlefen.tdu.ui.verifycard.VerifyCardViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelInputCardNumber = null;
        java.lang.String viewModelInputCardNumberGetValue = null;
        androidx.lifecycle.LiveData<mx.com.ixlefen.tdu.models.enums.NetworkState> viewModelNetworkState = null;
        mx.com.ixlefen.tdu.models.enums.NetworkState viewModelNetworkStateGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1 | 0x4 | 0x8. The text is therefore reloaded when inputCardNumber fires,
            // when a new view model is set, or on a full refresh.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    viewModelInputCardNumber = viewModel.getInputCardNumber();
                }
                // Registering, even with null, removes the observer from the previous view model's
                // LiveData, so an old view model stops driving this view.
                updateLiveDataRegistration(0, viewModelInputCardNumber);


                if (viewModelInputCardNumber != null) {
                    viewModelInputCardNumberGetValue = viewModelInputCardNumber.getValue();
                }
            }
            // 0xe is 0x2 | 0x4 | 0x8, the same rule applied to networkState.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    viewModelNetworkState = viewModel.getNetworkState();
                }
                updateLiveDataRegistration(1, viewModelNetworkState);


                if (viewModelNetworkState != null) {
                    viewModelNetworkStateGetValue = viewModelNetworkState.getValue();
                }
            }
        }
        // Only a full refresh wires the click listener and the text watcher, since neither depends
        // on which view model is set.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnClose.setOnClickListener(mCallback1);
            // The watcher's only job is to call the inverse listener above; the three null
            // callbacks add nothing.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cardNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cardNumberandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardNumber, viewModelInputCardNumberGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The state passed here is null when there is no view model, no LiveData, or no value
            // yet.
            BindingUtilsKt.toggleProgressBar(this.progressBar, viewModelNetworkStateGetValue);
        }
    }
    /**
     * Reads mViewModel once into a local, so a setViewModel call in between cannot change it
     * between the null check and the call. A click with no view model does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        mx.com.ixlefen.tdu.ui.verifycard.VerifyCardViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.verifyCard();
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x8 before
     * any binding runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
