/*
 * Abstract binding that keeps four TextViews in public final fields. A subclass constructor
 * supplies them, after ViewDataBinding has received the binding component, the root and the local
 * field count.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FourTextBinding3 extends ViewDataBinding {

    @NonNull
    public final TextView labelOne;
    @NonNull
    public final TextView labelTwo;
    @NonNull
    public final TextView labelThree;
    @NonNull
    public final TextView labelFour;

    protected FourTextBinding3(Object _bindingComponent, View _root, int _localFieldCount, TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
    }

}
