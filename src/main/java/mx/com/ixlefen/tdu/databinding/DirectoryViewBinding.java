/*
 * Declares the binding type for the directory_view layout, which shows a benefit's store info,
 * logo, name, promotion and fixed terms. Its views are public final fields, detail is the only
 * bindable value, and the setter for detail is left to DirectoryViewBindingImpl. The static
 * inflate overloads create an instance from R.layout.directory_view, and the bind overloads attach
 * one to an existing view. The overloads without a component use DataBindingUtil's default
 * component.
 */
package mx.com.ixlefen.tdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mx.com.ixlefen.tdu.R;
import mx.com.ixlefen.tdu.models.BenefitDetailCell;

public abstract class DirectoryViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout benefitInfoContainer;

  @NonNull
  public final TextView fixedTerms;

  @NonNull
  public final TextView promotion;

  @NonNull
  public final RelativeLayout storeInfo;

  @NonNull
  public final ImageView storeLogo;

  @NonNull
  public final TextView storeName;

  /**
   * The subclass setter writes this field, and getDetail only reads it back.
   */
  @Bindable
  protected BenefitDetailCell mDetail;

  /**
   * Each view field is assigned once from the slots the subclass resolved.
   * DirectoryViewBindingImpl passes a local field count of 0, because it observes nothing.
   */
  protected DirectoryViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout benefitInfoContainer, TextView fixedTerms, TextView promotion,
      RelativeLayout storeInfo, ImageView storeLogo, TextView storeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.benefitInfoContainer = benefitInfoContainer;
    this.fixedTerms = fixedTerms;
    this.promotion = promotion;
    this.storeInfo = storeInfo;
    this.storeLogo = storeLogo;
    this.storeName = storeName;
  }

  /**
   * The parent cell bindings call this setter from their executeBindings, so this layout's content
   * follows the parent's detail.
   */
  public abstract void setDetail(@Nullable BenefitDetailCell detail);

  @Nullable
  public BenefitDetailCell getDetail() {
    return mDetail;
  }

  @NonNull
  public static DirectoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DirectoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is typed as this class, so R.layout.directory_view has to map to this binding.
    return ViewDataBinding.<DirectoryViewBinding>inflateInternal(inflater, R.layout.directory_view, root, attachToRoot, component);
  }

  @NonNull
  public static DirectoryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DirectoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent and is not attached.
    return ViewDataBinding.<DirectoryViewBinding>inflateInternal(inflater, R.layout.directory_view, null, false, component);
  }

  public static DirectoryViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DirectoryViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from directory_view for the cast to this type to hold.
    return (DirectoryViewBinding)bind(component, view, R.layout.directory_view);
  }
}
