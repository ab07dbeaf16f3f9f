/*
 * Holds two ImageViews and a TextView for the item_permission_status layout. Its bind method
 * builds the matching binding over an already inflated view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.poly.lite.R;

/**
 * Base of the item_permission_status binding: the views the code reads, in the order its generated subclass passes them.
 */
public abstract class ImageTextBinding extends ViewDataBinding {
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final ImageView secondImage;

    protected ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView firstImage, TextView labelText, ImageView secondImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImage = firstImage;
        this.labelText = labelText;
        this.secondImage = secondImage;
    }

    public static ImageTextBinding bind(@NonNull View view) {
        // Uses the default binding component and resolves the binding class registered for
        // R.layout.item_permission_status. The cast requires that class to extend
        // ImageTextBinding.
        return (ImageTextBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_permission_status);
    }
}
