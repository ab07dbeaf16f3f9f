/*
 * Declares the views of item_video_history that other code reads (action and time texts, a Lottie
 * animation, an avatar, two images, a title and a subtitle) as public final fields set once in the
 * constructor. The static bind method gets a binding for an already inflated view through the
 * default component and the layout id, then casts it to this type.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.poly.lite.R;

/**
 * Base of the item_video_history binding: the views the code reads, in the order its generated subclass passes them.
 */
public abstract class LottieListItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView actionText;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final SimpleDraweeView avatar;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView titleText;

    /**
     * Each parameter is stored in the field of the same name; a subclass must pass the views in
     * exactly this order, because neighbouring parameters share types and a swap would still
     * compile.
     */
    protected LottieListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView actionText, LottieAnimationView animationView, SimpleDraweeView avatar, ImageView badgeImage, ImageView iconImage, TextView subtitleText, TextView timeText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionText = actionText;
        this.animationView = animationView;
        this.avatar = avatar;
        this.badgeImage = badgeImage;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.titleText = titleText;
    }

    public static LottieListItemBinding bind(@NonNull View view) {
        // The cast throws ClassCastException if the binding found for this view and layout id is
        // not a subclass of this type.
        return (LottieListItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_video_history);
    }
}
