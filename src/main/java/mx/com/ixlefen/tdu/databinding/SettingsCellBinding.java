/*
 * Declares the views and bindable variables of a settings list row, plus the factory methods that
 * inflate or attach a binding for the settings_cell layout. setItem and setListener are left
 * abstract; the implementation stores into mItem and mListener, and the getters return those
 * fields directly. Each overload without a component forwards to its deprecated twin with
 * DataBindingUtil.getDefaultComponent(). Inflation therefore ends in inflateInternal, and
 * attaching ends in ViewDataBinding.bind, both with the same layout id.
 */
package mx.com.ixlefen.tdu.databinding;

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
import mx.com.ixlefen.tdu.models.SettingsRow;
import mx.com.ixlefen.tdu.ui.settings.SettingsListAdapter;

public abstract class SettingsCellBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imgSettings;
    @NonNull
    public final LinearLayout settingsContent;
    @NonNull
    public final LinearLayout settingsHeader;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView txtSettings;
    /**
     * Null until setItem runs; getItem then returns the same reference.
     */
    @Bindable
    protected SettingsRow mItem;
    /**
     * The implementation's click handler calls callToAction on this field as it stands at click
     * time. If it is null, clicks are ignored.
     */
    @Bindable
    protected SettingsListAdapter.SettingsListListener mListener;

    /**
     * The five views are stored once here and never reassigned; the implementation passes 0 for
     * _localFieldCount.
     */
    protected SettingsCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imgSettings, LinearLayout settingsContent, LinearLayout settingsHeader,
        TextView title, TextView txtSettings) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgSettings = imgSettings;
        this.settingsContent = settingsContent;
        this.settingsHeader = settingsHeader;
        this.title = title;
        this.txtSettings = txtSettings;
    }

    public abstract void setItem(@Nullable SettingsRow item);

    @Nullable
    public SettingsRow getItem() {
        return mItem;
    }

    public abstract void setListener(
        @Nullable SettingsListAdapter.SettingsListListener listener);

    @Nullable
    public SettingsListAdapter.SettingsListListener getListener() {
        return mListener;
    }

    @NonNull
    public static SettingsCellBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SettingsCellBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot keep their LayoutInflater meaning: with attachToRoot false, root
        // only provides layout parameters.
        return ViewDataBinding.<SettingsCellBinding>inflateInternal(inflater, R.layout.settings_cell, root, attachToRoot, component);
    }

    @NonNull
    public static SettingsCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SettingsCellBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // This path inflates with no parent, so the caller must attach the returned root view
        // itself.
        return ViewDataBinding.<SettingsCellBinding>inflateInternal(inflater, R.layout.settings_cell, null, false, component);
    }

    public static SettingsCellBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SettingsCellBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from settings_cell.
        return (SettingsCellBinding)bind(component, view, R.layout.settings_cell);
    }
}
