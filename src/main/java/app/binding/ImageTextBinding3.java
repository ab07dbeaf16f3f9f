/*
 * Abstract base that stores an icon, a title and a subtitle view for a binding whose subclass
 * supplies the views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding3 extends ViewDataBinding {

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    protected ImageTextBinding3(Object obj, View view, int i, ImageView imageView, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.icon = imageView;
        // The first TextView argument becomes title and the second becomes subtitle, even though
        // subtitle is declared first.
        this.title = textView;
        this.subtitle = textView2;
    }
}
