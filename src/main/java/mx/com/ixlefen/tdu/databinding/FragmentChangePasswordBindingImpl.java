/*
 * Binds the change-password form to ChangePasswordViewModel in both directions. executeBindings
 * reads the currentPassword, newPassword, newPassword2 and networkState LiveData into the three
 * edit texts and the progress bar. It registers each one under local field ids 0 to 3, so a later
 * change reaches onFieldChange, which sets a dirty bit and causes a rebind. The three
 * InverseBindingListeners, attached as text watchers on the first full bind, write typed text back
 * into the matching MutableLiveData, and a click on btnNext reaches _internalCallbackOnClick,
 * which calls tryChangePassword. mDirtyFlags, always changed while synchronized on this, decides
 * which of these parts run on each pass.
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
import mx.com.ixlefen.tdu.ui.changepassword.ChangePasswordViewModel;

public class FragmentChangePasswordBindingImpl extends FragmentChangePasswordBinding implements mx.com.ixlefen.tdu.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids of views that have no bound expression, each mapped to the slot of the bindings
        // array the constructor reads: title 6, and the three input layouts 7 to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.inpChangeCurrent, 7);
        sViewsWithIds.put(R.id.inpChangeNew, 8);
        sViewsWithIds.put(R.id.inpChangeNew2, 9);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback20;
    // Inverse Binding Event Handlers
    private InverseBindingListener changeCurrentandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // push the edited text back into viewModel.currentPassword
            String text = TextViewBindingAdapter.getTextString(changeCurrent);
            // mViewModel is read when the text changes, not when the listener is built, so a view
            // model set later still receives edits; with no view model or a null LiveData the edit
            // is dropped.
            ChangePasswordViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> currentPassword = viewModel.getCurrentPassword();
                if (currentPassword != null) {
                    // This write marks the LiveData changed and brings on a rebind that sets the
                    // same text back; TextViewBindingAdapter.setText compares it with the current
                    // text first, so the field is not rewritten in a loop.
                    currentPassword.setValue(text);
                }
            }
        }
    };
    private InverseBindingListener changeNewandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // push the edited text back into viewModel.newPassword
            String text = TextViewBindingAdapter.getTextString(changeNew);
            ChangePasswordViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> newPassword = viewModel.getNewPassword();
                if (newPassword != null) {
                    newPassword.setValue(text);
                }
            }
        }
    };
    private InverseBindingListener changeNew2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // push the edited text back into viewModel.newPassword2
            String text = TextViewBindingAdapter.getTextString(changeNew2);
            ChangePasswordViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> newPassword2 = viewModel.getNewPassword2();
                if (newPassword2 != null) {
                    newPassword2.setValue(text);
                }
            }
        }
    };

    public FragmentChangePasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 10-slot array, indices 0 to 9, which the private constructor below
        // unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentChangePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 4 as the local field count because four LiveData fields are observed, matching
        // the ids 0 to 3 handled in onFieldChange; the casts pick the button from slot 4, the edit
        // texts from 1 to 3, the progress bar from 5 and title from 6.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.btnNext.setTag(null);
        this.changeCurrent.setTag(null);
        this.changeNew.setTag(null);
        this.changeNew2.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        // Links the root view to this binding so that a later bind on the same root can find it.
        setRootTag(root);
        // listeners
        mCallback20 = new mx.com.ixlefen.tdu.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x20 outright, replacing the all-ones initial value; every mask in
                // executeBindings includes 0x20, for example 0x20 & 0x31 = 0x20, so this one bit
                // rereads every value and also attaches the listeners, which only this bit does.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel is the only variable of this layout; any other id returns false so the caller
        // learns it was not applied, and an object that is not a ChangePasswordViewModel fails the
        // cast.
        if (mx.com.ixlefen.tdu.BR.viewModel == variableId) {
            setViewModel((mx.com.ixlefen.tdu.ui.changepassword.ChangePasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable mx.com.ixlefen.tdu.ui.changepassword.ChangePasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets bit 0x10, which is in each of the masks 0x31, 0x32, 0x34 and 0x38, so every
            // LiveData is read again from the new view model; 0x20 stays clear, so listeners are
            // not attached again, as they read mViewModel on each event.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(mx.com.ixlefen.tdu.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the first argument given to updateLiveDataRegistration in
        // executeBindings: 0 currentPassword, 1 networkState, 2 newPassword, 3 newPassword2; an
        // unknown id returns false and no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelNetworkState((androidx.lifecycle.LiveData<mx.com.ixlefen.tdu.models.enums.NetworkState>) object, fieldId);
            case 2 :
                return onChangeViewModelNewPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelNewPassword2((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCurrentPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCurrentPassword, int fieldId) {
        // Only BR._all marks the field dirty. Any other id is ignored and no rebind follows.
        if (fieldId == mx.com.ixlefen.tdu.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNetworkState(androidx.lifecycle.LiveData<mx.com.ixlefen.tdu.models.enums.NetworkState> ViewModelNetworkState, int fieldId) {
        // As for currentPassword: bit 0x2 lies only in mask 0x32, so a network state change
        // redraws the progress bar and nothing else.
        if (fieldId == mx.com.ixlefen.tdu.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNewPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNewPassword, int fieldId) {
        // Bit 0x4 lies in mask 0x34 and affects only changeNew.
        if (fieldId == mx.com.ixlefen.tdu.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNewPassword2(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNewPassword2, int fieldId) {
        // Bit 0x8 lies in mask 0x38 and affects only changeNew2.
        if (fieldId == mx.com.ixlefen.tdu.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives while the rest
        // of this method runs sets a fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCurrentPasswordGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCurrentPassword = null;
        mx.com.ixlefen.tdu.ui.changepassword.ChangePasswordViewModel viewModel = mViewModel;
        java.lang.String viewModelNewPasswordGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNewPassword = null;
        androidx.lifecycle.LiveData<mx.com.ixlefen.tdu.models.enums.NetworkState> viewModelNetworkState = null;
        java.lang.String viewModelNewPassword2GetValue = null;
        mx.com.ixlefen.tdu.models.enums.NetworkState viewModelNetworkStateGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNewPassword2 = null;

        // 0x3f covers bits 0 to 5; when none is set, no read is done and every later test also
        // fails, since each one checks a subset of these bits.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is currentPassword, viewModel or full invalidation; after typing only in
            // changeCurrent, bit 0x1 alone is set, so only this block and the matching setText
            // run.
            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.currentPassword
                    viewModelCurrentPassword = viewModel.getCurrentPassword();
                }
                // Called even with null so that the observer on a previous LiveData is removed
                // when the view model changes or is cleared, and the new instance is observed
                // under the same id.
                updateLiveDataRegistration(0, viewModelCurrentPassword);


                if (viewModelCurrentPassword != null) {
                    // read viewModel.currentPassword.getValue()
                    viewModelCurrentPasswordGetValue = viewModelCurrentPassword.getValue();
                }
            }
            // 0x32 is networkState, viewModel or full invalidation.
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.networkState
                    viewModelNetworkState = viewModel.getNetworkState();
                }
                updateLiveDataRegistration(1, viewModelNetworkState);


                if (viewModelNetworkState != null) {
                    // read viewModel.networkState.getValue()
                    viewModelNetworkStateGetValue = viewModelNetworkState.getValue();
                }
            }
            // 0x34 is newPassword, viewModel or full invalidation.
            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.newPassword
                    viewModelNewPassword = viewModel.getNewPassword();
                }
                updateLiveDataRegistration(2, viewModelNewPassword);


                if (viewModelNewPassword != null) {
                    // read viewModel.newPassword.getValue()
                    viewModelNewPasswordGetValue = viewModelNewPassword.getValue();
                }
            }
            // 0x38 is newPassword2, viewModel or full invalidation.
            if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    // read viewModel.newPassword2
                    viewModelNewPassword2 = viewModel.getNewPassword2();
                }
                updateLiveDataRegistration(3, viewModelNewPassword2);


                if (viewModelNewPassword2 != null) {
                    // read viewModel.newPassword2.getValue()
                    viewModelNewPassword2GetValue = viewModelNewPassword2.getValue();
                }
            }
        }
        // Only full invalidation sets 0x20, so the click listener and the three text watchers are
        // attached once, not on every value change.
        if ((dirtyFlags & 0x20L) != 0) {

            this.btnNext.setOnClickListener(mCallback20);
            // The inverse listener goes in the last slot, the one called after the text changes;
            // the other three callbacks are left null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.changeCurrent, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, changeCurrentandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.changeNew, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, changeNewandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.changeNew2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, changeNew2androidTextAttrChanged);
        }
        // With no view model or a null LiveData the field is given null.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.changeCurrent, viewModelCurrentPasswordGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.changeNew, viewModelNewPasswordGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.changeNew2, viewModelNewPassword2GetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Receives null whenever the view model, its networkState or the current value is
            // null.
            BindingUtilsKt.toggleProgressBar(this.progressBar, viewModelNetworkStateGetValue);
        }
    }
    /**
     * sourceId is not checked because mCallback20 is the only callback built here, with id 1.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        mx.com.ixlefen.tdu.ui.changepassword.ChangePasswordViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click before a view model is set does nothing.
        if (viewModelJavaLangObjectNull) {




            viewModel.tryChangePassword();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.currentPassword
        flag 1 (0x2L): viewModel.networkState
        flag 2 (0x4L): viewModel.newPassword
        flag 3 (0x8L): viewModel.newPassword2
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
