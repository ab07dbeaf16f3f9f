/*
 * Abstract binding that holds a ConstraintLayout, an ImageView, a Toolbar from the app's widgets
 * package and four TextViews in public final fields. A subclass constructor supplies them. The
 * base ViewDataBinding receives the component, root and local field count first, and each field is
 * then assigned once. The four TextViews share a type and sit side by side, so the compiler does
 * not check their order.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.poly.lite.widgets.Toolbar;

public abstract class ToolbarBinding4 extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final TextView actionText;

    protected ToolbarBinding4(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, ImageView iconView, Toolbar toolbar, TextView titleText, TextView subtitleText, TextView detailText, TextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.actionText = actionText;
    }

}
