/*
 * Abstract binding for the map pin layout, with four views and no bindable variables. The
 * constructor stores the views resolved by the concrete subclass. The static inflate and bind
 * overloads fill in the default binding component when none is given and build the layout through
 * ViewDataBinding. Because there is no model, all the screen logic lives in the code that owns
 * these views.
 */
package mx.com.ixlefen.tdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mx.com.ixlefen.tdu.R;
import mx.com.ixlefen.tdu.ui.mappin.MapWrapperLayout;

public abstract class FragmentMapPinBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSearch;

  @NonNull
  public final LinearLayout llayoutPermission;

  @NonNull
  public final MapWrapperLayout mapWrapperLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The views come already cast from the subclass's bindings array, and _localFieldCount is zero
   * there.
   */
  protected FragmentMapPinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnSearch, LinearLayout llayoutPermission, MapWrapperLayout mapWrapperLayout,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSearch = btnSearch;
    this.llayoutPermission = llayoutPermission;
    this.mapWrapperLayout = mapWrapperLayout;
    this.progressBar = progressBar;
  }

  @NonNull
  public static FragmentMapPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMapPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_map_pin and, when attachToRoot is true, adds it to root.
    return ViewDataBinding.<FragmentMapPinBinding>inflateInternal(inflater, R.layout.fragment_map_pin, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMapPinBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component for a detached inflation.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMapPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent means no layout parameters are taken from a container.
    return ViewDataBinding.<FragmentMapPinBinding>inflateInternal(inflater, R.layout.fragment_map_pin, null, false, component);
  }

  public static FragmentMapPinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMapPinBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of fragment_map_pin.
    return (FragmentMapPinBinding)bind(component, view, R.layout.fragment_map_pin);
  }
}
