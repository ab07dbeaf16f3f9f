/*
 * Holds an icon and a text view of a layout, and binds an already inflated view to this type.
 * TitleTextBindingImpl is the subclass in this package that supplies the two views.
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

public abstract class AbstractIconTextBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView textView;

    protected AbstractIconTextBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconImage, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.textView = textView;
    }

    public static AbstractIconTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AbstractIconTextBinding bind(@NonNull View view, @Nullable Object component) {
        // Asks the data binding library for the binding of layout item_setting_view on this view,
        // then casts the result to this type.
        return (AbstractIconTextBinding)ViewDataBinding.bind(component, view, R.layout.item_setting_view);
    }

}
