/*
 * Typed handle for the search_cell_item layout. It exposes the cell's container views, an image
 * switcher, an image and two nested bindings for included layouts. It holds three bindable values:
 * the BenefitDetailCell shown, the BenefitsListListener that receives taps, and a position. The
 * setters are abstract so the concrete class can mark them dirty and rebind; the getters only
 * return the stored fields. Static factories inflate R.layout.search_cell_item or wrap an existing
 * view, and the short overloads supply DataBindingUtil.getDefaultComponent().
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

public abstract class SearchCellItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout benefitContainer;

  /**
   * Child binding for an included layout. The concrete class feeds it the same detail and flushes
   * its bindings after its own pass.
   */
  @NonNull
  public final DirectoryViewBinding benefitInclude;

  @NonNull
  public final ImageSwitcher imgFav;

  @NonNull
  public final ImageView imgRedem;

  @NonNull
  public final RelativeLayout parentContainer;

  /**
   * Included redem_view binding. The concrete class also wires its root as a tap target that leads
   * to tryRedem.
   */
  @NonNull
  public final RedemViewBinding redemInclude;

  @Bindable
  protected BenefitDetailCell mDetail;

  @Bindable
  protected BenefitsListListener mListener;

  /**
   * Boxed, so it can be null when no position has been set. It is passed unchanged to the
   * listener's toggleFavourite on a tap.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * The nested bindings arrive already built from their include layouts. Storing them as final
   * fields ties them to this binding for its whole life.
   */
  protected SearchCellItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout benefitContainer, DirectoryViewBinding benefitInclude, ImageSwitcher imgFav,
      ImageView imgRedem, RelativeLayout parentContainer, RedemViewBinding redemInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.benefitContainer = benefitContainer;
    this.benefitInclude = benefitInclude;
    this.imgFav = imgFav;
    this.imgRedem = imgRedem;
    this.parentContainer = parentContainer;
    this.redemInclude = redemInclude;
  }

  /**
   * A new position, like a new listener, changes what a later tap sends but does not change any
   * view.
   */
  public abstract void setPosition(@Nullable Integer position);

  public abstract void setDetail(@Nullable BenefitDetailCell detail);

  public abstract void setListener(@Nullable BenefitsListListener listener);

  @Nullable
  public BenefitDetailCell getDetail() {
    return mDetail;
  }

  @Nullable
  public BenefitsListListener getListener() {
    return mListener;
  }

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static SearchCellItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchCellItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchCellItemBinding>inflateInternal(inflater, R.layout.search_cell_item, root, attachToRoot, component);
  }

  @NonNull
  public static SearchCellItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchCellItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SearchCellItemBinding>inflateInternal(inflater, R.layout.search_cell_item, null, false, component);
  }

  public static SearchCellItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchCellItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding that is built, so view should be the root of an inflated
    // search_cell_item.
    return (SearchCellItemBinding)bind(component, view, R.layout.search_cell_item);
  }
}
