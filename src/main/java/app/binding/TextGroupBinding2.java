/*
 * Abstract ViewDataBinding exposing four TextViews, firstText through fourthText, as final public
 * fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextGroupBinding2 extends ViewDataBinding {


    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final TextView fourthText;

    /**
     * All four parameters are TextViews, so the compiler cannot catch a subclass passing them out
     * of order; the fields would simply point at the wrong views.
     */
    protected TextGroupBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        TextView firstText, TextView secondText, TextView thirdText, TextView fourthText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }
}
