/*
 * Declares the binding for activity_main: the included app bar's own binding, a
 * BottomNavigationView and a FragmentContainerView, with no bindable variables. inflate and bind
 * obtain the concrete binding through ViewDataBinding for R.layout.activity_main, using
 * DataBindingUtil's default component unless one is passed.
 */
package mx.com.ixlefen.tdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import mx.com.ixlefen.tdu.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * A nested binding, not a view: the app bar's views are reached through it, and its root is the
   * included layout.
   */
  @NonNull
  public final AppbarMainBinding appBarLayout;

  @NonNull
  public final BottomNavigationView bottomNavView;

  /**
   * Holds the container view, not a fragment; any fragment inside it is reached through the
   * fragment manager.
   */
  @NonNull
  public final FragmentContainerView myNavHostFragment;

  /**
   * The three arguments come in the field names' alphabetical order.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppbarMainBinding appBarLayout,
      BottomNavigationView bottomNavView,
      FragmentContainerView myNavHostFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.bottomNavView = bottomNavView;
    this.myNavHostFragment = myNavHostFragment;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and false attach mean the tree comes back with no parent.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_main.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
