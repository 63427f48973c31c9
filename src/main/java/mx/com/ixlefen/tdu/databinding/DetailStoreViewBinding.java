/*
 * Declares the typed handle for the store detail layout. It exposes the promotion text, store logo
 * and webpage text views, plus detail and listener variables whose setters a subclass supplies.
 * Its static inflate and bind methods all target detail_store_view. The shorter overloads fill in
 * DataBindingUtil's default component, while the deprecated ones accept an explicit component.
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

public abstract class DetailStoreViewBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.TextView promotion;
  @NonNull
  public final android.widget.ImageView storeLogo;
  @NonNull
  public final android.widget.TextView webpage;
  /**
   * Written through the abstract setters, which schedule a rebind; the getters return the last
   * stored value, which may be null.
   */
  @Bindable
  protected mx.com.ixlefen.tdu.models.BenefitDetailCell mDetail;
  @Bindable
  protected mx.com.ixlefen.tdu.listeners.BenefitDetailListener mListener;
  /**
   * The view arguments arrive already cast from the bindings array and are kept in final fields,
   * so they never change after construction.
   */
  protected DetailStoreViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView promotion, android.widget.ImageView storeLogo,
      android.widget.TextView webpage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.promotion = promotion;
    this.storeLogo = storeLogo;
    this.webpage = webpage;
  }
  public abstract void setDetail(@Nullable mx.com.ixlefen.tdu.models.BenefitDetailCell Detail);
  @Nullable
  public mx.com.ixlefen.tdu.models.BenefitDetailCell getDetail() {
    return mDetail;
  }
  public abstract void setListener(@Nullable mx.com.ixlefen.tdu.listeners.BenefitDetailListener Listener);
  @Nullable
  public mx.com.ixlefen.tdu.listeners.BenefitDetailListener getListener() {
    return mListener;
  }
  @NonNull
  public static DetailStoreViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static DetailStoreViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The row is added to root only when attachToRoot is true; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<DetailStoreViewBinding>inflateInternal(inflater, R.layout.detail_store_view, root, attachToRoot, component);
  }
  @NonNull
  public static DetailStoreViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static DetailStoreViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so the caller is responsible for placing the returned root view.
    return ViewDataBinding.<DetailStoreViewBinding>inflateInternal(inflater, R.layout.detail_store_view, null, false, component);
  }
  public static DetailStoreViewBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static DetailStoreViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view; the cast expects that view to come from the detail_store_view
    // layout.
    return (DetailStoreViewBinding)bind(component, view, R.layout.detail_store_view);
  }
}
