/*
 * Declares a state row's checkbox and name views, three bindable variables, and the factory
 * methods for the statecell_item layout. The row item, a boxed checked flag and a list listener
 * are set through abstract setters, and the getters return the stored fields. Overloads without a
 * component forward to their deprecated twins with DataBindingUtil.getDefaultComponent(). Every
 * path therefore ends in inflateInternal or ViewDataBinding.bind with statecell_item.
 */
package mx.com.ixlefen.tdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mx.com.ixlefen.tdu.R;
import mx.com.ixlefen.tdu.models.State;
import mx.com.ixlefen.tdu.ui.states.StatesListAdapter;

public abstract class StatecellItemBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox selectState;
    @NonNull
    public final TextView stateName;
    @Bindable
    protected State mItem;
    /**
     * This is a boxed Boolean, so it may be null as well as true or false, and readers of
     * getIsChecked must handle null.
     */
    @Bindable
    protected Boolean mIsChecked;
    @Bindable
    protected StatesListAdapter.StatesListListener mListener;

    /**
     * The two views are stored once here and never reassigned.
     */
    protected StatecellItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CheckBox selectState, TextView stateName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selectState = selectState;
        this.stateName = stateName;
    }

    public abstract void setItem(@Nullable State item);

    @Nullable
    public State getItem() {
        return mItem;
    }

    public abstract void setIsChecked(@Nullable Boolean isChecked);

    @Nullable
    public Boolean getIsChecked() {
        return mIsChecked;
    }

    public abstract void setListener(
        @Nullable StatesListAdapter.StatesListListener listener);

    @Nullable
    public StatesListAdapter.StatesListListener getListener() {
        return mListener;
    }

    @NonNull
    public static StatecellItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static StatecellItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot keep their LayoutInflater meaning: with attachToRoot false, the
        // view is returned unattached and root only supplies layout parameters.
        return ViewDataBinding.<StatecellItemBinding>inflateInternal(inflater, R.layout.statecell_item, root, attachToRoot, component);
    }

    @NonNull
    public static StatecellItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static StatecellItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so the caller must add the returned root view to a container itself.
        return ViewDataBinding.<StatecellItemBinding>inflateInternal(inflater, R.layout.statecell_item, null, false, component);
    }

    public static StatecellItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StatecellItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from statecell_item.
        return (StatecellItemBinding)bind(component, view, R.layout.statecell_item);
    }
}
