/*
 * Gives typed access to four TextViews of a layout; the protected constructor forwards the binding
 * component, root view and local field count to ViewDataBinding and keeps the labels in the order
 * first, second, third, fourth.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FourTextBinding2 extends ViewDataBinding {
    @NonNull
    public final TextView textFirst;

    @NonNull
    public final TextView textSecond;

    @NonNull
    public final TextView textThird;

    @NonNull
    public final TextView textFourth;

    protected FourTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        TextView textFirst, TextView textSecond, TextView textThird, TextView textFourth) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
    }
}
