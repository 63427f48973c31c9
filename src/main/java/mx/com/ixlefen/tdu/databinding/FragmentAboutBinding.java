/*
 * Declares the binding for the about-fragment layout: it exposes the list and progress bar views
 * and a bindable AboutViewModel. The static inflate and bind overloads resolve
 * R.layout.fragment_about and return the concrete binding. The overloads without a component pass
 * DataBindingUtil's default component. Subclasses supply setViewModel.
 */
package mx.com.ixlefen.tdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import mx.com.ixlefen.tdu.R;
import mx.com.ixlefen.tdu.ui.about.AboutViewModel;

@SuppressWarnings("unchecked")
public abstract class FragmentAboutBinding extends ViewDataBinding {
    /**
     * The view fields are final and are assigned once from views that the subclass finds in the
     * layout.
     */
    @NonNull
    public final RecyclerView aboutList;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * Stored by the subclass's setViewModel and returned by getViewModel; it stays null until it
     * is set.
     */
    @Bindable
    protected AboutViewModel mViewModel;

    /**
     * _localFieldCount is the number of observed fields the subclass tracks, and it is handed to
     * the base class.
     */
    protected FragmentAboutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView aboutList
        , ProgressBar progressBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutList = aboutList;
        this.progressBar = progressBar;
    }

    public abstract void setViewModel(@Nullable AboutViewModel ViewModel);

    @Nullable
    public AboutViewModel getViewModel() {
        return mViewModel;
    }

    
    @NonNull
    public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentAboutBinding>inflateInternal(inflater, R.layout.fragment_about, root, attachToRoot, component);
    }
    
    @NonNull
    public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so the view is not attached and gets
        // no parent layout params.
        return ViewDataBinding.<FragmentAboutBinding>inflateInternal(inflater, R.layout.fragment_about, null, false, component);
    }
    
    
    /**
     * Binds a view that is already inflated. The cast below relies on the view coming from
     * fragment_about.
     */
    public static FragmentAboutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentAboutBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentAboutBinding)bind(component, view, R.layout.fragment_about);
    }
}
