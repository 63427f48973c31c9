/*
 * Declares the binding for activity_digital_card: eleven final view references, among them a
 * ViewPager2 pagerCard with a CircleIndicator3, three RelativeLayouts, a progress bar and the
 * buttons, plus a bindable DigitalCardViewModel. The concrete subclass decides what setViewModel
 * does. The static inflate and bind methods reach it through ViewDataBinding for
 * R.layout.activity_digital_card, using DataBindingUtil's default component unless one is passed.
 */
package mx.com.ixlefen.tdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import me.relex.circleindicator.CircleIndicator3;

import mx.com.ixlefen.tdu.R;
import mx.com.ixlefen.tdu.ui.digitalcard.DigitalCardViewModel;

@SuppressWarnings("unchecked")
public abstract class ActivityDigitalCardBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnBarcode;
    @NonNull
    public final ImageView btnClose;
    @NonNull
    public final ImageView cardStoreLogo;
    @NonNull
    public final ImageView cardTDULogo;
    @NonNull
    public final CircleIndicator3 cicleIndicator;
    @NonNull
    public final LinearLayout layoutButtons;
    @NonNull
    public final RelativeLayout layoutCard;
    /**
     * The layout's root view, held in slot 0 by the subclass.
     */
    @NonNull
    public final RelativeLayout layoutDigitalCard;
    @NonNull
    public final RelativeLayout layoutPleca;
    @NonNull
    public final ViewPager2 pagerCard;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * Returned by getViewModel; holds whatever setViewModel last stored and starts null.
     */
    @Bindable
    protected DigitalCardViewModel mViewModel;

    /**
     * Arguments follow the field names alphabetically, not the views' positions in the layout; the
     * subclass supplies each one from its own slot.
     */
    protected ActivityDigitalCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView btnBarcode
        , ImageView btnClose
        , ImageView cardStoreLogo
        , ImageView cardTDULogo
        , CircleIndicator3 cicleIndicator
        , LinearLayout layoutButtons
        , RelativeLayout layoutCard
        , RelativeLayout layoutDigitalCard
        , RelativeLayout layoutPleca
        , ViewPager2 pagerCard
        , ProgressBar progressBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBarcode = btnBarcode;
        this.btnClose = btnClose;
        this.cardStoreLogo = cardStoreLogo;
        this.cardTDULogo = cardTDULogo;
        this.cicleIndicator = cicleIndicator;
        this.layoutButtons = layoutButtons;
        this.layoutCard = layoutCard;
        this.layoutDigitalCard = layoutDigitalCard;
        this.layoutPleca = layoutPleca;
        this.pagerCard = pagerCard;
        this.progressBar = progressBar;
    }

    /**
     * Abstract so the concrete binding decides how a new view model reaches the views.
     */
    public abstract void setViewModel(@Nullable DigitalCardViewModel ViewModel);

    @Nullable
    public DigitalCardViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses DataBindingUtil's default component; when attachToRoot is false, root only lends layout
     * parameters.
     */
    @NonNull
    public static ActivityDigitalCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDigitalCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityDigitalCardBinding>inflateInternal(inflater, R.layout.activity_digital_card, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityDigitalCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDigitalCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root and false attach mean the returned tree has no parent.
        return ViewDataBinding.<ActivityDigitalCardBinding>inflateInternal(inflater, R.layout.activity_digital_card, null, false, component);
    }
    /**
     * Wraps an existing activity_digital_card view tree; the cast in the overload below assumes
     * that layout id produces this type.
     */
    public static ActivityDigitalCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityDigitalCardBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityDigitalCardBinding)bind(component, view, R.layout.activity_digital_card);
    }
}
