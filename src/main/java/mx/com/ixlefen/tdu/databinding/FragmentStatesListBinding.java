/*
 * Declares the typed holder for the states list layout: a progress bar, a RecyclerView and a
 * bindable states view model. Static factories either inflate fragment_states_list or bind an
 * existing view. The concrete subclass supplies the views through the constructor and implements
 * setViewModel.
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
import mx.com.ixlefen.tdu.ui.states.StatesListViewModel;

public abstract class FragmentStatesListBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView statesList;

  /**
   * Read by getViewModel; it stays null until setViewModel stores a model.
   */
  @Bindable
  protected StatesListViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of fields the subclass observes.
   */
  protected FragmentStatesListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, RecyclerView statesList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.statesList = statesList;
  }

  public abstract void setViewModel(@Nullable StatesListViewModel viewModel);

  @Nullable
  public StatesListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentStatesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStatesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path reaches inflateInternal with R.layout.fragment_states_list, using the
    // default component when none is given.
    return ViewDataBinding.<FragmentStatesListBinding>inflateInternal(inflater, R.layout.fragment_states_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStatesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStatesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attachment leave the root view detached for the caller to add.
    return ViewDataBinding.<FragmentStatesListBinding>inflateInternal(inflater, R.layout.fragment_states_list, null, false, component);
  }

  public static FragmentStatesListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStatesListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_states_list.
    return (FragmentStatesListBinding)bind(component, view, R.layout.fragment_states_list);
  }
}
