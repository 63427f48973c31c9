/*
 * Abstract binding for the login layout: it holds eight fixed views and a bindable LoginViewModel.
 * The constructor only stores the views that the concrete subclass resolves and passes in. The
 * static inflate and bind overloads fill in the default binding component when none is given, and
 * all of them end in ViewDataBinding calls keyed to R.layout.fragment_login, which build the
 * matching concrete class. The subclass reads mViewModel to fill in the email and password fields,
 * to switch the progress bar and to handle a login button click.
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
import com.google.android.material.textfield.TextInputLayout;

import mx.com.ixlefen.tdu.R;
import mx.com.ixlefen.tdu.ui.login.LoginViewModel;

public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final TextInputLayout logInputEmail;

  @NonNull
  public final TextInputLayout logInputPassword;

  @NonNull
  public final TextInputEditText loginEmail;

  @NonNull
  public final TextView loginForgotPassword;

  @NonNull
  public final TextInputEditText loginPassword;

  @NonNull
  public final TextView loginTitle;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Null until setViewModel is called; until then, text edits and clicks are not forwarded
   * anywhere.
   */
  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * The views arrive already cast by the subclass, and _localFieldCount sets how many LiveData
   * sources it may observe.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnLogin,
      TextInputLayout logInputEmail,
      TextInputLayout logInputPassword,
      TextInputEditText loginEmail,
      TextView loginForgotPassword,
      TextInputEditText loginPassword,
      TextView loginTitle,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.logInputEmail = logInputEmail;
    this.logInputPassword = logInputPassword;
    this.loginEmail = loginEmail;
    this.loginForgotPassword = loginForgotPassword;
    this.loginPassword = loginPassword;
    this.loginTitle = loginTitle;
    this.progressBar = progressBar;
  }

  /**
   * Implementations must store the model and trigger a rebind so the fields and the progress bar
   * follow the new model.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root as well as bound.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component; the result has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null parent and false means the layout is inflated detached.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View view) {
    // Binds an existing view that was inflated from fragment_login.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id selects the login binding class.
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
