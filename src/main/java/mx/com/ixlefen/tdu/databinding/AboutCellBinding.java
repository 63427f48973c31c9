/*
 * Declares the binding for the about_cell layout: the txtAbout view plus three bindable values, an
 * index, a text item and a click listener, whose setters a concrete subclass implements. The
 * static inflate and bind methods obtain an instance through ViewDataBinding for
 * R.layout.about_cell, and overloads without a component use DataBindingUtil's default one.
 */
package mx.com.ixlefen.tdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.lang.Integer;
import java.lang.String;

import mx.com.ixlefen.tdu.R;
import mx.com.ixlefen.tdu.ui.about.AboutAdapter;

public abstract class AboutCellBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtAbout;

  /**
   * Boxed, so it may be null; the subclass unboxes a null index to 0 when a click reaches the
   * listener.
   */
  @Bindable
  protected Integer mIndex;

  @Bindable
  protected String mItem;

  @Bindable
  protected AboutAdapter.AboutListListener mListener;

  protected AboutCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtAbout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtAbout = txtAbout;
  }

  public abstract void setIndex(@Nullable Integer index);

  @Nullable
  public Integer getIndex() {
    return mIndex;
  }

  public abstract void setItem(@Nullable String item);

  @Nullable
  public String getItem() {
    return mItem;
  }

  public abstract void setListener(@Nullable AboutAdapter.AboutListListener listener);

  @Nullable
  public AboutAdapter.AboutListListener getListener() {
    return mListener;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the inflated tree stays
   * unattached.
   */
  @NonNull
  public static AboutCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AboutCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AboutCellBinding>inflateInternal(inflater, R.layout.about_cell, root, attachToRoot, component);
  }

  @NonNull
  public static AboutCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AboutCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view comes back unattached and without parent layout parameters.
    return ViewDataBinding.<AboutCellBinding>inflateInternal(inflater, R.layout.about_cell, null, false, component);
  }

  public static AboutCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AboutCellBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the view as an about_cell root; the cast assumes that layout id
    // yields this type.
    return (AboutCellBinding)bind(component, view, R.layout.about_cell);
  }
}
