/*
 * Abstract binding base for R.layout.item_coins_out that exposes a LinearLayout container and a
 * TextView. The static bind methods attach a binding to a root of that layout that is already
 * inflated.
 */
package app.binding;

import com.poly.lite.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LinearTextBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView titleText;
    protected LinearTextBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleText = titleText;
    }
    public static LinearTextBinding bind(@NonNull View root) {
        // Delegates to the two-argument overload with the default DataBindingComponent, which is
        // null unless one has been set through DataBindingUtil.
        return bind(root, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LinearTextBinding bind(@NonNull View root, @Nullable Object _bindingComponent) {
        return (LinearTextBinding)bind(_bindingComponent, root, R.layout.item_coins_out);
    }
}
