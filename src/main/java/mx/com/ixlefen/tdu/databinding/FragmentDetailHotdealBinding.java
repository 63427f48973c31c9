/*
 * Declares the bindable surface of the fragment_detail_hotdeal layout: a HotdealDetailListener and
 * a BenefitDetailCell held in protected fields. It also holds final references to the indicator,
 * image, pager, progress bar and included redem view binding. The setters are abstract and left to
 * a subclass; the getters just return the stored fields. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with this layout id, using the default component when
 * none is given.
 */
package mx.com.ixlefen.tdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import me.relex.circleindicator.CircleIndicator3;

import mx.com.ixlefen.tdu.R;
import mx.com.ixlefen.tdu.listeners.HotdealDetailListener;
import mx.com.ixlefen.tdu.models.BenefitDetailCell;

public abstract class FragmentDetailHotdealBinding extends ViewDataBinding {

  @Bindable
  protected HotdealDetailListener mListener;

  @Bindable
  protected BenefitDetailCell mDetail;

  public final CircleIndicator3 cicleIndicator;

  public final ImageView imgRedem;

  public final ViewPager2 pagerHotdeal;

  public final ProgressBar progressBar;

  public final RedemViewBinding redemInclude;

  /**
   * _localFieldCount tells the base class how many observed fields the concrete binding tracks.
   */
  protected FragmentDetailHotdealBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleIndicator3 cicleIndicator, ImageView imgRedem, ViewPager2 pagerHotdeal,
      ProgressBar progressBar, RedemViewBinding redemInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cicleIndicator = cicleIndicator;
    this.imgRedem = imgRedem;
    this.pagerHotdeal = pagerHotdeal;
    this.progressBar = progressBar;
    this.redemInclude = redemInclude;
  }

  /**
   * Abstract; the concrete binding decides how a new listener reaches the views.
   */
  public abstract void setListener(@Nullable HotdealDetailListener listener);

  public HotdealDetailListener getListener() {
    return mListener;
  }

  public abstract void setDetail(@Nullable BenefitDetailCell detail);

  public BenefitDetailCell getDetail() {
    return mDetail;
  }

  @NonNull
  public static FragmentDetailHotdealBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates through the deprecated overload with the default component, so all paths share one
    // inflation call.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDetailHotdealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailHotdealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the root takes no layout params from a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_detail_hotdeal, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDetailHotdealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_detail_hotdeal, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDetailHotdealBinding bind(@NonNull View view) {
    // Uses the default component, then resolves through the layout id below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDetailHotdealBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is fragment_detail_hotdeal.
    return (FragmentDetailHotdealBinding) bind(component, view, R.layout.fragment_detail_hotdeal);
  }
}
