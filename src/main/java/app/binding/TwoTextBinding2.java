/*
 * Abstract binding base that keeps two non-null text views. The constructor stores its parameters
 * first and second in the fields firstText and secondText, and both have the same type, so
 * subclasses must pass them in that order.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding2 extends ViewDataBinding {
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;

    protected TwoTextBinding2(Object bindingComponent, View root, int localFieldCount
        , TextView first
        , TextView second
        ) {
        super(bindingComponent, root, localFieldCount);
        this.firstText = first;
        this.secondText = second;
    }
}
