/*
 * Abstract base holding three views, an icon, a progress bar and a price label, which a subclass
 * supplies through the constructor. The static bind finds or creates the binding for an already
 * inflated view using the default component and the item_gift layout id. It then casts the result
 * to this type, which throws if the binding found is of another class.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.facebook.drawee.view.SimpleDraweeView;
import com.poly.lite.R;

/**
 * Base of the item_gift binding: the views the code reads, in the order its generated subclass passes them.
 */
public abstract class ItemVideoWidgetBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView ivIcon;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final TextView priceText;

    protected ItemVideoWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView ivIcon, ProgressBar progress, TextView priceText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.progress = progress;
        this.priceText = priceText;
    }

    public static ItemVideoWidgetBinding bind(@NonNull View view) {
        return (ItemVideoWidgetBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_gift);
    }
}
