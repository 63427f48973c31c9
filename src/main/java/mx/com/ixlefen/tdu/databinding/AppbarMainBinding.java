/*
 * Declares the app bar layout's three views, an AppBarLayout, a header ImageView and a Toolbar. It
 * also provides the factories that inflate or bind R.layout.appbar_main. The inflate overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to versions that call
 * inflateInternal with the layout id. bind casts the ViewDataBinding returned for an existing
 * view.
 */
package mx.com.ixlefen.tdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import mx.com.ixlefen.tdu.R;

public abstract class AppbarMainBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView headerAppBar;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The superclass receives the binding component, root and local field count; the three views are
   * only stored.
   */
  protected AppbarMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout,
      ImageView headerAppBar,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.headerAppBar = headerAppBar;
    this.toolbar = toolbar;
  }

  @NonNull
  public static AppbarMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppbarMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the two-argument form, both fixed to
    // R.layout.appbar_main.
    return ViewDataBinding.<AppbarMainBinding>inflateInternal(inflater, R.layout.appbar_main, root, attachToRoot, component);
  }

  @NonNull
  public static AppbarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppbarMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated view is detached and attachToRoot is false.
    return ViewDataBinding.<AppbarMainBinding>inflateInternal(inflater, R.layout.appbar_main, null, false, component);
  }

  @NonNull
  public static AppbarMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppbarMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from appbar_main.
    return (AppbarMainBinding)bind(component, view, R.layout.appbar_main);
  }
}
