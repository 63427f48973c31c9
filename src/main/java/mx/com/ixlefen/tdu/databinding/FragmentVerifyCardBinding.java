/*
 * Gives typed access to the fragment_verify_card layout. It exposes its card-number field, a
 * button, a progress bar and a title as public final views, and holds the VerifyCardViewModel the
 * layout reads. Callers get an instance only through the static inflate or bind methods, which tie
 * the layout resource to the runtime's binding lookup and return the concrete subclass.
 * setViewModel is abstract so that subclass can mark its own state dirty and schedule a rebind.
 */
package mx.com.ixlefen.tdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import mx.com.ixlefen.tdu.R;
import mx.com.ixlefen.tdu.ui.verifycard.VerifyCardViewModel;

public abstract class FragmentVerifyCardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnClose;

  @NonNull
  public final TextInputEditText cardNumber;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView welcomeTitle;

  @Bindable
  protected VerifyCardViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will register.
   * The views arrive already cast and are stored once, for the life of the binding.
   */
  protected FragmentVerifyCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnClose,
      TextInputEditText cardNumber,
      ProgressBar progressBar,
      TextView welcomeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.cardNumber = cardNumber;
    this.progressBar = progressBar;
    this.welcomeTitle = welcomeTitle;
  }

  public abstract void setViewModel(@Nullable VerifyCardViewModel viewModel);

  @Nullable
  public VerifyCardViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default DataBindingComponent held by DataBindingUtil, which is null unless the app
   * installed one.
   */
  @NonNull
  public static FragmentVerifyCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVerifyCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVerifyCardBinding>inflateInternal(inflater, R.layout.fragment_verify_card, root, attachToRoot, component);
  }

  /**
   * With no parent, the inflated root gets no layout params from a container and is not attached
   * anywhere, so the caller must add it to a hierarchy.
   */
  @NonNull
  public static FragmentVerifyCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVerifyCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentVerifyCardBinding>inflateInternal(inflater, R.layout.fragment_verify_card, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_verify_card. The layout id lets the runtime pick
   * the matching binding class for that view.
   */
  @NonNull
  public static FragmentVerifyCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVerifyCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentVerifyCardBinding)bind(component, view, R.layout.fragment_verify_card);
  }
}
