/*
 * Gives typed access to the fragment_detail_branch layout: its plain views, three included layouts
 * held as their own bindings, and three bindable variables, a DetailBranchViewModel, a
 * BenefitDetailCell and a BenefitDetailListener. The inflate and bind overloads find the layout id
 * through ViewDataBinding, and those without a component pass
 * DataBindingUtil.getDefaultComponent(). The subclass passes the views it has located to the
 * protected constructor and implements the three setters, while each getter returns its protected
 * field as stored.
 */
package mx.com.ixlefen.tdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import mx.com.ixlefen.tdu.R;
import mx.com.ixlefen.tdu.listeners.BenefitDetailListener;
import mx.com.ixlefen.tdu.models.BenefitDetailCell;
import mx.com.ixlefen.tdu.ui.detailbranch.DetailBranchViewModel;

public abstract class FragmentDetailBranchBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView branchesList;

  /**
   * Included layouts such as this one arrive as binding objects, not views, so their child views
   * are reached through them.
   */
  @NonNull
  public final DetailStoreViewBinding detailStoreInclude;

  @NonNull
  public final ImageView imgRedem;

  @NonNull
  public final NestedScrollView llayoutDetailInfo;

  @NonNull
  public final LinearLayout llayoutPermission;

  @NonNull
  public final PermissionViewBinding permissionView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RedemViewBinding redemInclude;

  /**
   * Each of the three variables is null until the subclass setter for it runs; the getters return
   * the field as stored, with no fallback.
   */
  @Bindable
  protected DetailBranchViewModel mViewModel;

  @Bindable
  protected BenefitDetailCell mDetail;

  @Bindable
  protected BenefitDetailListener mListener;

  /**
   * The views are stored in final fields in the order passed, so each argument must sit in its
   * declared position; _localFieldCount goes straight to ViewDataBinding.
   */
  protected FragmentDetailBranchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView branchesList, DetailStoreViewBinding detailStoreInclude, ImageView imgRedem,
      NestedScrollView llayoutDetailInfo, LinearLayout llayoutPermission,
      PermissionViewBinding permissionView, ProgressBar progressBar,
      RedemViewBinding redemInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.branchesList = branchesList;
    this.detailStoreInclude = detailStoreInclude;
    this.imgRedem = imgRedem;
    this.llayoutDetailInfo = llayoutDetailInfo;
    this.llayoutPermission = llayoutPermission;
    this.permissionView = permissionView;
    this.progressBar = progressBar;
    this.redemInclude = redemInclude;
  }

  public abstract void setViewModel(@Nullable DetailBranchViewModel viewModel);

  @Nullable
  public DetailBranchViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Abstract like setViewModel and setListener, so how a new detail reaches the views is left to
   * the subclass.
   */
  public abstract void setDetail(@Nullable BenefitDetailCell detail);

  @Nullable
  public BenefitDetailCell getDetail() {
    return mDetail;
  }

  public abstract void setListener(@Nullable BenefitDetailListener listener);

  @Nullable
  public BenefitDetailListener getListener() {
    return mListener;
  }

  @NonNull
  public static FragmentDetailBranchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailBranchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates fragment_detail_branch through inflateInternal; with attachToRoot true the result
    // is added to root.
    return ViewDataBinding.<FragmentDetailBranchBinding>inflateInternal(inflater, R.layout.fragment_detail_branch, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentDetailBranchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailBranchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes no parent and attachToRoot false, so the root of the returned binding is detached.
    return ViewDataBinding.<FragmentDetailBranchBinding>inflateInternal(inflater, R.layout.fragment_detail_branch, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentDetailBranchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailBranchBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds a view already inflated from this layout instead of inflating a new one; the cast
    // assumes the binding made for fragment_detail_branch is this type.
    return (FragmentDetailBranchBinding)bind(bindingComponent, view, R.layout.fragment_detail_branch);
  }
}
