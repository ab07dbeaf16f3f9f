package binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the dialog_disturb_reminder binding: its one button, which SingleButtonDialog reads.
 */
public abstract class ImageTextBinding extends ViewDataBinding {
    @NonNull
    public final TextView subtitle;

    protected ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subtitle = subtitle;
    }
}
