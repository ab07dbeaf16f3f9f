/*
 * Abstract ViewDataBinding for a layout with one SimpleDraweeView image and two TextViews,
 * titleText and subtitleText, each stored once as a final public field by the protected
 * constructor a subclass calls.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class DraweeTextBinding extends ViewDataBinding {


    @NonNull
    public final SimpleDraweeView imageView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    protected DraweeTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SimpleDraweeView imageView, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
