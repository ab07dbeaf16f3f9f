/*
 * Declares final handles for the thirty-four views of the item_face layout, along with the static
 * factories that inflate it. The three-argument inflate takes the default DataBindingComponent
 * from DataBindingUtil and delegates to the four-argument form. That form asks
 * ViewDataBinding.inflateInternal to inflate item_face and casts the result to this type. The
 * protected constructor is the only place the view fields are set, so a subclass must supply every
 * view in the declared parameter order.
 */
package app.binding;

import com.poly.lite.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.poly.lite.module.faceu.view.CountDownLineView;
import com.poly.lite.module.live.widget.FollowingView;
import com.poly.lite.widgets.RoundFrameLayout;

public abstract class LiveRoomBinding extends ViewDataBinding {
    /**
     * An androidx.legacy Space, a view that takes up room in the layout but draws nothing.
     */
    @NonNull
    public final Space spaceTop;

    @NonNull
    public final ImageView imageCover;

    /**
     * A ConstraintLayout Barrier, whose position follows the outermost edge of the views it
     * references.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final View divider;

    @NonNull
    public final CountDownLineView countDownLine;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FollowingView followingView;

    /**
     * A ConstraintLayout Guideline; changing its begin, end or percent moves every view
     * constrained to it.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final Space spaceBottom;

    /**
     * A Fresco SimpleDraweeView, which loads its image from a URI or controller set on it.
     */
    @NonNull
    public final SimpleDraweeView avatarDraweeView;

    @NonNull
    public final ImageView imageLiveBadge;

    @NonNull
    public final ImageView imageGift;

    @NonNull
    public final ImageView imageBeauty;

    @NonNull
    public final ImageView imageFilter;

    @NonNull
    public final SimpleDraweeView coverDraweeView;

    @NonNull
    public final ImageView imageMute;

    @NonNull
    public final ImageView imageClose;

    @NonNull
    public final ImageView imageShare;

    @NonNull
    public final LottieAnimationView animationLoading;

    @NonNull
    public final ImageView imageFlash;

    @NonNull
    public final LottieAnimationView animationCountDown;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final TextView textSubtitle;

    @NonNull
    public final TextView textName;

    @NonNull
    public final TextView textViewerCount;

    @NonNull
    public final TextView textTime;

    @NonNull
    public final TextView textDesc;

    @NonNull
    public final SimpleDraweeView logoDraweeView;

    @NonNull
    public final RoundFrameLayout frameRound;

    @NonNull
    public final FrameLayout frameContainer;

    /**
     * A Shimmer layout; its children show a moving highlight while the shimmer is started.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final View viewOverlay;

    @NonNull
    public final LinearLayout layoutBottom;

    @NonNull
    public final FrameLayout frameTop;

    /**
     * Each argument is stored unchanged in the field of the same name once ViewDataBinding has
     * recorded the component, root and local field count, so callers must list the views exactly
     * as declared.
     */
    protected LiveRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Space spaceTop, ImageView imageCover, Barrier barrier, View divider,
        CountDownLineView countDownLine, ConstraintLayout rootLayout,
        FollowingView followingView, Guideline guideline, Space spaceBottom,
        SimpleDraweeView avatarDraweeView, ImageView imageLiveBadge, ImageView imageGift,
        ImageView imageBeauty, ImageView imageFilter, SimpleDraweeView coverDraweeView,
        ImageView imageMute, ImageView imageClose, ImageView imageShare,
        LottieAnimationView animationLoading, ImageView imageFlash,
        LottieAnimationView animationCountDown, TextView textTitle, TextView textSubtitle,
        TextView textName, TextView textViewerCount, TextView textTime, TextView textDesc,
        SimpleDraweeView logoDraweeView, RoundFrameLayout frameRound, FrameLayout frameContainer,
        ShimmerFrameLayout shimmerLayout, View viewOverlay, LinearLayout layoutBottom,
        FrameLayout frameTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.spaceTop = spaceTop;
        this.imageCover = imageCover;
        this.barrier = barrier;
        this.divider = divider;
        this.countDownLine = countDownLine;
        this.rootLayout = rootLayout;
        this.followingView = followingView;
        this.guideline = guideline;
        this.spaceBottom = spaceBottom;
        this.avatarDraweeView = avatarDraweeView;
        this.imageLiveBadge = imageLiveBadge;
        this.imageGift = imageGift;
        this.imageBeauty = imageBeauty;
        this.imageFilter = imageFilter;
        this.coverDraweeView = coverDraweeView;
        this.imageMute = imageMute;
        this.imageClose = imageClose;
        this.imageShare = imageShare;
        this.animationLoading = animationLoading;
        this.imageFlash = imageFlash;
        this.animationCountDown = animationCountDown;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
        this.textName = textName;
        this.textViewerCount = textViewerCount;
        this.textTime = textTime;
        this.textDesc = textDesc;
        this.logoDraweeView = logoDraweeView;
        this.frameRound = frameRound;
        this.frameContainer = frameContainer;
        this.shimmerLayout = shimmerLayout;
        this.viewOverlay = viewOverlay;
        this.layoutBottom = layoutBottom;
        this.frameTop = frameTop;
    }

    /**
     * Uses DataBindingUtil's default component, so a component set there as the default is applied
     * to this layout as well.
     */
    @NonNull
    public static LiveRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes the component explicitly and is marked deprecated. inflateInternal inflates item_face
     * into root, attaching it only when attachToRoot is true. The cast succeeds only if that
     * layout is bound to a LiveRoomBinding subtype.
     */
    @Deprecated()
    @NonNull
    public static LiveRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object _bindingComponent) {
        return (LiveRoomBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_face, root, attachToRoot,
            _bindingComponent);
    }
}
