/*
 * Abstract ViewDataBinding that exposes a left and a right LinearLayout panel, a divider View and
 * a TextView for each side as final public fields, all set in the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DualPanelBinding extends ViewDataBinding {


    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout leftPanel;

    @NonNull
    public final LinearLayout rightPanel;

    @NonNull
    public final TextView leftText;

    @NonNull
    public final TextView rightText;

    /**
     * The two panels share a type, and so do leftText and rightText, so a subclass must pass them
     * in this order or the left and right fields swap without any error.
     */
    protected DualPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View divider, LinearLayout leftPanel, LinearLayout rightPanel, TextView leftText,
        TextView rightText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.leftText = leftText;
        this.rightText = rightText;
    }
}
