/*
 * Abstract binding base for R.layout.item_home_tab that exposes an ImageView and a TextView. The
 * static bind methods attach a binding to a root of that layout that is already inflated.
 */
package app.binding;

import com.poly.lite.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding4 extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView labelText;
    protected IconTextBinding4(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconView
        , TextView labelText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.labelText = labelText;
    }
    public static IconTextBinding4 bind(@NonNull View root) {
        // Delegates to the two-argument overload, passing the default DataBindingComponent.
        return bind(root, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static IconTextBinding4 bind(@NonNull View root, @Nullable Object _bindingComponent) {
        // ViewDataBinding.bind resolves the binding for the item_home_tab layout id, and the
        // result is cast to this type.
        return (IconTextBinding4)bind(_bindingComponent, root, R.layout.item_home_tab);
    }
}
