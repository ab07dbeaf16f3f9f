/*
 * Abstract ViewDataBinding keeping a single titleText TextView, assigned once in the protected
 * constructor after ViewDataBinding's setup.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding2 extends ViewDataBinding {


    @NonNull
    public final TextView titleText;

    protected TitleBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }
}
