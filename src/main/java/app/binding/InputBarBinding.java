package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the layout binding: the views the code reads, in the order its generated subclass passes them.
 */
public abstract class InputBarBinding extends ViewDataBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final EditText inputText;
    @NonNull
    public final ImageView sendButton;

    protected InputBarBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider, EditText inputText, ImageView sendButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.inputText = inputText;
        this.sendButton = sendButton;
    }
}
