/*
 * Holds typed references to two images and three text views of one layout. ImageTextBindingImpl
 * fills them from its mapped view array, and no factory is offered here, so subclass construction
 * is the only way to get an instance.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractImageTextBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageStart;

    @NonNull
    public final ImageView imageEnd;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView captionText;

    protected AbstractImageTextBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageStart, ImageView imageEnd, TextView titleText, TextView subtitleText, TextView captionText) {
        super(bindingComponent, root, localFieldCount);
        this.imageStart = imageStart;
        this.imageEnd = imageEnd;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
    }

}
