/*
 * Gives typed access to the views of the change-password layout and holds its view model. The
 * static inflate and bind methods find R.layout.fragment_change_password through ViewDataBinding,
 * and the overloads without a component pass DataBindingUtil.getDefaultComponent() to the ones
 * that take it. The subclass hands the views it has located to the protected constructor and must
 * implement setViewModel, while getViewModel only reads mViewModel.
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
import mx.com.ixlefen.tdu.ui.changepassword.ChangePasswordViewModel;

public abstract class FragmentChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final TextInputEditText changeCurrent;

  @NonNull
  public final TextInputEditText changeNew;

  @NonNull
  public final TextInputEditText changeNew2;

  @NonNull
  public final TextInputLayout inpChangeCurrent;

  @NonNull
  public final TextInputLayout inpChangeNew;

  @NonNull
  public final TextInputLayout inpChangeNew2;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView title;

  @Bindable
  protected ChangePasswordViewModel mViewModel;

  /**
   * The views found in the inflated layout are kept in final fields, so they cannot be swapped for
   * the life of the binding; _localFieldCount goes straight to ViewDataBinding as the number of
   * observable fields the subclass tracks.
   */
  protected FragmentChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnNext, TextInputEditText changeCurrent, TextInputEditText changeNew,
      TextInputEditText changeNew2, TextInputLayout inpChangeCurrent, TextInputLayout inpChangeNew,
      TextInputLayout inpChangeNew2, ProgressBar progressBar, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.changeCurrent = changeCurrent;
    this.changeNew = changeNew;
    this.changeNew2 = changeNew2;
    this.inpChangeCurrent = inpChangeCurrent;
    this.inpChangeNew = inpChangeNew;
    this.inpChangeNew2 = inpChangeNew2;
    this.progressBar = progressBar;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable ChangePasswordViewModel viewModel);

  @Nullable
  public ChangePasswordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters and the caller adds the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentChangePasswordBinding>inflateInternal(inflater, R.layout.fragment_change_password, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes no parent and attachToRoot false, so the root of the returned binding is detached.
    return ViewDataBinding.<FragmentChangePasswordBinding>inflateInternal(inflater, R.layout.fragment_change_password, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangePasswordBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Wraps a view already inflated from fragment_change_password instead of inflating a new one;
    // the cast relies on that layout id yielding this binding type.
    return (FragmentChangePasswordBinding)bind(bindingComponent, view, R.layout.fragment_change_password);
  }
}
