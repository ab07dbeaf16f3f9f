/*
 * Abstract holder that exposes a divider View, two LinearLayouts and two TextViews of one row
 * layout as public final fields. SettingsRowBindingImpl finds these views and passes them to the
 * protected constructor.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsRowBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  /**
   * The divider parameter is typed as plain View, so any view type can fill it.
   */
  protected SettingsRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, LinearLayout leftLayout, LinearLayout rightLayout, TextView titleText,
      TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.titleText = titleText;
    this.valueText = valueText;
  }
}
