/*
 * Abstract base that holds an icon and three text views for a binding whose subclass supplies the
 * views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextsBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView label;

    @NonNull
    public final TextView extra;

    @NonNull
    public final TextView value;

    protected IconTextsBinding(Object obj, View view, int i, ImageView imageView, TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, i);
        this.icon = imageView;
        this.label = textView;
        // The parameter order is icon, label, value, extra, while the fields are declared in a
        // different order. Callers must follow the constructor, not the declarations.
        this.value = textView2;
        this.extra = textView3;
    }
}
