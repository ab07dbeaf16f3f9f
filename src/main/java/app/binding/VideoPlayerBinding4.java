/*
 * Abstract binding base that exposes sixteen views as public final fields: an ExoVideoView, two
 * ConstraintLayouts, two Lottie animation views, three SimpleDraweeViews, two ImageViews, four
 * TextViews, a LinearLayout and a plain View. A concrete subclass maps its layout and passes all
 * sixteen through the constructor. The constructor only forwards the component, root and field
 * count to ViewDataBinding and then stores each view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.poly.lite.widgets.AppearLottieAnimationView;
import com.poly.lite.widgets.player.ExoVideoView;

public abstract class VideoPlayerBinding4 extends ViewDataBinding {

    @NonNull
    public final AppearLottieAnimationView appearAnimation;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final SimpleDraweeView ivBg;
    /**
     * Typed as a plain View, so a view of any class from the layout fits this slot.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final SimpleDraweeView ivRightAvatar;
    @NonNull
    public final LinearLayout actionContainer;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final ExoVideoView videoView;
    @NonNull
    public final ConstraintLayout overlayLayout;
    @NonNull
    public final ImageView playIcon;
    @NonNull
    public final SimpleDraweeView ivLeftAvatar;

    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final LottieAnimationView lottieView;

    /**
     * The parameter order differs from the field declaration order, and several types repeat:
     * three SimpleDraweeViews, four TextViews, two ImageViews and two ConstraintLayouts. A
     * subclass that passes views out of this order therefore still compiles.
     */
    protected VideoPlayerBinding4(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout container,
            AppearLottieAnimationView appearAnimation,

            ConstraintLayout overlayLayout,
            LottieAnimationView lottieView,
            SimpleDraweeView ivBg,
            ImageView playIcon,
            SimpleDraweeView ivLeftAvatar,
            View divider,
            SimpleDraweeView ivRightAvatar,
            LinearLayout actionContainer,
            TextView titleText,
            TextView subtitleText,
            TextView durationText,
            ExoVideoView videoView,
            ImageView closeIcon,
            TextView countText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.appearAnimation = appearAnimation;

        this.overlayLayout = overlayLayout;
        this.lottieView = lottieView;
        this.ivBg = ivBg;
        this.playIcon = playIcon;
        this.ivLeftAvatar = ivLeftAvatar;
        this.divider = divider;
        this.ivRightAvatar = ivRightAvatar;
        this.actionContainer = actionContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.durationText = durationText;
        this.videoView = videoView;
        this.closeIcon = closeIcon;
        this.countText = countText;
    }

}
