/*
 * Holds two text views for a subclass to supply. The constructor stores them and does nothing
 * else.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView firstText;
    @NonNull
    public final AppCompatTextView secondText;

    /**
     * firstText and secondText have the same type, so swapped arguments compile without error.
     */
    protected TextPairBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView firstText, AppCompatTextView secondText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
