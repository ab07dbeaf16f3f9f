/*
 * Abstract binding base exposing an image view and a text view. Its static bind methods attach it
 * to a view that was already inflated from the item_channel_country layout, so no inflation
 * happens here.
 */
package app.binding;

import com.poly.lite.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding4 extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView label;

    protected ImageTextBinding4(Object bindingComponent, View root, int localFieldCount
        , ImageView icon
        , TextView label
        ) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.label = label;
    }
    public static ImageTextBinding4 bind(@NonNull View view) {
        // Delegates to the two-argument overload using the default binding component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ImageTextBinding4 bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells ViewDataBinding which layout's binding to build for the view. The
        // cast assumes that binding is a subclass of this type.
        return (ImageTextBinding4)bind(bindingComponent, view, R.layout.item_channel_country);
    }
}
