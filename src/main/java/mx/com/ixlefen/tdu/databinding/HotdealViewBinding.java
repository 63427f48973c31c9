/*
 * Gives typed access to the hotdeal_view layout, holding the imgHotdeal image view and the
 * BenefitDetailCell it reads. Callers create it through the static inflate or bind methods and
 * then call setDetail. setDetail is abstract so the concrete binding can mark its state dirty and
 * schedule the image refresh.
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
import mx.com.ixlefen.tdu.models.BenefitDetailCell;

public abstract class HotdealViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgHotdeal;

  @Bindable
  protected BenefitDetailCell mDetail;

  /**
   * _localFieldCount is the number of observable fields the subclass registers. The image view is
   * stored once.
   */
  protected HotdealViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgHotdeal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgHotdeal = imgHotdeal;
  }

  public abstract void setDetail(@Nullable BenefitDetailCell detail);

  @Nullable
  public BenefitDetailCell getDetail() {
    return mDetail;
  }

  /**
   * Uses the default DataBindingComponent from DataBindingUtil, null unless the app installed one.
   */
  @NonNull
  public static HotdealViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HotdealViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HotdealViewBinding>inflateInternal(inflater, R.layout.hotdeal_view, root, attachToRoot, component);
  }

  /**
   * With no parent, the root gets no container layout params and is not attached.
   */
  @NonNull
  public static HotdealViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HotdealViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HotdealViewBinding>inflateInternal(inflater, R.layout.hotdeal_view, null, false, component);
  }

  /**
   * Wraps a view already inflated from hotdeal_view; the layout id selects the matching binding
   * class.
   */
  public static HotdealViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HotdealViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (HotdealViewBinding)bind(component, view, R.layout.hotdeal_view);
  }
}
