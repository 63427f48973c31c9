/*
 * Declares the binding for the search list screen. It exposes three views of fragment_search_list
 * as final fields and holds a bindable SearchListViewModel that a subclass applies through
 * setViewModel. The static inflate and bind overloads all resolve to that same layout id. The
 * overloads without a component pass DataBindingUtil's default component.
 */
package mx.com.ixlefen.tdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import mx.com.ixlefen.tdu.ui.search.SearchListViewModel;

public abstract class FragmentSearchListBinding extends ViewDataBinding {

    public final RecyclerView benefitsList;


    public final ProgressBar progressBar;

    public final SearchView searchView;

    /**
     * getViewModel returns this field as it is. It starts as null.
     */
    @Bindable
    protected SearchListViewModel mViewModel;

    /**
     * _localFieldCount is passed through to ViewDataBinding as the number of observed fields the
     * subclass tracks.
     */
    protected FragmentSearchListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView benefitsList, ProgressBar progressBar, SearchView searchView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.benefitsList = benefitsList;
        this.progressBar = progressBar;
        this.searchView = searchView;
    }

    public abstract void setViewModel(SearchListViewModel viewModel);

    public SearchListViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentSearchListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSearchListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((FragmentSearchListBinding) androidx.databinding.ViewDataBinding.<FragmentSearchListBinding>inflateInternal(inflater, mx.com.ixlefen.tdu.R.layout.fragment_search_list, root, attachToRoot, component));
    }

    @NonNull
    public static FragmentSearchListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSearchListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root view itself.
        return ((FragmentSearchListBinding) androidx.databinding.ViewDataBinding.<FragmentSearchListBinding>inflateInternal(inflater, mx.com.ixlefen.tdu.R.layout.fragment_search_list, null, false, component));
    }

    public static FragmentSearchListBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSearchListBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root of fragment_search_list, the layout id passed here.
        return (FragmentSearchListBinding)bind(component, view, mx.com.ixlefen.tdu.R.layout.fragment_search_list);
    }
}
