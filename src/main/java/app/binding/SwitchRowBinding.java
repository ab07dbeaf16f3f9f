/*
 * Abstract binding for a row with a divider, a SwitchButton and a ConstraintLayout container,
 * exposed as public final fields. Its static bind turns an inflated view into this type. It asks
 * ViewDataBinding for the binding registered under R.layout.item_do_not_disturb_view, using the
 * default component, and casts the result.
 */
package app.binding;

import com.poly.lite.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kyleduo.switchbutton.SwitchButton;

public abstract class SwitchRowBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Views are assigned by position; divider is typed as plain View, so any view can be passed for
   * it.
   */
  protected SwitchRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, SwitchButton switchButton, ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.switchButton = switchButton;
    this.container = container;
  }

  /**
   * Delegates with the default DataBindingComponent, which may be null when none has been set.
   */
  public static SwitchRowBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SwitchRowBinding bindWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast requires the binding created for item_do_not_disturb_view to extend
    // SwitchRowBinding; otherwise it throws ClassCastException.
    return (SwitchRowBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_do_not_disturb_view);
  }
}
