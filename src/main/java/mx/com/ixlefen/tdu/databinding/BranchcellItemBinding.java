/*
 * Binds one branch entry row: three TextViews for name, address and phone, a directions image and
 * three LinearLayout containers. It carries three bindable variables: a BranchCell item, a
 * BranchDetailListener and a Uri named howToGet. Getters read the protected fields directly.
 * Setters are abstract so the concrete class can record dirty bits and schedule a rebind. The
 * static factories inflate or bind R.layout.branchcell_item, and the short forms supply
 * DataBindingUtil.getDefaultComponent().
 */
package mx.com.ixlefen.tdu.databinding;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mx.com.ixlefen.tdu.R;
import mx.com.ixlefen.tdu.listeners.BranchDetailListener;
import mx.com.ixlefen.tdu.models.BranchCell;

public abstract class BranchcellItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView branchAddress;

  @NonNull
  public final TextView branchName;

  @NonNull
  public final TextView branchPhone;

  @NonNull
  public final ImageView imgHowtoget;

  @NonNull
  public final LinearLayout llayoutBranchAddress;

  @NonNull
  public final LinearLayout llayoutBranchInfo;

  @NonNull
  public final LinearLayout llayoutBranchPhone;

  @Bindable
  protected BranchCell mItem;

  @Bindable
  protected BranchDetailListener mListener;

  /**
   * A Uri the row shows in imgHowtoget; it is a separate variable, not a field read from the item.
   */
  @Bindable
  protected Uri mHowToGet;

  protected BranchcellItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView branchAddress, TextView branchName, TextView branchPhone, ImageView imgHowtoget,
      LinearLayout llayoutBranchAddress, LinearLayout llayoutBranchInfo,
      LinearLayout llayoutBranchPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.branchAddress = branchAddress;
    this.branchName = branchName;
    this.branchPhone = branchPhone;
    this.imgHowtoget = imgHowtoget;
    this.llayoutBranchAddress = llayoutBranchAddress;
    this.llayoutBranchInfo = llayoutBranchInfo;
    this.llayoutBranchPhone = llayoutBranchPhone;
  }

  /**
   * Abstract because storing the value alone would not update the views; the implementation also
   * marks it dirty and requests a rebind.
   */
  public abstract void setItem(@Nullable BranchCell item);

  @Nullable
  public BranchCell getItem() {
    return mItem;
  }

  /**
   * The listener receives the row's click actions; null is allowed and means clicks do nothing.
   */
  public abstract void setListener(@Nullable BranchDetailListener listener);

  @Nullable
  public BranchDetailListener getListener() {
    return mListener;
  }

  /**
   * A new Uri is applied to the directions image on the next rebind.
   */
  public abstract void setHowToGet(@Nullable Uri howToGet);

  @Nullable
  public Uri getHowToGet() {
    return mHowToGet;
  }

  @NonNull
  public static BranchcellItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BranchcellItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Used as a list row, this is normally called with the parent and attachToRoot false.
    return ViewDataBinding.<BranchcellItemBinding>inflateInternal(inflater, R.layout.branchcell_item, root, attachToRoot, component);
  }

  @NonNull
  public static BranchcellItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BranchcellItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BranchcellItemBinding>inflateInternal(inflater, R.layout.branchcell_item, null, false, component);
  }

  public static BranchcellItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BranchcellItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from branchcell_item for the cast to hold.
    return (BranchcellItemBinding)bind(component, view, R.layout.branchcell_item);
  }
}
