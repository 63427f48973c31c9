/*
 * Abstract binding for the directory list layout. It exposes the layout's views as final public
 * fields and holds the bindable DirectoryListViewModel that a concrete subclass binds. Every
 * inflate and bind factory ends in inflateInternal or bind with the fragment_directory_list
 * layout, so the caller receives the binding class registered for that layout. The non-deprecated
 * overloads fill in DataBindingUtil.getDefaultComponent() as the component.
 */
package mx.com.ixlefen.tdu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import mx.com.ixlefen.tdu.R;

public abstract class FragmentDirectoryListBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView benefitsList;
    @NonNull
    public final android.widget.LinearLayout containerSpinner;
    @NonNull
    public final android.widget.Spinner girosSpinner;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout llayoutGirosPager;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    /**
     * Protected so the concrete setter can write it. getViewModel returns it directly and triggers
     * no rebind.
     */
    @Bindable
    protected mx.com.ixlefen.tdu.ui.directory.DirectoryListViewModel mViewModel;

    /**
     * The views arrive already located by the subclass. _localFieldCount is the number of
     * observable slots that subclass watches.
     */
    protected FragmentDirectoryListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView benefitsList
        , android.widget.LinearLayout containerSpinner
        , android.widget.Spinner girosSpinner
        , androidx.constraintlayout.widget.ConstraintLayout llayoutGirosPager
        , android.widget.ProgressBar progressBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.benefitsList = benefitsList;
        this.containerSpinner = containerSpinner;
        this.girosSpinner = girosSpinner;
        this.llayoutGirosPager = llayoutGirosPager;
        this.progressBar = progressBar;
    }
    /**
     * The implementation stores the model and must also mark it dirty and request a rebind, or the
     * views will not update.
     */
    public abstract void setViewModel(@Nullable mx.com.ixlefen.tdu.ui.directory.DirectoryListViewModel ViewModel);
    @Nullable
    public mx.com.ixlefen.tdu.ui.directory.DirectoryListViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * When root is non-null and attachToRoot is false, the inflater uses root only for layout
     * parameters and does not add the view to it.
     */
    @NonNull
    public static FragmentDirectoryListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDirectoryListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentDirectoryListBinding>inflateInternal(inflater, R.layout.fragment_directory_list, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentDirectoryListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller places the root view itself.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDirectoryListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentDirectoryListBinding>inflateInternal(inflater, R.layout.fragment_directory_list, null, false, component);
    }
    @NonNull
    public static FragmentDirectoryListBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDirectoryListBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (FragmentDirectoryListBinding)bind(component, view, R.layout.fragment_directory_list);
    }
}
