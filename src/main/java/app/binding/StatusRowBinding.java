/*
 * Exposes the five views of a status row as final fields filled once by a subclass constructor: a
 * Fresco SimpleDraweeView avatar, a status icon and three text views for content, name and time.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Base of the layout binding: the views the code reads, in the order its generated subclass passes them.
 */
public abstract class StatusRowBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView ivAvatar;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView timeText;

    /**
     * After the base call, the views are stored in the parameter order; the three TextView
     * parameters share a type, so swapping them would compile and put text in the wrong place.
     */
    protected StatusRowBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView ivAvatar, ImageView statusIcon, TextView contentText, TextView nameText, TextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar;
        this.statusIcon = statusIcon;
        this.contentText = contentText;
        this.nameText = nameText;
        this.timeText = timeText;
    }
}
