/*
 * Typed handle for the search_section_cell_item layout. It exposes a title container and its text
 * view, and holds one bindable String state. The state setter is abstract, leaving storage and
 * rebinding to the concrete class, while getState only returns the stored field, which is null
 * until set. Static factories inflate R.layout.search_section_cell_item or wrap an existing view.
 * The short overloads forward to their component-taking twins with
 * DataBindingUtil.getDefaultComponent().
 */
package mx.com.ixlefen.tdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mx.com.ixlefen.tdu.R;

public abstract class SearchSectionCellItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final TextView title;

  /**
   * Protected so the concrete subclass's setter can write it directly, as the other bindings'
   * setters do with their fields.
   */
  @Bindable
  protected String mState;

  protected SearchSectionCellItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutTitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTitle = layoutTitle;
    this.title = title;
  }

  /**
   * The new state reaches the views only once the concrete class's bind pass runs, not inside this
   * call.
   */
  public abstract void setState(@Nullable String state);

  @Nullable
  public String getState() {
    return mState;
  }

  @NonNull
  public static SearchSectionCellItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchSectionCellItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the new tree is returned unattached, and root only provides layout
    // parameters.
    return ViewDataBinding.<SearchSectionCellItemBinding>inflateInternal(inflater, R.layout.search_section_cell_item, root, attachToRoot, component);
  }

  @NonNull
  public static SearchSectionCellItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchSectionCellItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SearchSectionCellItemBinding>inflateInternal(inflater, R.layout.search_section_cell_item, null, false, component);
  }

  public static SearchSectionCellItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchSectionCellItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding that is built, so view should be the root of an inflated
    // search_section_cell_item.
    return (SearchSectionCellItemBinding)bind(component, view, R.layout.search_section_cell_item);
  }
}
