/*
 * Binds a view holding one ImageView to a bindable HotDealCategory variable named category.
 * getCategory returns the stored field. setCategory is abstract, so the concrete binding decides
 * how a new category reaches the image. The inflate and bind factories all target
 * R.layout.category_view. The short overloads supply DataBindingUtil.getDefaultComponent() to the
 * deprecated ones, which call inflateInternal or ViewDataBinding.bind.
 */
package mx.com.ixlefen.tdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mx.com.ixlefen.tdu.R;
import mx.com.ixlefen.tdu.models.HotDealCategory;

public abstract class CategoryViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCategory;

  @Bindable
  protected HotDealCategory mCategory;

  /**
   * Only the image is stored here; the superclass takes the component, root and local field count.
   */
  protected CategoryViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCategory = imgCategory;
  }

  /**
   * The implementation is expected to store the value and schedule a rebind, since this class only
   * declares it.
   */
  public abstract void setCategory(@Nullable HotDealCategory category);

  @Nullable
  public HotDealCategory getCategory() {
    return mCategory;
  }

  @NonNull
  public static CategoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; otherwise root only lends layout
    // parameters.
    return ViewDataBinding.<CategoryViewBinding>inflateInternal(inflater, R.layout.category_view, root, attachToRoot, component);
  }

  @NonNull
  public static CategoryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: no parent and attachToRoot false.
    return ViewDataBinding.<CategoryViewBinding>inflateInternal(inflater, R.layout.category_view, null, false, component);
  }

  public static CategoryViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CategoryViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from category_view.
    return (CategoryViewBinding)bind(component, view, R.layout.category_view);
  }
}
