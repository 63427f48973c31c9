/*
 * Abstract binding for the front-card layout. It exposes six views as final public fields and
 * declares no bindable variable, so callers fill those views directly. Every inflate and bind
 * factory resolves through inflateInternal or bind with fragment_front_card, and the
 * non-deprecated overloads supply DataBindingUtil.getDefaultComponent() as the component.
 */
package mx.com.ixlefen.tdu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import mx.com.ixlefen.tdu.R;

public abstract class FragmentFrontCardBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView cardHolderName;
    @NonNull
    public final android.widget.TextView cardNumber;
    @NonNull
    public final android.widget.TextView cardPrefix;
    @NonNull
    public final android.widget.TextView cardValidity;
    @NonNull
    public final android.widget.ImageView imgCardDetail;
    @NonNull
    public final android.widget.RelativeLayout layoutFrontDetail;

    /**
     * The views are located by the subclass and passed in. _localFieldCount is the number of
     * observable slots that subclass uses.
     */
    protected FragmentFrontCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView cardHolderName
        , android.widget.TextView cardNumber
        , android.widget.TextView cardPrefix
        , android.widget.TextView cardValidity
        , android.widget.ImageView imgCardDetail
        , android.widget.RelativeLayout layoutFrontDetail
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardHolderName = cardHolderName;
        this.cardNumber = cardNumber;
        this.cardPrefix = cardPrefix;
        this.cardValidity = cardValidity;
        this.imgCardDetail = imgCardDetail;
        this.layoutFrontDetail = layoutFrontDetail;
    }
    /**
     * With a non-null root and attachToRoot false, root is used only for layout parameters.
     */
    @NonNull
    public static FragmentFrontCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentFrontCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentFrontCardBinding>inflateInternal(inflater, R.layout.fragment_front_card, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentFrontCardBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so the caller is responsible for attaching the root view.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentFrontCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentFrontCardBinding>inflateInternal(inflater, R.layout.fragment_front_card, null, false, component);
    }
    @NonNull
    public static FragmentFrontCardBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentFrontCardBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (FragmentFrontCardBinding)bind(component, view, R.layout.fragment_front_card);
    }
}
