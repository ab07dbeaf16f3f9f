package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the layout binding: the views the code reads, in the order its generated subclass passes them.
 */
public abstract class BaseButtonTextBinding extends ViewDataBinding {
    @NonNull
    public final Button button;
    @NonNull
    public final TextView messageText;

    protected BaseButtonTextBinding(Object _bindingComponent, View _root, int _localFieldCount, Button button, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.messageText = messageText;
    }
}
