/*
 * Declares the typed handle to the permission_view layout. It holds three public view fields, a
 * settings button and two text views, which are set once through the protected constructor. Static
 * factories either inflate R.layout.permission_view or wrap a view that is already inflated. Each
 * short factory forwards to its component-taking twin with DataBindingUtil.getDefaultComponent(),
 * so every path ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same
 * layout id.
 */
package mx.com.ixlefen.tdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mx.com.ixlefen.tdu.R;

public abstract class PermissionViewBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSettings;

  @NonNull
  public final TextView permissionMessage;

  @NonNull
  public final TextView permissionTitle;

  /**
   * Subclasses pass in the views already located in the inflated tree; the fields are final, so
   * they stay fixed for the life of the binding.
   */
  protected PermissionViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSettings, TextView permissionMessage, TextView permissionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSettings = btnSettings;
    this.permissionMessage = permissionMessage;
    this.permissionTitle = permissionTitle;
  }

  @NonNull
  public static PermissionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PermissionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters, as with LayoutInflater.
    return ViewDataBinding.<PermissionViewBinding>inflateInternal(inflater, R.layout.permission_view, root, attachToRoot, component);
  }

  @NonNull
  public static PermissionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PermissionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false creates the view detached and without parent layout parameters.
    return ViewDataBinding.<PermissionViewBinding>inflateInternal(inflater, R.layout.permission_view, null, false, component);
  }

  public static PermissionViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PermissionViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks which binding is built for view, so view should be the root of an
    // inflated permission_view before the cast.
    return (PermissionViewBinding)bind(component, view, R.layout.permission_view);
  }
}
