package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.poly.lite.widgets.AppearLottieAnimationView;
import com.poly.lite.widgets.player.ExoVideoView;

/**
 * Holds thirty-one views, each assigned once in the constructor.
 */
public abstract class DetailBinding2 extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView avatarImage;
    @NonNull
    public final SimpleDraweeView backgroundImage;
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final LinearLayout actionLayout;
    @NonNull
    public final AppearLottieAnimationView appearAnimation;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final SimpleDraweeView coverImage;
    @NonNull
    public final TextView countText;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView descText;
    @NonNull
    public final Guideline endGuideline;
    @NonNull
    public final LottieAnimationView followAnimation;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final LottieAnimationView likeAnimation;
    @NonNull
    public final LottieAnimationView loadingAnimation;
    @NonNull
    public final TextView moreText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ImageView muteIcon;
    @NonNull
    public final ImageView playIcon;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final Space spacer;
    @NonNull
    public final Guideline startGuideline;
    @NonNull
    public final TextView tagText;
    @NonNull
    public final LinearLayout tagLayout;
    @NonNull
    public final ImageView shareIcon;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final FrameLayout videoContainer;
    @NonNull
    public final ExoVideoView videoView;

    /**
     * Argument order differs from field order, and many neighbours share a type. A swap compiles
     * silently but binds the wrong view. SimpleDraweeViews go cover, avatar, background.
     * LottieAnimationViews go like, follow, then loading as the last argument. Guidelines go
     * start, then end. TextViews go name, title, time, count, desc, tag, price, with the more text
     * later. ConstraintLayouts go content, header, footer, with the bottom layout later.
     */
    protected DetailBinding2(Object obj, View view, int i, ConstraintLayout constraintLayout, AppearLottieAnimationView appearLottieAnimationView, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, Guideline guideline, Guideline guideline2, Space space, SimpleDraweeView simpleDraweeView, SimpleDraweeView simpleDraweeView2, SimpleDraweeView simpleDraweeView3, ImageView imageView, ImageView imageView2, LinearLayout linearLayout, LottieAnimationView lottieAnimationView, LottieAnimationView lottieAnimationView2, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, ExoVideoView exoVideoView, ImageView imageView3, ConstraintLayout constraintLayout4, ImageView imageView4, TextView textView8, LinearLayout linearLayout2, FrameLayout frameLayout, ImageView imageView5, LottieAnimationView lottieAnimationView3) {
        super(obj, view, i);
        this.contentLayout = constraintLayout;
        this.appearAnimation = appearLottieAnimationView;
        this.headerLayout = constraintLayout2;
        this.footerLayout = constraintLayout3;
        this.startGuideline = guideline;
        this.endGuideline = guideline2;
        this.spacer = space;
        this.coverImage = simpleDraweeView;
        this.avatarImage = simpleDraweeView2;
        this.backgroundImage = simpleDraweeView3;
        this.backIcon = imageView;
        this.shareIcon = imageView2;
        this.actionLayout = linearLayout;
        this.likeAnimation = lottieAnimationView;
        this.followAnimation = lottieAnimationView2;
        this.nameText = textView;
        this.titleText = textView2;
        this.timeText = textView3;
        this.countText = textView4;
        this.descText = textView5;
        this.tagText = textView6;
        this.priceText = textView7;
        this.videoView = exoVideoView;
        this.playIcon = imageView3;
        this.bottomLayout = constraintLayout4;
        this.closeIcon = imageView4;
        this.moreText = textView8;
        this.tagLayout = linearLayout2;
        this.videoContainer = frameLayout;
        this.muteIcon = imageView5;
        this.loadingAnimation = lottieAnimationView3;
    }
}
