/*
 * Declares the binding type for the favourite_cell_item layout. It has the same public views as
 * the directory cell: a container, a favourite ImageSwitcher, a redeem ImageView and the root,
 * plus nested bindings for directory_view and redem_view. It holds the bindable detail, listener
 * and position, and leaves their setters abstract for a concrete subclass. The static inflate
 * overloads create an instance from R.layout.favourite_cell_item, and the bind overloads attach
 * one to an existing view. The overloads without a component use DataBindingUtil's default
 * component.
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

public abstract class FavouriteCellItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout benefitContainer;

  /**
   * The nested bindings are of the same types that the directory cell uses, so the benefit summary
   * and redeem parts are laid out by the same layouts in both cells.
   */
  @NonNull
  public final DirectoryViewBinding benefitInclude;

  @NonNull
  public final ImageSwitcher imgFav;

  @NonNull
  public final ImageView imgRedem;

  @NonNull
  public final RelativeLayout parentContainer;

  @NonNull
  public final RedemViewBinding redemInclude;

  /**
   * The concrete subclass setters write these fields, and the getters below only read them back
   * without causing a rebind.
   */
  @Bindable
  protected BenefitDetailCell mDetail;

  @Bindable
  protected BenefitsListListener mListener;

  @Bindable
  protected Integer mPosition;

  /**
   * Each field is assigned once from views the subclass has resolved. _localFieldCount tells the
   * base class how many local fields the subclass observes.
   */
  protected FavouriteCellItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
   * The subclass decides how setting the detail updates the views and the nested bindings.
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

  @NonNull
  public static FavouriteCellItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FavouriteCellItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is typed as this class, so R.layout.favourite_cell_item has to map to this
    // binding.
    return ViewDataBinding.<FavouriteCellItemBinding>inflateInternal(inflater, R.layout.favourite_cell_item, root, attachToRoot, component);
  }

  @NonNull
  public static FavouriteCellItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FavouriteCellItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent and attachToRoot false, so it is returned unattached.
    return ViewDataBinding.<FavouriteCellItemBinding>inflateInternal(inflater, R.layout.favourite_cell_item, null, false, component);
  }

  public static FavouriteCellItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FavouriteCellItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from favourite_cell_item for the cast to this type to hold.
    return (FavouriteCellItemBinding)bind(component, view, R.layout.favourite_cell_item);
  }
}
