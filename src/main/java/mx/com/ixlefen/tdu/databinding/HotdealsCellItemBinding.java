/*
 * Gives typed access to the hotdeals_cell_item layout. It exposes two containers, the imgFav image
 * switcher, the imgRedem image, and two nested bindings for included layouts, hotdealInclude and
 * redemInclude. It carries three bindable inputs: the BenefitDetailCell to show, a
 * BenefitsListListener, and the cell's position. Each input has an abstract setter so the concrete
 * binding can mark its state dirty and rebind. Callers create it through the static inflate or
 * bind methods and then set the three inputs.
 */
package mx.com.ixlefen.tdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mx.com.ixlefen.tdu.R;
import mx.com.ixlefen.tdu.listeners.BenefitsListListener;
import mx.com.ixlefen.tdu.models.BenefitDetailCell;

public abstract class HotdealsCellItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout benefitContainer;

  /**
   * An included layout is exposed as its own binding object. Its views and its detail variable are
   * reached through this field, not as direct views of this class.
   */
  @NonNull
  public final HotdealViewBinding hotdealInclude;

  @NonNull
  public final ImageSwitcher imgFav;

  @NonNull
  public final ImageView imgRedem;

  @NonNull
  public final RelativeLayout parentContainer;

  @NonNull
  public final RedemViewBinding redemInclude;

  @Bindable
  protected BenefitDetailCell mDetail;

  @Bindable
  protected BenefitsListListener mListener;

  /**
   * Boxed, so getPosition returns null until setPosition has been called.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * _localFieldCount is the number of observable fields the subclass registers. The views and
   * nested bindings are stored once and never replaced.
   */
  protected HotdealsCellItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout benefitContainer, HotdealViewBinding hotdealInclude, ImageSwitcher imgFav,
      ImageView imgRedem, RelativeLayout parentContainer, RedemViewBinding redemInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.benefitContainer = benefitContainer;
    this.hotdealInclude = hotdealInclude;
    this.imgFav = imgFav;
    this.imgRedem = imgRedem;
    this.parentContainer = parentContainer;
    this.redemInclude = redemInclude;
  }

  /**
   * A new detail must be set for each cell; the getters only return what the setters stored.
   */
  public abstract void setDetail(@Nullable BenefitDetailCell detail);

  @Nullable
  public BenefitDetailCell getDetail() {
    return mDetail;
  }

  public abstract void setListener(@Nullable BenefitsListListener listener);

  @Nullable
  public BenefitsListListener getListener() {
    return mListener;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  /**
   * Uses the default DataBindingComponent from DataBindingUtil, null unless the app installed one.
   * A list adapter passing its parent with attachToRoot false gets correct layout params without
   * adding the view itself.
   */
  @NonNull
  public static HotdealsCellItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HotdealsCellItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HotdealsCellItemBinding>inflateInternal(inflater, R.layout.hotdeals_cell_item, root, attachToRoot, component);
  }

  /**
   * With no parent, the root gets no container layout params and is not attached.
   */
  @NonNull
  public static HotdealsCellItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HotdealsCellItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HotdealsCellItemBinding>inflateInternal(inflater, R.layout.hotdeals_cell_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from hotdeals_cell_item; the layout id selects the matching
   * binding class.
   */
  public static HotdealsCellItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HotdealsCellItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (HotdealsCellItemBinding)bind(component, view, R.layout.hotdeals_cell_item);
  }
}
