/*
 * Gives typed access to the hotdeal_pager_item layout, holding the imgHotdeal image view and the
 * HotDealImage the layout reads. Callers create it through the static inflate or bind methods and
 * then call setItem. setItem is abstract so the concrete binding can mark its state dirty and
 * schedule a refresh of the image.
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
import mx.com.ixlefen.tdu.models.HotDealImage;

public abstract class HotdealPagerItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgHotdeal;

  @Bindable
  protected HotDealImage mItem;

  /**
   * _localFieldCount is the number of observable fields the subclass registers. The image view is
   * stored once.
   */
  protected HotdealPagerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgHotdeal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgHotdeal = imgHotdeal;
  }

  public abstract void setItem(@Nullable HotDealImage item);

  @Nullable
  public HotDealImage getItem() {
    return mItem;
  }

  /**
   * Uses the default DataBindingComponent from DataBindingUtil, null unless the app installed one.
   * A pager adapter passing its container with attachToRoot false gets correct layout params
   * without the view being added twice.
   */
  @NonNull
  public static HotdealPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HotdealPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HotdealPagerItemBinding>inflateInternal(inflater, R.layout.hotdeal_pager_item, root, attachToRoot, component);
  }

  /**
   * With no parent, the root gets no container layout params and is not attached.
   */
  @NonNull
  public static HotdealPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HotdealPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HotdealPagerItemBinding>inflateInternal(inflater, R.layout.hotdeal_pager_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from hotdeal_pager_item; the layout id picks the matching
   * binding class.
   */
  public static HotdealPagerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HotdealPagerItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (HotdealPagerItemBinding)bind(component, view, R.layout.hotdeal_pager_item);
  }
}
