/*
 * Declares the typed handle for one dialog code page layout. It exposes a code image and its
 * container, plus a code type and a code string whose setters a subclass supplies. Static inflate
 * and bind methods target dialog_code_redem_item. They use DataBindingUtil's default component
 * unless a deprecated overload passes one.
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

public abstract class DialogCodeRedemItemBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imgCode;
  @NonNull
  public final android.widget.LinearLayout linearLayout;
  /**
   * Both variables change only through the abstract setters; the getters return the last stored
   * value, which may be null.
   */
  @Bindable
  protected mx.com.ixlefen.tdu.models.enums.TypeCode mType;
  @Bindable
  protected String mCode;
  /**
   * Stores the two captured views in final fields, so they hold for the binding's lifetime.
   */
  protected DialogCodeRedemItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imgCode, android.widget.LinearLayout linearLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCode = imgCode;
    this.linearLayout = linearLayout;
  }
  public abstract void setType(@Nullable mx.com.ixlefen.tdu.models.enums.TypeCode Type);
  @Nullable
  public mx.com.ixlefen.tdu.models.enums.TypeCode getType() {
    return mType;
  }
  public abstract void setCode(@Nullable String Code);
  @Nullable
  public String getCode() {
    return mCode;
  }
  @NonNull
  public static DialogCodeRedemItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static DialogCodeRedemItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The page root is added to root only when attachToRoot is true; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<DialogCodeRedemItemBinding>inflateInternal(inflater, R.layout.dialog_code_redem_item, root, attachToRoot, component);
  }
  @NonNull
  public static DialogCodeRedemItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static DialogCodeRedemItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the returned view.
    return ViewDataBinding.<DialogCodeRedemItemBinding>inflateInternal(inflater, R.layout.dialog_code_redem_item, null, false, component);
  }
  public static DialogCodeRedemItemBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static DialogCodeRedemItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to come from the dialog_code_redem_item layout.
    return (DialogCodeRedemItemBinding)bind(component, view, R.layout.dialog_code_redem_item);
  }
}
