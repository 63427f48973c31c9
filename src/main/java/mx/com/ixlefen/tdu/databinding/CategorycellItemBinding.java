/*
 * Declares the typed handle for the category cell layout: a container view, the included category
 * view binding, and detail and listener variables whose setters a subclass supplies. The static
 * inflate and bind methods all resolve to the categorycell_item layout. The shorter forms fill in
 * DataBindingUtil's default component, and the deprecated ones take one explicitly.
 */
package mx.com.ixlefen.tdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import mx.com.ixlefen.tdu.R;

public abstract class CategorycellItemBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout categoryContainer;
  @NonNull
  public final mx.com.ixlefen.tdu.databinding.CategoryViewBinding categoryInclude;
  /**
   * Both variables change only through the abstract setters, which also schedule a rebind; the
   * getters return the last stored value, possibly null.
   */
  @Bindable
  protected mx.com.ixlefen.tdu.models.BenefitDetailCell mDetail;
  @Bindable
  protected mx.com.ixlefen.tdu.listeners.BenefitsListListener mListener;
  protected CategorycellItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout categoryContainer,
      mx.com.ixlefen.tdu.databinding.CategoryViewBinding categoryInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryContainer = categoryContainer;
    this.categoryInclude = categoryInclude;
  }
  public abstract void setDetail(@Nullable mx.com.ixlefen.tdu.models.BenefitDetailCell Detail);
  @Nullable
  public mx.com.ixlefen.tdu.models.BenefitDetailCell getDetail() {
    return mDetail;
  }
  public abstract void setListener(@Nullable mx.com.ixlefen.tdu.listeners.BenefitsListListener Listener);
  @Nullable
  public mx.com.ixlefen.tdu.listeners.BenefitsListListener getListener() {
    return mListener;
  }
  @NonNull
  public static CategorycellItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static CategorycellItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The row is added to root only when attachToRoot is true; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<CategorycellItemBinding>inflateInternal(inflater, R.layout.categorycell_item, root, attachToRoot, component);
  }
  @NonNull
  public static CategorycellItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static CategorycellItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must place the returned root
    // view itself.
    return ViewDataBinding.<CategorycellItemBinding>inflateInternal(inflater, R.layout.categorycell_item, null, false, component);
  }
  public static CategorycellItemBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static CategorycellItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view; the cast expects that view to come from the
    // categorycell_item layout.
    return (CategorycellItemBinding)bind(component, view, R.layout.categorycell_item);
  }
}
