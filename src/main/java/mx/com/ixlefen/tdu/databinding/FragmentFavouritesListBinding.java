/*
 * Abstract binding for the favourites list layout. It exposes four of its views as final public
 * fields and holds the bindable FavouritesListViewModel that the concrete subclass writes and
 * binds. The inflate and bind factories all funnel into inflateInternal or bind with the
 * fragment_favourites_list layout. The non-deprecated overloads supply
 * DataBindingUtil.getDefaultComponent() as the component.
 */
package mx.com.ixlefen.tdu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import mx.com.ixlefen.tdu.R;

public abstract class FragmentFavouritesListBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView benefitsList;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout llayoutGirosPager;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.TextView title;
    /**
     * Written by the subclass's setViewModel. getViewModel simply returns it.
     */
    @Bindable
    protected mx.com.ixlefen.tdu.ui.favourites.FavouritesListViewModel mViewModel;

    /**
     * The subclass locates each view and passes it in, along with the count of observable slots it
     * tracks.
     */
    protected FragmentFavouritesListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView benefitsList
        , androidx.constraintlayout.widget.ConstraintLayout llayoutGirosPager
        , android.widget.ProgressBar progressBar
        , android.widget.TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.benefitsList = benefitsList;
        this.llayoutGirosPager = llayoutGirosPager;
        this.progressBar = progressBar;
        this.title = title;
    }
    /**
     * The implementation is expected to store the model, mark it dirty and request a rebind.
     */
    public abstract void setViewModel(@Nullable mx.com.ixlefen.tdu.ui.favourites.FavouritesListViewModel ViewModel);
    @Nullable
    public mx.com.ixlefen.tdu.ui.favourites.FavouritesListViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * If root is given and attachToRoot is false, root supplies only layout parameters and the
     * view is left unattached.
     */
    @NonNull
    public static FragmentFavouritesListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentFavouritesListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentFavouritesListBinding>inflateInternal(inflater, R.layout.fragment_favourites_list, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentFavouritesListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // No parent is given, so the caller must attach the returned root view.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentFavouritesListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentFavouritesListBinding>inflateInternal(inflater, R.layout.fragment_favourites_list, null, false, component);
    }
    @NonNull
    public static FragmentFavouritesListBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentFavouritesListBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (FragmentFavouritesListBinding)bind(component, view, R.layout.fragment_favourites_list);
    }
}
