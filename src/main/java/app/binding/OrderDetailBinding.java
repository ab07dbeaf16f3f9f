/*
 * Abstract binding base that keeps eleven non-null views for a detail row: an avatar image, an
 * icon, a container and eight text views. A subclass's constructor argument order decides which
 * laid-out view each field points to. Seven of those eight text parameters sit next to each other
 * with the same type, so no cast or type check catches a mix-up among them.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class OrderDetailBinding extends ViewDataBinding {
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView ivAvatar;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView priceText;
    @NonNull
    public final android.widget.TextView countText;
    @NonNull
    public final android.widget.TextView statusText;
    @NonNull
    public final android.widget.TextView dateText;
    @NonNull
    public final android.widget.TextView remarkText;
    @NonNull
    public final android.widget.TextView actionText;

    /**
     * Each parameter is stored in the field of the same name. The constructor's parameter order is
     * the contract that subclasses must follow.
     */
    protected OrderDetailBinding(Object bindingComponent, View root, int localFieldCount
        , com.facebook.drawee.view.SimpleDraweeView ivAvatar
        , android.widget.ImageView icon
        , android.widget.LinearLayout container
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , android.widget.TextView priceText
        , android.widget.TextView countText
        , android.widget.TextView statusText
        , android.widget.TextView dateText
        , android.widget.TextView remarkText
        , android.widget.TextView actionText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.ivAvatar = ivAvatar;
        this.icon = icon;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.countText = countText;
        this.statusText = statusText;
        this.dateText = dateText;
        this.remarkText = remarkText;
        this.actionText = actionText;
    }
}
