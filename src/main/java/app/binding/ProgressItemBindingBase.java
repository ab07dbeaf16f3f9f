package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the layout binding: the views the code reads, in the order its generated subclass passes them.
 */
public abstract class ProgressItemBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView button;
    @NonNull
    public final TextView countdownText;
    @NonNull
    public final ProgressBar progressBar;

    protected ProgressItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextView button, TextView countdownText, ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.countdownText = countdownText;
        this.progressBar = progressBar;
    }
}
