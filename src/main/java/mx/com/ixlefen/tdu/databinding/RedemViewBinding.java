/*
 * Typed handle for the redem_view layout. It exposes a LinearLayout container and its label, and
 * holds one bindable BenefitDetailCell. The detail setter is abstract, so the concrete class can
 * raise its dirty flag and request a rebind, while the getter only reads the stored field. Static
 * factories inflate R.layout.redem_view or wrap an existing view, and the short overloads forward
 * with DataBindingUtil.getDefaultComponent().
 */
package mx.com.ixlefen.tdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mx.com.ixlefen.tdu.R;
import mx.com.ixlefen.tdu.models.BenefitDetailCell;

public abstract class RedemViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout redemContainer;

  @NonNull
  public final TextView redemLabel;

  /**
   * Written by the concrete setDetail and read in its bind pass. It may be null; the views are
   * then bound with a null redemption type.
   */
  @Bindable
  protected BenefitDetailCell mDetail;

  protected RedemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout redemContainer, TextView redemLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.redemContainer = redemContainer;
    this.redemLabel = redemLabel;
  }

  /**
   * Implementations store detail in mDetail and schedule a rebind. The new value reaches the views
   * only on the next bind pass, not inside this call.
   */
  public abstract void setDetail(@Nullable BenefitDetailCell detail);

  @Nullable
  public BenefitDetailCell getDetail() {
    return mDetail;
  }

  @NonNull
  public static RedemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RedemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RedemViewBinding>inflateInternal(inflater, R.layout.redem_view, root, attachToRoot, component);
  }

  @NonNull
  public static RedemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RedemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RedemViewBinding>inflateInternal(inflater, R.layout.redem_view, null, false, component);
  }

  public static RedemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RedemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding that is built, so view should be the root of an inflated
    // redem_view.
    return (RedemViewBinding)bind(component, view, R.layout.redem_view);
  }
}
