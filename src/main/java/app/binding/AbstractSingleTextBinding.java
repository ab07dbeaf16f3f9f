/*
 * Holds the single text view of a layout for SingleTextBindingImpl, which maps it from slot 1 of
 * its view array and keeps the root layout itself.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractSingleTextBinding extends ViewDataBinding {

    @NonNull
    public final TextView textView;

    protected AbstractSingleTextBinding(Object bindingComponent, View root, int localFieldCount, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }

}
