/*
 * Declares the binding type for the directory_cell_item layout. Its public final fields expose the
 * cell's container, the favourite switcher, the redeem image, the root, and two nested bindings
 * for directory_view and redem_view. It holds the bindable detail, listener and position but
 * leaves their setters abstract; DirectoryCellItemBindingImpl supplies those setters, and they
 * also schedule view updates. The static inflate and bind overloads create an instance or attach
 * one to an existing view, and the overloads without a component pass DataBindingUtil's default
 * component on to the ones that take one.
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

public abstract class DirectoryCellItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout benefitContainer;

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
   * These fields are protected so the subclass setters can write them. The getters below only read
   * them back and never trigger binding.
   */
  @Bindable
  protected BenefitDetailCell mDetail;

  @Bindable
  protected BenefitsListListener mListener;

  @Bindable
  protected Integer mPosition;

  /**
   * Each field is assigned exactly once, from views the subclass has already resolved.
   * _localFieldCount tells the base class how many local fields the subclass observes;
   * DirectoryCellItemBindingImpl passes 2, one for each nested binding.
   */
  protected DirectoryCellItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
   * In DirectoryCellItemBindingImpl this setter stores the value, raises a dirty bit and requests
   * a rebind, so views change only on the next binding pass.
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
  public static DirectoryCellItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated root view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DirectoryCellItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.directory_cell_item and returns its binding typed as this
    // class, so the layout has to map to this binding type.
    return ViewDataBinding.<DirectoryCellItemBinding>inflateInternal(inflater, R.layout.directory_cell_item, root, attachToRoot, component);
  }

  @NonNull
  public static DirectoryCellItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DirectoryCellItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This passes a null parent with attachToRoot false, so the view is created detached and gets
    // no layout parameters from a parent.
    return ViewDataBinding.<DirectoryCellItemBinding>inflateInternal(inflater, R.layout.directory_cell_item, null, false, component);
  }

  public static DirectoryCellItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DirectoryCellItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from directory_cell_item for the cast to this type to hold.
    return (DirectoryCellItemBinding)bind(component, view, R.layout.directory_cell_item);
  }
}
