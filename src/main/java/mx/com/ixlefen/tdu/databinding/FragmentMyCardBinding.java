/*
 * Abstract binding for the my card layout. It holds plain views and two nested bindings: one for
 * the included card front layout and one for the permission view. The static inflate and bind
 * overloads fill in the default binding component when none is given and build the layout through
 * ViewDataBinding for R.layout.fragment_my_card. A concrete subclass must supply the resolved
 * views and nested bindings and implement setViewModel.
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
import androidx.recyclerview.widget.RecyclerView;

import mx.com.ixlefen.tdu.R;
import mx.com.ixlefen.tdu.ui.mycard.MyCardViewModel;

@SuppressWarnings("unchecked")
public abstract class FragmentMyCardBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView benefitsList;
    /**
     * A nested binding for the included front card layout; its text and image views are reached
     * through it, not through fields here.
     */
    @NonNull
    public final FragmentFrontCardBinding cardInclude;
    @NonNull
    public final ImageView cardTDULogo;
    /**
     * A nested binding for the included permission view, separate from the plain layoutPermission
     * container.
     */
    @NonNull
    public final PermissionViewBinding includePermission;
    @NonNull
    public final RelativeLayout layoutBenefits;
    @NonNull
    public final RelativeLayout layoutCard;
    @NonNull
    public final LinearLayout layoutPermission;
    @NonNull
    public final RelativeLayout layoutPleca;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * Null until setViewModel is called; the getter returns it as it is.
     */
    @Bindable
    protected MyCardViewModel mViewModel;

    /**
     * Nested bindings are passed in already built, next to the plain views, and all of them are
     * stored unchanged.
     */
    protected FragmentMyCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView benefitsList
        , FragmentFrontCardBinding cardInclude
        , ImageView cardTDULogo
        , PermissionViewBinding includePermission
        , RelativeLayout layoutBenefits
        , RelativeLayout layoutCard
        , LinearLayout layoutPermission
        , RelativeLayout layoutPleca
        , ProgressBar progressBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.benefitsList = benefitsList;
        this.cardInclude = cardInclude;
        this.cardTDULogo = cardTDULogo;
        this.includePermission = includePermission;
        this.layoutBenefits = layoutBenefits;
        this.layoutCard = layoutCard;
        this.layoutPermission = layoutPermission;
        this.layoutPleca = layoutPleca;
        this.progressBar = progressBar;
    }

    /**
     * Implementations store the model and request a rebind.
     */
    public abstract void setViewModel(@Nullable MyCardViewModel ViewModel);

    @Nullable
    public MyCardViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentMyCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMyCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root is used only for layout parameters.
        return ViewDataBinding.<FragmentMyCardBinding>inflateInternal(inflater, R.layout.fragment_my_card, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentMyCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component for a detached inflation.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMyCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false mean the layout is inflated detached.
        return ViewDataBinding.<FragmentMyCardBinding>inflateInternal(inflater, R.layout.fragment_my_card, null, false, component);
    }
    public static FragmentMyCardBinding bind(@NonNull View view) {
        // Binds an existing root view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMyCardBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of fragment_my_card.
        return (FragmentMyCardBinding)bind(component, view, R.layout.fragment_my_card);
    }
}
