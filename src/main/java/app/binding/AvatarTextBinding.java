/*
 * Holds direct references to an image view and a text label of a bound layout; the constructor
 * passes the binding component, root and local field count up to ViewDataBinding and then stores
 * both views.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class AvatarTextBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView imageDraweeView;

    @NonNull
    public final TextView textLabel;

    protected AvatarTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SimpleDraweeView imageDraweeView, TextView textLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageDraweeView = imageDraweeView;
        this.textLabel = textLabel;
    }
}
