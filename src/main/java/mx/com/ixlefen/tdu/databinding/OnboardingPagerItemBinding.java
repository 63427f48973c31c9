/*
 * Declares the onboarding page binding, which holds one ImageView and one bindable Uri. The
 * generated subclass implements setItem and the binding pass. The static inflate and bind
 * overloads all use the onboarding_pager_item layout, with the default DataBindingComponent unless
 * one is passed.
 */
package mx.com.ixlefen.tdu.databinding;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class OnboardingPagerItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgOnboarding;
    /**
     * Written by the subclass setter, and getItem returns it exactly as stored, including null.
     */
    @Bindable
    protected Uri mItem;

    /**
     * _localFieldCount is forwarded to ViewDataBinding; the subclass passes 0 because the page
     * observes no fields.
     */
    protected OnboardingPagerItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView imgOnboarding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgOnboarding = imgOnboarding;
    }

    public abstract void setItem(@Nullable Uri Item);

    @Nullable
    public Uri getItem() {
        return mItem;
    }

    /**
     * attachToRoot follows LayoutInflater: when it is true, the inflated view is added to root.
     */
    @NonNull
    public static OnboardingPagerItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OnboardingPagerItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<OnboardingPagerItemBinding>inflateInternal(inflater, mx.com.ixlefen.tdu.R.layout.onboarding_pager_item, root, attachToRoot, component);
    }
    /**
     * With no parent, the inflated page is neither attached nor given layout params from a
     * container.
     */
    @NonNull
    public static OnboardingPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OnboardingPagerItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<OnboardingPagerItemBinding>inflateInternal(inflater, mx.com.ixlefen.tdu.R.layout.onboarding_pager_item, null, false, component);
    }
    /**
     * Binds a view already inflated from onboarding_pager_item, using the default component.
     */
    @NonNull
    public static OnboardingPagerItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OnboardingPagerItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (OnboardingPagerItemBinding)bind(component, view, mx.com.ixlefen.tdu.R.layout.onboarding_pager_item);
    }
}
