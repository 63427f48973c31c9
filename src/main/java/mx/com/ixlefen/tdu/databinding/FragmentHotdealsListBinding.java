/*
 * Abstract binding for the hot deals list layout, exposing its RecyclerView, its ProgressBar and a
 * bindable view model. The static inflate and bind methods go through ViewDataBinding, which
 * creates the concrete subclass for R.layout.fragment_hotdeals_list. The overloads without a
 * component fill in DataBindingUtil's default component and then call the deprecated overloads
 * that take one.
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
import mx.com.ixlefen.tdu.ui.hotdeals.HotdealsListViewModel;

public abstract class FragmentHotdealsListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView benefitsList;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Read by the subclass during each binding pass; it stays null until setViewModel is called.
   */
  @Bindable
  protected HotdealsListViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots the subclass may register.
   */
  protected FragmentHotdealsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView benefitsList, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.benefitsList = benefitsList;
    this.progressBar = progressBar;
  }

  /**
   * Implementations store the model, flag it as dirty and request a rebind, so the views follow
   * the new model.
   */
  public abstract void setViewModel(@Nullable HotdealsListViewModel viewModel);

  @Nullable
  public HotdealsListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHotdealsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so any custom binding adapters come from the app-wide
    // setting.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHotdealsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return ViewDataBinding.<FragmentHotdealsListBinding>inflateInternal(inflater, R.layout.fragment_hotdeals_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHotdealsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHotdealsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<FragmentHotdealsListBinding>inflateInternal(inflater, R.layout.fragment_hotdeals_list, null, false, component);
  }

  public static FragmentHotdealsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHotdealsListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so the cast holds only when view is the root of
    // fragment_hotdeals_list.
    return (FragmentHotdealsListBinding)bind(component, view, R.layout.fragment_hotdeals_list);
  }
}
