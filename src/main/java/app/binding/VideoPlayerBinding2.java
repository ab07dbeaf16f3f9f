/*
 * Abstract binding base for a video call or player screen that keeps twenty non-null views,
 * including layouts, avatar images, icons, text views, a video view and two animation views.
 * Subclasses supply them through one long constructor. The parameter order differs from the field
 * declaration order, because guideline comes before animationView.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class VideoPlayerBinding2 extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animationView;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView ivBg;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView ivAnchorAvatar;
    @NonNull
    public final android.widget.ImageView playIcon;
    @NonNull
    public final android.widget.ImageView closeIcon;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView ivMineAvatar;
    @NonNull
    public final android.widget.LinearLayout llAnswer;
    @NonNull
    public final android.widget.LinearLayout llHangup;
    @NonNull
    public final android.widget.LinearLayout topLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final androidx.legacy.widget.Space spacer;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView timeText;
    @NonNull
    public final android.widget.TextView durationText;
    @NonNull
    public final android.widget.TextView countText;
    @NonNull
    public final com.poly.lite.widgets.player.ExoVideoView videoView;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView loadingAnimation;

    /**
     * Arguments must follow this parameter order, not the field order above. Same-typed parameters
     * sit close together: three image views of one type, three linear layouts, five text views and
     * two animation views. Swapping any two of the same type compiles and points a field at the
     * wrong view.
     */
    protected VideoPlayerBinding2(Object bindingComponent, View root, int localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.constraintlayout.widget.Guideline guideline
        , com.airbnb.lottie.LottieAnimationView animationView
        , com.facebook.drawee.view.SimpleDraweeView ivBg
        , com.facebook.drawee.view.SimpleDraweeView ivAnchorAvatar
        , android.widget.ImageView playIcon
        , android.widget.ImageView closeIcon
        , com.facebook.drawee.view.SimpleDraweeView ivMineAvatar
        , android.widget.LinearLayout llAnswer
        , android.widget.LinearLayout llHangup
        , android.widget.LinearLayout topLayout
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , androidx.legacy.widget.Space spacer
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , android.widget.TextView timeText
        , android.widget.TextView durationText
        , android.widget.TextView countText
        , com.poly.lite.widgets.player.ExoVideoView videoView
        , com.airbnb.lottie.LottieAnimationView loadingAnimation
        ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.guideline = guideline;
        this.animationView = animationView;
        this.ivBg = ivBg;
        this.ivAnchorAvatar = ivAnchorAvatar;
        this.playIcon = playIcon;
        this.closeIcon = closeIcon;
        this.ivMineAvatar = ivMineAvatar;
        this.llAnswer = llAnswer;
        this.llHangup = llHangup;
        this.topLayout = topLayout;
        this.contentLayout = contentLayout;
        this.spacer = spacer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.durationText = durationText;
        this.countText = countText;
        this.videoView = videoView;
        this.loadingAnimation = loadingAnimation;
    }
}
