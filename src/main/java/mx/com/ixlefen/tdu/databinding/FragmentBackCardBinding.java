/*
 * Declares the binding for the card-back layout: four text views, two image views and a
 * RelativeLayout. It exposes the views only and holds no variables. The static inflate overloads
 * inflate R.layout.fragment_back_card, and the bind overloads attach to a view that is already
 * inflated. The variants without a component use DataBindingUtil's default component.
 */
package mx.com.ixlefen.tdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mx.com.ixlefen.tdu.R;

@SuppressWarnings("unchecked")
public abstract class FragmentBackCardBinding extends ViewDataBinding {
    /**
     * The view fields are final and public; the constructor assigns them once from views the
     * subclass finds.
     */
    @NonNull
    public final TextView cardLegal;
    @NonNull
    public final TextView cardPromotion;
    @NonNull
    public final TextView cardStoreName;
    @NonNull
    public final TextView cardTerms;
    @NonNull
    public final ImageView imgCardDetailBack;
    @NonNull
    public final ImageView imgCardNumberCode;
    @NonNull
    public final RelativeLayout layoutBackDetail;

    /**
     * The constructor takes the seven views in alphabetical order of their field names, not in
     * their order in the layout.
     */
    protected FragmentBackCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView cardLegal
        , TextView cardPromotion
        , TextView cardStoreName
        , TextView cardTerms
        , ImageView imgCardDetailBack
        , ImageView imgCardNumberCode
        , RelativeLayout layoutBackDetail
    ) {
        // The base class must be initialised before the view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardLegal = cardLegal;
        this.cardPromotion = cardPromotion;
        this.cardStoreName = cardStoreName;
        this.cardTerms = cardTerms;
        this.imgCardDetailBack = imgCardDetailBack;
        this.imgCardNumberCode = imgCardNumberCode;
        this.layoutBackDetail = layoutBackDetail;
    }


    
    @NonNull
    public static FragmentBackCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBackCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout through the given component and returns it as this
        // binding type.
        return ViewDataBinding.<FragmentBackCardBinding>inflateInternal(inflater, R.layout.fragment_back_card, root, attachToRoot, component);
    }
    
    @NonNull
    public static FragmentBackCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBackCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment.
        return ViewDataBinding.<FragmentBackCardBinding>inflateInternal(inflater, R.layout.fragment_back_card, null, false, component);
    }
    
    
    /**
     * Binds an existing view using the default component.
     */
    public static FragmentBackCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentBackCardBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from fragment_back_card.
        return (FragmentBackCardBinding)bind(component, view, R.layout.fragment_back_card);
    }
}
