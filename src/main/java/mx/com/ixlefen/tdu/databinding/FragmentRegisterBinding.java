/*
 * Declares the typed view holder for the registration form layout: a public final reference for
 * each bound view, a bindable view model slot, and static factories. The factories either inflate
 * fragment_register or attach to an already inflated view. A concrete subclass resolves the views,
 * passes them through the constructor and must implement setViewModel. Every factory ends in
 * ViewDataBinding's inflateInternal or bind with the same layout id, so this class and that layout
 * must change together.
 */
package mx.com.ixlefen.tdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import mx.com.ixlefen.tdu.R;
import mx.com.ixlefen.tdu.ui.register.RegisterViewModel;

public abstract class FragmentRegisterBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnCreate;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView footerRegistrationLabel;

  @NonNull
  public final TextView hintPasswordLabel;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The regInput* fields are TextInputLayouts, except regInputGender, which is a TextView. The
   * register* fields are TextInputEditTexts, except registerGender, which is a Spinner.
   */
  @NonNull
  public final TextInputLayout regInputBirthday;

  @NonNull
  public final TextInputLayout regInputEmail;

  @NonNull
  public final TextInputLayout regInputEmail2;

  @NonNull
  public final TextView regInputGender;

  @NonNull
  public final TextInputLayout regInputLastName;

  @NonNull
  public final TextInputLayout regInputLastName2;

  @NonNull
  public final TextInputLayout regInputName;

  @NonNull
  public final TextInputLayout regInputPassword;

  @NonNull
  public final TextInputEditText registerBirthday;

  @NonNull
  public final TextInputEditText registerEmail;

  @NonNull
  public final TextInputEditText registerEmail2;

  @NonNull
  public final Spinner registerGender;

  @NonNull
  public final TextInputEditText registerLastName;

  @NonNull
  public final TextInputEditText registerLastName2;

  @NonNull
  public final TextInputEditText registerName;

  @NonNull
  public final TextInputEditText registerPassword;

  @NonNull
  public final TextView welcomeTitle;

  /**
   * Marked bindable so a change can be announced with notifyPropertyChanged(BR.viewModel).
   * getViewModel returns whatever was last stored, and null until a model is set.
   */
  @Bindable
  protected RegisterViewModel mViewModel;

  /**
   * Views arrive in the same order as the fields are declared. Many parameters share a type, so
   * passing two in the wrong order still compiles and silently swaps views. _localFieldCount goes
   * straight to ViewDataBinding as the number of observed fields the subclass tracks.
   */
  protected FragmentRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnCreate,
      TextView cardNumber,
      ConstraintLayout container,
      TextView footerRegistrationLabel,
      TextView hintPasswordLabel,
      ProgressBar progressBar,
      TextInputLayout regInputBirthday,
      TextInputLayout regInputEmail,
      TextInputLayout regInputEmail2,
      TextView regInputGender,
      TextInputLayout regInputLastName,
      TextInputLayout regInputLastName2,
      TextInputLayout regInputName,
      TextInputLayout regInputPassword,
      TextInputEditText registerBirthday,
      TextInputEditText registerEmail,
      TextInputEditText registerEmail2,
      Spinner registerGender,
      TextInputEditText registerLastName,
      TextInputEditText registerLastName2,
      TextInputEditText registerName,
      TextInputEditText registerPassword,
      TextView welcomeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreate = btnCreate;
    this.cardNumber = cardNumber;
    this.container = container;
    this.footerRegistrationLabel = footerRegistrationLabel;
    this.hintPasswordLabel = hintPasswordLabel;
    this.progressBar = progressBar;
    this.regInputBirthday = regInputBirthday;
    this.regInputEmail = regInputEmail;
    this.regInputEmail2 = regInputEmail2;
    this.regInputGender = regInputGender;
    this.regInputLastName = regInputLastName;
    this.regInputLastName2 = regInputLastName2;
    this.regInputName = regInputName;
    this.regInputPassword = regInputPassword;
    this.registerBirthday = registerBirthday;
    this.registerEmail = registerEmail;
    this.registerEmail2 = registerEmail2;
    this.registerGender = registerGender;
    this.registerLastName = registerLastName;
    this.registerLastName2 = registerLastName2;
    this.registerName = registerName;
    this.registerPassword = registerPassword;
    this.welcomeTitle = welcomeTitle;
  }

  /**
   * Implemented by the subclass, which decides whether setting the model marks bindings dirty and
   * requests a rebind.
   */
  public abstract void setViewModel(@Nullable RegisterViewModel viewModel);

  @Nullable
  public RegisterViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default component. attachToRoot has LayoutInflater's meaning: when
   * true, the inflated view is added to root.
   */
  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate path reaches inflateInternal with R.layout.fragment_register, so the result is
    // built only for that layout.
    return ViewDataBinding.<FragmentRegisterBinding>inflateInternal(inflater, R.layout.fragment_register, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, using the default component.
   */
  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root view is detached, and the
    // caller must add it to a hierarchy.
    return ViewDataBinding.<FragmentRegisterBinding>inflateInternal(inflater, R.layout.fragment_register, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_register instead of inflating a new one.
   */
  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the matching binding, and the cast assumes the view really came from
    // fragment_register.
    return (FragmentRegisterBinding)bind(component, view, R.layout.fragment_register);
  }
}
