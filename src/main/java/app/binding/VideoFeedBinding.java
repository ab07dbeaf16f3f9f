/*
 * Gathers the fifteen views of a video feed item into final public fields: five text views, three
 * SimpleDraweeView images, two LinearLayout containers, two LottieAnimationView animations, a play
 * icon, a spacer and an ExoVideoView player. A subclass constructor supplies them once, in the
 * constructor's parameter order. Callers then reach each view directly instead of searching the
 * tree.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.poly.lite.widgets.player.ExoVideoView;

/**
 * Base of the layout binding: the views the code reads, in the order its generated subclass passes them.
 */
public abstract class VideoFeedBinding extends ViewDataBinding {
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final SimpleDraweeView ivAnchorAvatar;
    @NonNull
    public final SimpleDraweeView ivBg;
    @NonNull
    public final SimpleDraweeView ivMineAvatar;
    @NonNull
    public final LinearLayout llAnswer;
    @NonNull
    public final LinearLayout llHangup;
    @NonNull
    public final LottieAnimationView loadingView;
    @NonNull
    public final LottieAnimationView lottieView;
    @NonNull
    public final ImageView playIcon;
    @NonNull
    public final View spacer;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView tvFree;
    @NonNull
    public final ExoVideoView videoView;

    /**
     * Parameters run in the alphabetical order of the field names, from countText through
     * ivAnchorAvatar, ivBg, ivMineAvatar, loadingView and lottieView to videoView. Several
     * neighbours share a type: the three SimpleDraweeViews, the two LinearLayouts, the two Lottie
     * views and the text views. Handing them over in another order would compile and swap views
     * silently, so the caller must follow this exact sequence.
     */
    protected VideoFeedBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView countText, TextView descriptionText, SimpleDraweeView ivAnchorAvatar, SimpleDraweeView ivBg, SimpleDraweeView ivMineAvatar, LinearLayout llAnswer, LinearLayout llHangup, LottieAnimationView loadingView, LottieAnimationView lottieView, ImageView playIcon, View spacer, TextView subtitleText, TextView titleText, TextView tvFree, ExoVideoView videoView) {
        // The base receives the component, root and observed-field count before any view is
        // stored. The fields are final, so each is assigned exactly once, here.
        super(_bindingComponent, _root, _localFieldCount);
        this.countText = countText;
        this.descriptionText = descriptionText;
        this.ivAnchorAvatar = ivAnchorAvatar;
        this.ivBg = ivBg;
        this.ivMineAvatar = ivMineAvatar;
        this.llAnswer = llAnswer;
        this.llHangup = llHangup;
        this.loadingView = loadingView;
        this.lottieView = lottieView;
        this.playIcon = playIcon;
        this.spacer = spacer;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.tvFree = tvFree;
        this.videoView = videoView;
    }
}
