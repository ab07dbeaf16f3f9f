/*
 * Abstract binding base for a list row that keeps five non-null views: a frame, an icon, a content
 * layout and two text views. Subclasses pass them in that constructor order. The two text views
 * have the same type, so passing them in swapped order would still compile.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout frame;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;

    protected ListItemBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.FrameLayout frame
        , android.widget.ImageView icon
        , android.widget.LinearLayout contentLayout
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.frame = frame;
        this.icon = icon;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
