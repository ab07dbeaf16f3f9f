package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the layout binding: the views the code reads, in the order its generated subclass passes them.
 */
public abstract class MockCallRechargeBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView rechargeButton;
    @NonNull
    public final TextView timeText;

    protected MockCallRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar, TextView rechargeButton, TextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.rechargeButton = rechargeButton;
        this.timeText = timeText;
    }
}
