package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the layout binding: the views the code reads, in the order its generated subclass passes them.
 */
public abstract class ImageTextItemBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView tvSend;
    @NonNull
    public final TextView tvTips;

    protected ImageTextItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextView tvSend, TextView tvTips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvSend = tvSend;
        this.tvTips = tvTips;
    }
}
