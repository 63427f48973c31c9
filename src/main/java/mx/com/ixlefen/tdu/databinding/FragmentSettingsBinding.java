/*
 * Declares the typed holder for the settings layout: three lists, a progress bar and a bindable
 * settings view model. Static factories either inflate fragment_settings or bind an existing view.
 * The concrete subclass resolves the views and passes them in through the constructor.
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
import mx.com.ixlefen.tdu.ui.settings.SettingsViewModel;

public abstract class FragmentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView cardsList;

  @NonNull
  public final RecyclerView contactList;

  @NonNull
  public final RecyclerView profileList;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Read by getViewModel; it stays null until the subclass's setViewModel stores a model.
   */
  @Bindable
  protected SettingsViewModel mViewModel;

  /**
   * The three RecyclerViews share a type, so swapping arguments compiles and silently exchanges
   * the lists.
   */
  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView cardsList, RecyclerView contactList, RecyclerView profileList,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardsList = cardsList;
    this.contactList = contactList;
    this.profileList = profileList;
    this.progressBar = progressBar;
  }

  public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

  @Nullable
  public SettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation ends here or in the two-argument variant, always with R.layout.fragment_settings.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attachment, so the caller adds the returned root view to a hierarchy.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
  }

  public static FragmentSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from fragment_settings; the cast relies on that.
    return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
  }
}
