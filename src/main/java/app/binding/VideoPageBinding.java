/*
 * Holds the twenty views of a video call page. These include Fresco images for a background and
 * two avatars, two Lottie animations, an ExoVideoView, five TextViews, LinearLayout and
 * ConstraintLayout containers, a Space and a Guideline. A subclass passes each view to the
 * constructor, which keeps it in a final field for callers to read. Nothing here binds data.
 */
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

public abstract class VideoPageBinding extends ViewDataBinding {
    /**
     * A ConstraintLayout passed as the first view argument, separate from the view argument that
     * goes to ViewDataBinding as the root.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final LottieAnimationView lottieView;
    @NonNull
    public final SimpleDraweeView ivBg;
    @NonNull
    public final SimpleDraweeView ivMineAvatar;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final ImageView playIcon;
    @NonNull
    public final SimpleDraweeView ivAnchorAvatar;
    @NonNull
    public final LinearLayout topBar;
    @NonNull
    public final LinearLayout llHangup;
    @NonNull
    public final LinearLayout llAnswer;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final Space spacer;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView tvFree;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final ExoVideoView videoView;
    @NonNull
    public final LottieAnimationView loadingView;

    /**
     * Assigns by position, and the numbered parameters map in sequence. imageView1 and imageView2
     * become badgeImage and playIcon, and linearLayout1 to linearLayout3 become topBar, llHangup
     * and llAnswer. textView1 to textView5 become titleText, subtitleText, tvFree, timeText and
     * durationText. The two LottieAnimationView arguments are distinct: the third becomes
     * lottieView and the last becomes loadingView.
     */
    protected VideoPageBinding(Object dataBindingComponent, View view, int bindableCount,
                            ConstraintLayout constraintLayout, Guideline guideline, LottieAnimationView lottieView,
                            SimpleDraweeView ivBg, SimpleDraweeView ivMineAvatar, ImageView imageView1, ImageView imageView2,
                            SimpleDraweeView ivAnchorAvatar, LinearLayout linearLayout1, LinearLayout linearLayout2, LinearLayout linearLayout3,
                            ConstraintLayout constraintLayout2, Space space, TextView textView1, TextView textView2, TextView textView3,
                            TextView textView4, TextView textView5, ExoVideoView videoView, LottieAnimationView loadingView) {
        super(dataBindingComponent, view, bindableCount);
        this.rootLayout = constraintLayout;
        this.guideline = guideline;
        this.lottieView = lottieView;
        this.ivBg = ivBg;
        this.ivMineAvatar = ivMineAvatar;
        this.badgeImage = imageView1;
        this.playIcon = imageView2;
        this.ivAnchorAvatar = ivAnchorAvatar;
        this.topBar = linearLayout1;
        this.llHangup = linearLayout2;
        this.llAnswer = linearLayout3;
        this.contentLayout = constraintLayout2;
        this.spacer = space;
        this.titleText = textView1;
        this.subtitleText = textView2;
        this.tvFree = textView3;
        this.timeText = textView4;
        this.durationText = textView5;
        this.videoView = videoView;
        this.loadingView = loadingView;
    }
}
