/*
 * Declares the view handles and bindable variables of a settings card row, plus factory methods
 * that create or attach a binding for the settings_card_cell layout. setItem and setListener are
 * abstract; the implementation in this document stores into mItem and mListener, and the getters
 * here return those fields as they are. Each inflate and bind overload without a component
 * forwards to its deprecated twin with DataBindingUtil.getDefaultComponent(). Every path therefore
 * ends in inflateInternal or ViewDataBinding.bind with the same layout id.
 */
package mx.com.ixlefen.tdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mx.com.ixlefen.tdu.R;
import mx.com.ixlefen.tdu.models.SettingsCardRow;
import mx.com.ixlefen.tdu.ui.settings.SettingsCardListAdapter;

public abstract class SettingsCardCellBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout addNewCard;
    @NonNull
    public final AppCompatButton btnActivate;
    @NonNull
    public final AppCompatButton btnAddNewCard;
    @NonNull
    public final LinearLayout currentCard;
    @NonNull
    public final LinearLayout settingsHeader;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView txtCardNumber;
    @NonNull
    public final TextView txtCardValidity;
    /**
     * Holds the row last passed to setItem. It is null until then, and getItem returns the same
     * reference.
     */
    @Bindable
    protected SettingsCardRow mItem;
    /**
     * Click handlers in the implementation read this field at click time, so it may be replaced at
     * any moment; a null value makes clicks do nothing.
     */
    @Bindable
    protected SettingsCardListAdapter.SettingsCardListListener mListener;

    /**
     * The implementation passes 0 for _localFieldCount, since it watches no observable fields. The
     * eight views are stored once here and never reassigned.
     */
    protected SettingsCardCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout addNewCard, AppCompatButton btnActivate, AppCompatButton btnAddNewCard,
        LinearLayout currentCard, LinearLayout settingsHeader, TextView title,
        TextView txtCardNumber, TextView txtCardValidity) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addNewCard = addNewCard;
        this.btnActivate = btnActivate;
        this.btnAddNewCard = btnAddNewCard;
        this.currentCard = currentCard;
        this.settingsHeader = settingsHeader;
        this.title = title;
        this.txtCardNumber = txtCardNumber;
        this.txtCardValidity = txtCardValidity;
    }

    public abstract void setItem(@Nullable SettingsCardRow item);

    @Nullable
    public SettingsCardRow getItem() {
        return mItem;
    }

    public abstract void setListener(
        @Nullable SettingsCardListAdapter.SettingsCardListListener listener);

    @Nullable
    public SettingsCardListAdapter.SettingsCardListListener getListener() {
        return mListener;
    }

    @NonNull
    public static SettingsCardCellBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SettingsCardCellBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot keep their LayoutInflater meaning: with attachToRoot false, root
        // only supplies layout parameters and the view is returned unattached.
        return ViewDataBinding.<SettingsCardCellBinding>inflateInternal(inflater, R.layout.settings_card_cell, root, attachToRoot, component);
    }

    @NonNull
    public static SettingsCardCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SettingsCardCellBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passing a null root and false means the returned view has no parent and no parent layout
        // parameters, so the caller must add it to a container itself.
        return ViewDataBinding.<SettingsCardCellBinding>inflateInternal(inflater, R.layout.settings_card_cell, null, false, component);
    }

    public static SettingsCardCellBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SettingsCardCellBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from settings_card_cell.
        return (SettingsCardCellBinding)bind(component, view, R.layout.settings_card_cell);
    }
}
