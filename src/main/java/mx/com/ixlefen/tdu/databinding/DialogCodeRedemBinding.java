/*
 * Declares the typed handle for the code redemption dialog layout: a close button, a title, a
 * pager for codes, its circle indicator and a code text view, with no bindable variables. Static
 * inflate and bind methods target dialog_code_redem. They use DataBindingUtil's default component
 * unless a deprecated overload is given one.
 */
package mx.com.ixlefen.tdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import mx.com.ixlefen.tdu.R;

public abstract class DialogCodeRedemBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.ImageView btnClose;
  /**
   * Indicator view from the circleindicator library; nothing in this class connects it to
   * pagerCode.
   */
  @NonNull
  public final me.relex.circleindicator.CircleIndicator3 cicleIndicator;
  @NonNull
  public final android.widget.TextView codeText;
  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 pagerCode;
  @NonNull
  public final android.widget.TextView title;
  /**
   * The implementation passes a local field count of 0, as this layout observes nothing.
   */
  protected DialogCodeRedemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView btnClose, me.relex.circleindicator.CircleIndicator3 cicleIndicator,
      android.widget.TextView codeText, androidx.viewpager2.widget.ViewPager2 pagerCode,
      android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.cicleIndicator = cicleIndicator;
    this.codeText = codeText;
    this.pagerCode = pagerCode;
    this.title = title;
  }
  @NonNull
  public static DialogCodeRedemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static DialogCodeRedemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The dialog root is added to root only when attachToRoot is true; otherwise root only
    // provides layout parameters.
    return ViewDataBinding.<DialogCodeRedemBinding>inflateInternal(inflater, R.layout.dialog_code_redem, root, attachToRoot, component);
  }
  @NonNull
  public static DialogCodeRedemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static DialogCodeRedemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent, leaving placement to the caller.
    return ViewDataBinding.<DialogCodeRedemBinding>inflateInternal(inflater, R.layout.dialog_code_redem, null, false, component);
  }
  public static DialogCodeRedemBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static DialogCodeRedemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to come from the dialog_code_redem layout.
    return (DialogCodeRedemBinding)bind(component, view, R.layout.dialog_code_redem);
  }
}
