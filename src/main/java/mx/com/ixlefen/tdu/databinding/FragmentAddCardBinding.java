/*
 * Declares the binding for the add-card layout, with two buttons, a card-number input and three
 * text views. It exposes views only and holds no variables. The static inflate overloads inflate
 * R.layout.fragment_add_card, and the bind overloads attach to a view that is already inflated.
 * The variants without a component use DataBindingUtil's default component.
 */
package mx.com.ixlefen.tdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import mx.com.ixlefen.tdu.R;

@SuppressWarnings("unchecked")
public abstract class FragmentAddCardBinding extends ViewDataBinding {
    /**
     * The view fields are final and public; the constructor assigns them once from views the
     * subclass finds.
     */
    @NonNull
    public final AppCompatButton btnCancel;
    @NonNull
    public final AppCompatButton btnSave;
    @NonNull
    public final TextInputEditText cardNumber;
    @NonNull
    public final TextView expiredMessageLabel;
    @NonNull
    public final TextView renewMessageLabel;
    @NonNull
    public final TextView welcomeTitle;

    /**
     * _localFieldCount is passed on unchanged to the base class.
     */
    protected FragmentAddCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton btnCancel
        , AppCompatButton btnSave
        , TextInputEditText cardNumber
        , TextView expiredMessageLabel
        , TextView renewMessageLabel
        , TextView welcomeTitle
    ) {
        // The base class must be initialised before the view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnSave = btnSave;
        this.cardNumber = cardNumber;
        this.expiredMessageLabel = expiredMessageLabel;
        this.renewMessageLabel = renewMessageLabel;
        this.welcomeTitle = welcomeTitle;
    }


    
    @NonNull
    public static FragmentAddCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAddCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout through the given component and returns it as this
        // binding type.
        return ViewDataBinding.<FragmentAddCardBinding>inflateInternal(inflater, R.layout.fragment_add_card, root, attachToRoot, component);
    }
    
    @NonNull
    public static FragmentAddCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAddCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment.
        return ViewDataBinding.<FragmentAddCardBinding>inflateInternal(inflater, R.layout.fragment_add_card, null, false, component);
    }
    
    
    /**
     * Binds an existing view using the default component.
     */
    public static FragmentAddCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentAddCardBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from fragment_add_card.
        return (FragmentAddCardBinding)bind(component, view, R.layout.fragment_add_card);
    }
}
