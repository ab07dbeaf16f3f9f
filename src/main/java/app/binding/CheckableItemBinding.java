/*
 * Abstract holder that stores a check box, a guideline and three text views passed in by a
 * subclass, and exposes them as public final fields.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class CheckableItemBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView descText;

    /**
     * The three TextView parameters share a type, so a subclass that passes them out of order
     * still compiles but fills the wrong fields.
     */
    protected CheckableItemBinding(
        Object component,
        View root,
        int fieldCount,
        CheckBox checkBox,
        Guideline guideline,
        TextView titleText,
        TextView subtitleText,
        TextView descText
    ) {
        super(component, root, fieldCount);
        this.checkBox = checkBox;
        this.guideline = guideline;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descText = descText;
    }
}
