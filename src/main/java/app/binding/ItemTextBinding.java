package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the layout binding: the views the code reads, in the order its generated subclass passes them.
 */
public abstract class ItemTextBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final TextView optionText;

    protected ItemTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cancelText, TextView optionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelText = cancelText;
        this.optionText = optionText;
    }
}
