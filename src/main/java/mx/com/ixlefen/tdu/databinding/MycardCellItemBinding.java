/*
 * Holds the views, bindable variables and factory methods for the card cell layout
 * mycard_cell_item, with directory and redem includes. The setters are left to the generated
 * subclass. The inflate and bind overloads all resolve to the same layout id, and each getter
 * returns whatever the last setter stored, null included.
 */
package mx.com.ixlefen.tdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mx.com.ixlefen.tdu.listeners.BenefitsListListener;
import mx.com.ixlefen.tdu.models.BenefitDetailCell;

public abstract class MycardCellItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout benefitContainer;
    /**
     * Typed as DirectoryViewBinding. The hotdeal include that the subclass also binds has no field
     * here.
     */
    @NonNull
    public final DirectoryViewBinding benefitInclude;
    @NonNull
    public final ImageSwitcher imgFav;
    @NonNull
    public final ImageView imgRedem;
    @NonNull
    public final RelativeLayout parentContainer;
    @NonNull
    public final RedemViewBinding redemInclude;
    /**
     * These are written by the subclass setters and read both during binding and when a click is
     * handled.
     */
    @Bindable
    protected Integer mPosition;
    @Bindable
    protected BenefitDetailCell mDetail;
    @Bindable
    protected BenefitsListListener mListener;

    /**
     * _localFieldCount is passed on to ViewDataBinding, where it sizes the table of observed
     * fields; the subclass passes 2.
     */
    protected MycardCellItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout benefitContainer, DirectoryViewBinding benefitInclude,
        ImageSwitcher imgFav, ImageView imgRedem, RelativeLayout parentContainer,
        RedemViewBinding redemInclude) {
        super(_bindingComponent, _root, _localFieldCount);
        this.benefitContainer = benefitContainer;
        this.benefitInclude = benefitInclude;
        this.imgFav = imgFav;
        this.imgRedem = imgRedem;
        this.parentContainer = parentContainer;
        this.redemInclude = redemInclude;
    }

    public abstract void setPosition(@Nullable Integer Position);

    @Nullable
    public Integer getPosition() {
        return mPosition;
    }

    public abstract void setDetail(@Nullable BenefitDetailCell Detail);

    @Nullable
    public BenefitDetailCell getDetail() {
        return mDetail;
    }

    public abstract void setListener(@Nullable BenefitsListListener Listener);

    @Nullable
    public BenefitsListListener getListener() {
        return mListener;
    }

    /**
     * Uses the default DataBindingComponent. When attachToRoot is true, LayoutInflater adds the
     * inflated view to root.
     */
    @NonNull
    public static MycardCellItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This deprecated overload takes an explicit component, and the other inflate overloads funnel
     * into it or into inflateInternal with the same layout id.
     */
    @NonNull
    @Deprecated
    public static MycardCellItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MycardCellItemBinding>inflateInternal(inflater, mx.com.ixlefen.tdu.R.layout.mycard_cell_item, root, attachToRoot, component);
    }
    /**
     * With no parent, the inflated root gets no layout params from a container and is not attached
     * anywhere.
     */
    @NonNull
    public static MycardCellItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MycardCellItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<MycardCellItemBinding>inflateInternal(inflater, mx.com.ixlefen.tdu.R.layout.mycard_cell_item, null, false, component);
    }
    /**
     * Binds a view already inflated from mycard_cell_item, using the default component.
     */
    @NonNull
    public static MycardCellItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MycardCellItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (MycardCellItemBinding)bind(component, view, mx.com.ixlefen.tdu.R.layout.mycard_cell_item);
    }
}
