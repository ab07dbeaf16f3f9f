/*
 * Keeps an ImageView and a TextView for the item_select_app layout. bind(View) uses the default
 * component and forwards to the overload that casts ViewDataBinding's result.
 */
package app.binding;

import com.poly.lite.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding2 extends ViewDataBinding {

  // views
  @NonNull
  public final android.widget.ImageView icon;
  @NonNull
  public final android.widget.TextView label;

  protected IconTextBinding2(Object bindingComponent, View root, int localFieldCount
      , android.widget.ImageView icon
      , android.widget.TextView label
      ) {
    super(bindingComponent, root, localFieldCount);
    this.icon = icon;
    this.label = label;
  }

  public static IconTextBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static IconTextBinding2 bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes the binding for R.layout.item_select_app is an IconTextBinding2.
    return (IconTextBinding2)ViewDataBinding.bind(bindingComponent, view, R.layout.item_select_app);
  }
}
