/*
 * Declares the bindable surface of the fragment_detail_terms layout: a BenefitDetailListener and a
 * BenefitDetailCell held in protected fields. It also holds final references to the included
 * detail store and redem view bindings, the image, the progress bar and two text views. Setters
 * are abstract and left to a subclass; getters return the stored fields. Every inflate and bind
 * overload resolves to ViewDataBinding.inflateInternal or bind with this layout id, substituting
 * the default component when none is passed.
 */
package mx.com.ixlefen.tdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mx.com.ixlefen.tdu.R;
import mx.com.ixlefen.tdu.listeners.BenefitDetailListener;
import mx.com.ixlefen.tdu.models.BenefitDetailCell;

public abstract class FragmentDetailTermsBinding extends ViewDataBinding {

  @Bindable
  protected BenefitDetailListener mListener;

  @Bindable
  protected BenefitDetailCell mDetail;

  public final DetailStoreViewBinding detailStoreInclude;

  public final ImageView imgRedem;

  public final ProgressBar progressBar;

  public final RedemViewBinding redemInclude;

  public final TextView terms;

  public final TextView termsLabel;

  /**
   * The child binding and view references are fixed here and never reassigned, since the fields
   * are final.
   */
  protected FragmentDetailTermsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DetailStoreViewBinding detailStoreInclude, ImageView imgRedem, ProgressBar progressBar,
      RedemViewBinding redemInclude, TextView terms, TextView termsLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailStoreInclude = detailStoreInclude;
    this.imgRedem = imgRedem;
    this.progressBar = progressBar;
    this.redemInclude = redemInclude;
    this.terms = terms;
    this.termsLabel = termsLabel;
  }

  /**
   * Abstract; the concrete binding decides how a new listener reaches the views.
   */
  public abstract void setListener(@Nullable BenefitDetailListener listener);

  public BenefitDetailListener getListener() {
    return mListener;
  }

  public abstract void setDetail(@Nullable BenefitDetailCell detail);

  public BenefitDetailCell getDetail() {
    return mDetail;
  }

  @NonNull
  public static FragmentDetailTermsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates through the deprecated overload with the default component, so all paths share one
    // inflation call.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDetailTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the root takes no layout params from a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_detail_terms, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDetailTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_detail_terms, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDetailTermsBinding bind(@NonNull View view) {
    // Uses the default component, then resolves through the layout id below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDetailTermsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is fragment_detail_terms.
    return (FragmentDetailTermsBinding) bind(component, view, R.layout.fragment_detail_terms);
  }
}
