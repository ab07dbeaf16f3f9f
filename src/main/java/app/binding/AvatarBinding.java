/*
 * Holds the two views of an avatar layout, a Fresco SimpleDraweeView for the picture and an
 * ImageView for a badge, so subclasses can read them.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class AvatarBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView avatarImage;
    @NonNull
    public final ImageView badgeImage;

    /**
     * Stores the views by position, and bindableCount goes to ViewDataBinding as its count of
     * local field slots.
     */
    protected AvatarBinding(Object dataBindingComponent, View view, int bindableCount,
                         SimpleDraweeView simpleDraweeView, ImageView imageView) {
        super(dataBindingComponent, view, bindableCount);
        this.avatarImage = simpleDraweeView;
        this.badgeImage = imageView;
    }
}
