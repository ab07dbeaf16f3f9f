/*
 * Abstract ViewDataBinding holding an icon ImageView and title and subtitle TextViews. A subclass
 * passes the views to the protected constructor, which stores each in a final public field after
 * the superclass setup.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding3 extends ViewDataBinding {


    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    protected IconTextBinding3(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView iconImage, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
