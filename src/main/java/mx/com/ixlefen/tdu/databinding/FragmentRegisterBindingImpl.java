/*
 * Binds the registration screen's views to a RegisterViewModel in both directions. Nine LiveData
 * of the view model are observed under local ids 0 to 8, and a change to one sets its bit in
 * mDirtyFlags. executeBindings later takes and clears those bits, re-reads only the affected
 * values and pushes them into the views. Edits travel the other way: one InverseBindingListener
 * per edit field writes the typed text back into the matching MutableLiveData. A click on
 * btnCreate reaches the view model's tryRegister through _internalCallbackOnClick. Bit 9 marks a
 * new view model and bit 10 a full rebind, and every read mask includes both.
 */
package mx.com.ixlefen.tdu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import mx.com.ixlefen.tdu.R;
import mx.com.ixlefen.tdu.ui.register.RegisterViewModel;

/**
 * Implements the click callback interface so the one OnClickListener built in the constructor,
 * with id 1, can call back into _internalCallbackOnClick.
 */
public class FragmentRegisterBindingImpl extends FragmentRegisterBinding implements mx.com.ixlefen.tdu.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other layouts, so mapBindings has nothing of that kind
     * to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no bound expressions get fixed slots 11 to 23 in the bindings
        // array, after the bound views in slots 0 to 10. Each slot number must agree with the cast
        // in the private constructor. For example, R.id.container goes to slot 11, and
        // bindings[11] is cast to ConstraintLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 11);
        sViewsWithIds.put(R.id.welcomeTitle, 12);
        sViewsWithIds.put(R.id.regInputName, 13);
        sViewsWithIds.put(R.id.regInputLastName, 14);
        sViewsWithIds.put(R.id.regInputLastName2, 15);
        sViewsWithIds.put(R.id.regInputBirthday, 16);
        sViewsWithIds.put(R.id.regInputGender, 17);
        sViewsWithIds.put(R.id.registerGender, 18);
        sViewsWithIds.put(R.id.regInputEmail, 19);
        sViewsWithIds.put(R.id.regInputEmail2, 20);
        sViewsWithIds.put(R.id.regInputPassword, 21);
        sViewsWithIds.put(R.id.hintPasswordLabel, 22);
        sViewsWithIds.put(R.id.footerRegistrationLabel, 23);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView boundScrollView;
    /**
     * Click listener for btnCreate. It is built once in the constructor and attached only when
     * executeBindings handles the full-rebind bit 0x400.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Writes each edit of the cardNumber view back into viewModel.cardNumber. The view model is
     * read once into a local. Nothing is written when the view model or its LiveData is null, so
     * text typed before setViewModel is not stored anywhere.
     */
    private InverseBindingListener cardNumberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.cardNumber.getValue()
            //         is viewModel.cardNumber.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(cardNumber);
            // localize variables for thread safety
            // viewModel.cardNumber != null
            boolean viewModelCardNumberJavaLangObjectNull = false;
            // viewModel
            RegisterViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.cardNumber
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCardNumber = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelCardNumber = viewModel.getCardNumber();

                viewModelCardNumberJavaLangObjectNull = (viewModelCardNumber) != (null);
                if (viewModelCardNumberJavaLangObjectNull) {




                    // MutableLiveData.setValue must be called on the main thread. That holds here
                    // because a text watcher fires from edits to the view.
                    viewModelCardNumber.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back as the card number listener, from registerBirthday into viewModel.birthday.
     */
    private InverseBindingListener registerBirthdayandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.birthday.getValue()
            //         is viewModel.birthday.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(registerBirthday);
            // localize variables for thread safety
            // viewModel.birthday != null
            boolean viewModelBirthdayJavaLangObjectNull = false;
            // viewModel
            RegisterViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.birthday
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBirthday = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelBirthday = viewModel.getBirthday();

                viewModelBirthdayJavaLangObjectNull = (viewModelBirthday) != (null);
                if (viewModelBirthdayJavaLangObjectNull) {




                    viewModelBirthday.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Write-back from registerEmail into viewModel.email. It is skipped when either the view model
     * or the LiveData is null.
     */
    private InverseBindingListener registerEmailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.email.getValue()
            //         is viewModel.email.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(registerEmail);
            // localize variables for thread safety
            // viewModel
            RegisterViewModel viewModel = mViewModel;
            // viewModel.email != null
            boolean viewModelEmailJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.email
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelEmail = viewModel.getEmail();

                viewModelEmailJavaLangObjectNull = (viewModelEmail) != (null);
                if (viewModelEmailJavaLangObjectNull) {




                    viewModelEmail.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Write-back from registerEmail2 into viewModel.email2. It is kept separate from the email
     * listener, so the two fields never share a value through this code.
     */
    private InverseBindingListener registerEmail2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.email2.getValue()
            //         is viewModel.email2.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(registerEmail2);
            // localize variables for thread safety
            // viewModel
            RegisterViewModel viewModel = mViewModel;
            // viewModel.email2 != null
            boolean viewModelEmail2JavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.email2
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail2 = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelEmail2 = viewModel.getEmail2();

                viewModelEmail2JavaLangObjectNull = (viewModelEmail2) != (null);
                if (viewModelEmail2JavaLangObjectNull) {




                    viewModelEmail2.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * The view registerLastName feeds viewModel.primaryLastName. The names differ, so keep this
     * pairing in step with the setText call for registerLastName in executeBindings.
     */
    private InverseBindingListener registerLastNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.primaryLastName.getValue()
            //         is viewModel.primaryLastName.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(registerLastName);
            // localize variables for thread safety
            // viewModel.primaryLastName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPrimaryLastName = null;
            // viewModel
            RegisterViewModel viewModel = mViewModel;
            // viewModel.primaryLastName != null
            boolean viewModelPrimaryLastNameJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPrimaryLastName = viewModel.getPrimaryLastName();

                viewModelPrimaryLastNameJavaLangObjectNull = (viewModelPrimaryLastName) != (null);
                if (viewModelPrimaryLastNameJavaLangObjectNull) {




                    viewModelPrimaryLastName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * The view registerLastName2 feeds viewModel.secondLastName, mirroring the pairing used when
     * executeBindings sets registerLastName2's text.
     */
    private InverseBindingListener registerLastName2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.secondLastName.getValue()
            //         is viewModel.secondLastName.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(registerLastName2);
            // localize variables for thread safety
            // viewModel.secondLastName != null
            boolean viewModelSecondLastNameJavaLangObjectNull = false;
            // viewModel.secondLastName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSecondLastName = null;
            // viewModel
            RegisterViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelSecondLastName = viewModel.getSecondLastName();

                viewModelSecondLastNameJavaLangObjectNull = (viewModelSecondLastName) != (null);
                if (viewModelSecondLastNameJavaLangObjectNull) {




                    viewModelSecondLastName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Write-back from registerName into viewModel.name, with the same null guards as the other
     * listeners.
     */
    private InverseBindingListener registerNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.name.getValue()
            //         is viewModel.name.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(registerName);
            // localize variables for thread safety
            // viewModel.name != null
            boolean viewModelNameJavaLangObjectNull = false;
            // viewModel.name
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelName = null;
            // viewModel
            RegisterViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelName = viewModel.getName();

                viewModelNameJavaLangObjectNull = (viewModelName) != (null);
                if (viewModelNameJavaLangObjectNull) {




                    viewModelName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Write-back from registerPassword into viewModel.password. The text passes unchanged from the
     * view into the LiveData.
     */
    private InverseBindingListener registerPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.getValue()
            //         is viewModel.password.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(registerPassword);
            // localize variables for thread safety
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel
            RegisterViewModel viewModel = mViewModel;
            // viewModel.password
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPassword = viewModel.getPassword();

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {




                    viewModelPassword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Collects 24 view slots from the inflated root: the bound views in slots 0 to 10 and the
     * id-only views listed in sViewsWithIds in slots 11 to 23. The array is then handed to the
     * private constructor.
     */
    public FragmentRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the count of observed local fields. It matches ids 0 to 8 in onFieldChange and
        // updateLiveDataRegistration. The array slots below must follow the parent constructor's
        // parameter order.
        super(bindingComponent, root, 9
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ProgressBar) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (android.widget.Spinner) bindings[18]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the tags by which mapBindings located these bound views, so the views keep no
        // leftover binding tags.
        this.btnCreate.setTag(null);
        this.cardNumber.setTag(null);
        // Slot 0 is the root NestedScrollView, which this class keeps in its own private field.
        this.boundScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.boundScrollView.setTag(null);
        this.progressBar.setTag(null);
        this.registerBirthday.setTag(null);
        this.registerEmail.setTag(null);
        this.registerEmail2.setTag(null);
        this.registerLastName.setTag(null);
        this.registerLastName2.setTag(null);
        this.registerName.setTag(null);
        this.registerPassword.setTag(null);
        // Tags the root view with this binding so the binding can later be retrieved from the
        // view.
        setRootTag(root);
        // listeners
        mCallback2 = new mx.com.ixlefen.tdu.generated.callback.OnClickListener(this, 1);
        // Sets only the full-rebind bit and schedules a pass. That pass reads every value and
        // attaches every listener, including mCallback2 created just above.
        invalidateAll();
    }

    /**
     * Assigns 0x400 rather than OR-ing it in, which also replaces the all-ones start value of
     * mDirtyFlags. One bit is enough because every mask tested in executeBindings contains 0x400.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit waits for executeBindings, which clears all of them at once.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the viewModel variable id is accepted. Any other id returns false and changes nothing.
     * A value of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (mx.com.ixlefen.tdu.BR.viewModel == variableId) {
            setViewModel((mx.com.ixlefen.tdu.ui.register.RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x200 is in every read mask. The next pass therefore re-reads all nine LiveData from the
     * new model and moves the observers to them, but skips the listener setup under 0x400. Passing
     * null clears every bound text and drops the observers.
     */
    @Override
    public void setViewModel(@Nullable mx.com.ixlefen.tdu.ui.register.RegisterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Tells observers of this binding's own viewModel property about the change before the
        // rebind is scheduled.
        notifyPropertyChanged(mx.com.ixlefen.tdu.BR.viewModel);
        super.requestRebind();
    }

    /**
     * Routes a change by the local id under which updateLiveDataRegistration registered the
     * LiveData. Case n therefore handles id n and sets bit 1<<n. For example, id 6 is networkState
     * and bit 0x40. An id outside 0 to 8 returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBirthday((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelEmail2((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPrimaryLastName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelCardNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                // NetworkState is observed as read-only LiveData. It has no inverse listener,
                // because it only drives the progress bar.
                return onChangeViewModelNetworkState((androidx.lifecycle.LiveData<mx.com.ixlefen.tdu.models.enums.NetworkState>) object, fieldId);
            case 7 :
                return onChangeViewModelSecondLastName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Handles local field 0. Its bit 0x1 selects the birthday read and the registerBirthday
     * setText in executeBindings.
     */
    private boolean onChangeViewModelBirthday(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBirthday, int fieldId) {
        // Only BR._all marks the flag. Returning true makes the base class request a rebind; any
        // other id is ignored.
        if (fieldId == mx.com.ixlefen.tdu.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 1 sets bit 0x2, which the 0x602 masks use to re-read email2 and reset
     * registerEmail2.
     */
    private boolean onChangeViewModelEmail2(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmail2, int fieldId) {
        if (fieldId == mx.com.ixlefen.tdu.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 2 sets bit 0x4, which the 0x604 masks use for primaryLastName and
     * registerLastName.
     */
    private boolean onChangeViewModelPrimaryLastName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPrimaryLastName, int fieldId) {
        if (fieldId == mx.com.ixlefen.tdu.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 3 sets bit 0x8, which the 0x608 masks use for email and registerEmail.
     */
    private boolean onChangeViewModelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmail, int fieldId) {
        if (fieldId == mx.com.ixlefen.tdu.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 4 sets bit 0x10, which the 0x610 masks use for password and registerPassword.
     */
    private boolean onChangeViewModelPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == mx.com.ixlefen.tdu.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 5 sets bit 0x20, which the 0x620 masks use for cardNumber and its view.
     */
    private boolean onChangeViewModelCardNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCardNumber, int fieldId) {
        if (fieldId == mx.com.ixlefen.tdu.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 6 sets bit 0x40, which the 0x640 masks use for networkState and the progress
     * bar.
     */
    private boolean onChangeViewModelNetworkState(androidx.lifecycle.LiveData<mx.com.ixlefen.tdu.models.enums.NetworkState> ViewModelNetworkState, int fieldId) {
        if (fieldId == mx.com.ixlefen.tdu.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 7 sets bit 0x80, which the 0x680 masks use for secondLastName and
     * registerLastName2.
     */
    private boolean onChangeViewModelSecondLastName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSecondLastName, int fieldId) {
        if (fieldId == mx.com.ixlefen.tdu.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 8 sets bit 0x100, which the 0x700 masks use for name and registerName.
     */
    private boolean onChangeViewModelName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == mx.com.ixlefen.tdu.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases: first it reads each dirty LiveData and refreshes its observer, then it
     * writes the read values into the views. Each field's mask is its own bit plus 0x200 and
     * 0x400. For example, an email2 change sets 0x2 and matches only 0x602, so only registerEmail2
     * is re-read and re-set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock. A change arriving during this pass then sets
        // fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelBirthdayGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBirthday = null;
        java.lang.String viewModelEmail2Get = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail2 = null;
        java.lang.String viewModelPrimaryLastNameGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPrimaryLastName = null;
        java.lang.String viewModelEmailGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = null;
        java.lang.String viewModelPasswordGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
        java.lang.String viewModelCardNumberGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCardNumber = null;
        // Reads the view model once, so the whole pass works on a single instance even if
        // setViewModel runs meanwhile.
        mx.com.ixlefen.tdu.ui.register.RegisterViewModel viewModel = mViewModel;
        mx.com.ixlefen.tdu.models.enums.NetworkState viewModelNetworkStateValue = null;
        java.lang.String viewModelSecondLastNameGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSecondLastName = null;
        java.lang.String viewModelNameGet = null;
        androidx.lifecycle.LiveData<mx.com.ixlefen.tdu.models.enums.NetworkState> viewModelNetworkState = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelName = null;

        // 0x7ff covers all eleven bits. With none set, every read is skipped and the values stay
        // null.
        if ((dirtyFlags & 0x7ffL) != 0) {


            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.birthday
                        viewModelBirthday = viewModel.getBirthday();
                    }
                    // Observes this LiveData under local id 0 and replaces any earlier
                    // registration. With no view model the argument is null, which removes the
                    // registration, so an old model's birthday no longer sets bit 0x1.
                    updateLiveDataRegistration(0, viewModelBirthday);


                    if (viewModelBirthday != null) {
                        // read viewModel.birthday.getValue()
                        viewModelBirthdayGet = viewModelBirthday.getValue();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.email2
                        viewModelEmail2 = viewModel.getEmail2();
                    }
                    updateLiveDataRegistration(1, viewModelEmail2);


                    if (viewModelEmail2 != null) {
                        // read viewModel.email2.getValue()
                        viewModelEmail2Get = viewModelEmail2.getValue();
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.primaryLastName
                        viewModelPrimaryLastName = viewModel.getPrimaryLastName();
                    }
                    updateLiveDataRegistration(2, viewModelPrimaryLastName);


                    if (viewModelPrimaryLastName != null) {
                        // read viewModel.primaryLastName.getValue()
                        viewModelPrimaryLastNameGet = viewModelPrimaryLastName.getValue();
                    }
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.email
                        viewModelEmail = viewModel.getEmail();
                    }
                    updateLiveDataRegistration(3, viewModelEmail);


                    if (viewModelEmail != null) {
                        // read viewModel.email.getValue()
                        viewModelEmailGet = viewModelEmail.getValue();
                    }
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.getPassword();
                    }
                    updateLiveDataRegistration(4, viewModelPassword);


                    if (viewModelPassword != null) {
                        // read viewModel.password.getValue()
                        viewModelPasswordGet = viewModelPassword.getValue();
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cardNumber
                        viewModelCardNumber = viewModel.getCardNumber();
                    }
                    updateLiveDataRegistration(5, viewModelCardNumber);


                    if (viewModelCardNumber != null) {
                        // read viewModel.cardNumber.getValue()
                        viewModelCardNumberGet = viewModelCardNumber.getValue();
                    }
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.networkState
                        viewModelNetworkState = viewModel.getNetworkState();
                    }
                    // Only the current value is kept. It goes to toggleProgressBar below, and it
                    // can be null when there is no view model or no value yet.
                    updateLiveDataRegistration(6, viewModelNetworkState);


                    if (viewModelNetworkState != null) {
                        // read viewModel.networkState.getValue()
                        viewModelNetworkStateValue = viewModelNetworkState.getValue();
                    }
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.secondLastName
                        viewModelSecondLastName = viewModel.getSecondLastName();
                    }
                    updateLiveDataRegistration(7, viewModelSecondLastName);


                    if (viewModelSecondLastName != null) {
                        // read viewModel.secondLastName.getValue()
                        viewModelSecondLastNameGet = viewModelSecondLastName.getValue();
                    }
            }
            if ((dirtyFlags & 0x700L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.getName();
                    }
                    updateLiveDataRegistration(8, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.name.getValue()
                        viewModelNameGet = viewModelName.getValue();
                    }
            }
        }
        // Listeners are attached only on a full rebind, which the constructor triggers. A later
        // setViewModel does not reattach them, and they read mViewModel at the moment of each
        // edit.
        if ((dirtyFlags & 0x400L) != 0) {

            this.btnCreate.setOnClickListener(mCallback2);
            // The last argument makes every text change call the inverse listener. That listener
            // updates the LiveData, whose bit then sets the same text back on the next pass. The
            // adapter's setText leaves the view alone when the text is unchanged, which stops this
            // loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cardNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cardNumberandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.registerBirthday, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, registerBirthdayandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.registerEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, registerEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.registerEmail2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, registerEmail2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.registerLastName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, registerLastNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.registerLastName2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, registerLastName2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.registerName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, registerNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.registerPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, registerPasswordandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            // A null card number, including when there is no view model, is passed straight to
            // setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardNumber, viewModelCardNumberGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            // toggleProgressBar decides the progress bar's display from the NetworkState value,
            // which may be null.
            mx.com.ixlefen.tdu.tools.BindingUtilsKt.toggleProgressBar(this.progressBar, viewModelNetworkStateValue);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.registerBirthday, viewModelBirthdayGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.registerEmail, viewModelEmailGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.registerEmail2, viewModelEmail2Get);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.registerLastName, viewModelPrimaryLastNameGet);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.registerLastName2, viewModelSecondLastNameGet);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.registerName, viewModelNameGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.registerPassword, viewModelPasswordGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        RegisterViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not examined, because the only click listener is the one built with id 1 for
        // btnCreate. A click while no view model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.tryRegister();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.birthday
        flag 1 (0x2L): viewModel.email2
        flag 2 (0x4L): viewModel.primaryLastName
        flag 3 (0x8L): viewModel.email
        flag 4 (0x10L): viewModel.password
        flag 5 (0x20L): viewModel.cardNumber
        flag 6 (0x40L): viewModel.networkState
        flag 7 (0x80L): viewModel.secondLastName
        flag 8 (0x100L): viewModel.name
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
    flag mapping end*/
}
