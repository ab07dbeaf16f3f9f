/*
 * Stores the title bar, hide text, confirm button and message text of a layout as public final
 * fields, assigned once from the views a subclass passes in constructor order.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the layout binding: the views the code reads, in the order its generated subclass passes them.
 */
public abstract class OfficialMsgBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout layoutTitleBar;
    @NonNull
    public final TextView textHide;
    @NonNull
    public final TextView confirmButton;
    @NonNull
    public final TextView messageText;

    /**
     * The three TextView parameters can be swapped without a compile error, so callers must keep
     * this order.
     */
    protected OfficialMsgBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout layoutTitleBar, TextView textHide, TextView confirmButton, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutTitleBar = layoutTitleBar;
        this.textHide = textHide;
        this.confirmButton = confirmButton;
        this.messageText = messageText;
    }
}
