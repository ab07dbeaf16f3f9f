package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Base of the layout binding: the views the code reads, in the order its generated subclass passes them.
 */
public abstract class AskGiftBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView ivIcon;
    @NonNull
    public final TextView tvSend;

    protected AskGiftBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView ivIcon, TextView tvSend) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.tvSend = tvSend;
    }
}
