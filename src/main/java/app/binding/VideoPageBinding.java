package app.binding;

import android.view.View;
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
import com.poly.lite.widgets.player.ExoVideoView;

/**
 * Abstract base for the video page layout, holding twenty views that are final and set once.
 */
public abstract class VideoPageBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final LottieAnimationView lottieView;
    @NonNull
    public final SimpleDraweeView coverImage;
    @NonNull
    public final SimpleDraweeView thumbnailImage;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final ImageView playIcon;
    @NonNull
    public final SimpleDraweeView avatarImage;
    @NonNull
    public final LinearLayout topBar;
    @NonNull
    public final LinearLayout bottomBar;
    @NonNull
    public final LinearLayout actionBar;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final Space spacer;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final ExoVideoView videoView;
    @NonNull
    public final LottieAnimationView loadingView;

    /**
     * Parameters are positional. Several share a type (three SimpleDraweeViews, three
     * LinearLayouts, five TextViews), so passing them in the wrong order compiles but wires the
     * wrong view.
     */
    protected VideoPageBinding(Object dataBindingComponent, View view, int bindableCount,
                            ConstraintLayout constraintLayout, Guideline guideline, LottieAnimationView lottieView,
                            SimpleDraweeView avatarImage, SimpleDraweeView thumbnailImage, ImageView imageView1, ImageView imageView2,
                            SimpleDraweeView coverImage, LinearLayout linearLayout1, LinearLayout linearLayout2, LinearLayout linearLayout3,
                            ConstraintLayout constraintLayout2, Space space, TextView textView1, TextView textView2, TextView textView3,
                            TextView textView4, TextView textView5, ExoVideoView videoView, LottieAnimationView loadingView) {
        // bindableCount is the number of observed local fields the subclass tracks.
        super(dataBindingComponent, view, bindableCount);
        this.rootLayout = constraintLayout;
        this.guideline = guideline;
        this.lottieView = lottieView;
        this.coverImage = avatarImage;
        this.thumbnailImage = thumbnailImage;
        this.badgeImage = imageView1;
        this.playIcon = imageView2;
        this.avatarImage = coverImage;
        this.topBar = linearLayout1;
        this.bottomBar = linearLayout2;
        this.actionBar = linearLayout3;
        this.contentLayout = constraintLayout2;
        this.spacer = space;
        this.titleText = textView1;
        this.subtitleText = textView2;
        this.countText = textView3;
        this.timeText = textView4;
        this.durationText = textView5;
        // videoView and loadingView come last in the parameter list. The second
        // LottieAnimationView is distinct from lottieView, which comes third.
        this.videoView = videoView;
        this.loadingView = loadingView;
    }
}
