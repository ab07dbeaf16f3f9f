package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.flexbox.FlexboxLayout;
import com.poly.lite.module.detail.view.FollowingView;
import com.poly.lite.module.detail.view.ObservableScrollView;
import com.youth.banner.Banner;

/**
 * Holds the 26 views of the detail layout, including Banner, Flexbox, Fresco drawee and Lottie
 * widgets. Each is assigned once here and never replaced.
 */
public abstract class AbstractDetailBinding extends ViewDataBinding {

    @NonNull
    public final Banner bannerView;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final ConstraintLayout infoLayout;

    @NonNull
    public final ConstraintLayout priceLayout;

    @NonNull
    public final ConstraintLayout actionLayout;

    @NonNull
    public final FlexboxLayout tagsLayout;

    @NonNull
    public final FlexboxLayout chipsLayout;

    @NonNull
    public final FrameLayout videoFrame;

    @NonNull
    public final FollowingView followingView;

    @NonNull
    public final FrameLayout overlayFrame;

    @NonNull
    public final SimpleDraweeView avatarImage;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final ObservableScrollView scrollView;

    /**
     * Both dividers are typed as plain View, so any widget in their slots passes the cast without
     * complaint.
     */
    @NonNull
    public final View dividerTop;

    @NonNull
    public final View dividerBottom;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView originalPriceText;

    @NonNull
    public final TextView discountText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView ratingText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final LottieAnimationView loadingAnimation;

    /**
     * Ten TextViews, four ConstraintLayouts, two FlexboxLayouts, two FrameLayouts and two plain
     * Views are passed by position only. A misplaced argument compiles and quietly binds the wrong
     * view, so subclasses must keep exactly this order.
     */
    protected AbstractDetailBinding(Object bindingComponent, View root, int localFieldCount, Banner bannerView, ConstraintLayout headerLayout, ConstraintLayout infoLayout, ConstraintLayout priceLayout, ConstraintLayout actionLayout, FlexboxLayout tagsLayout, FlexboxLayout chipsLayout, FrameLayout videoFrame, FollowingView followingView, FrameLayout overlayFrame, SimpleDraweeView avatarImage, ImageView backImage, ObservableScrollView scrollView, View dividerTop, View dividerBottom, TextView titleText, TextView subtitleText, TextView descriptionText, TextView priceText, TextView originalPriceText, TextView discountText, TextView nameText, TextView ratingText, TextView countText, TextView statusText, LottieAnimationView loadingAnimation) {
        super(bindingComponent, root, localFieldCount);
        this.bannerView = bannerView;
        this.headerLayout = headerLayout;
        this.infoLayout = infoLayout;
        this.priceLayout = priceLayout;
        this.actionLayout = actionLayout;
        this.tagsLayout = tagsLayout;
        this.chipsLayout = chipsLayout;
        this.videoFrame = videoFrame;
        this.followingView = followingView;
        this.overlayFrame = overlayFrame;
        this.avatarImage = avatarImage;
        this.backImage = backImage;
        this.scrollView = scrollView;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.priceText = priceText;
        this.originalPriceText = originalPriceText;
        this.discountText = discountText;
        this.nameText = nameText;
        this.ratingText = ratingText;
        this.countText = countText;
        this.statusText = statusText;
        this.loadingAnimation = loadingAnimation;
    }

}
