/*
 * Holds the 40 views of one layout as public final fields for a concrete subclass to supply
 * through a single long constructor. The views include bars, spacers, containers, countdown
 * widgets, panels, a RecyclerView, animation views and text. The constructor first hands the
 * binding component, root and local field count to ViewDataBinding, then copies each view argument
 * into its field once. Parameter order differs from the order of field declarations, and several
 * parameter names differ from the fields they fill. A subclass must therefore pass views strictly
 * in parameter order.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.kyleduo.switchbutton.SwitchButton;
import com.opensource.svgaplayer.SVGAImageView;
import com.poly.lite.module.live.widget.AskGiftView;
import com.poly.lite.module.live.widget.AskRechargeView;
import com.poly.lite.module.live.widget.ClockCountDownView;
import com.poly.lite.module.live.widget.CountDownRing;
import com.poly.lite.module.live.widget.DragVideoContainer;
import com.poly.lite.module.live.widget.EmojisView;
import com.poly.lite.module.live.widget.FollowingView;
import com.poly.lite.module.live.widget.GiftsView;
import com.poly.lite.module.live.widget.MockCallRechargeView;
import com.poly.lite.module.live.widget.MockCallUnlockVoiceView;
import com.poly.lite.module.live.widget.VideoChatInputView;
import com.poly.lite.widgets.RoundFrameLayout;

public abstract class LiveRoomBinding2 extends ViewDataBinding {

    @NonNull
    public final AskGiftView askGiftView;
    @NonNull
    public final AskRechargeView askRechargeView;
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final SimpleDraweeView avatarImage;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final ImageView cameraIcon;
    @NonNull
    public final TextView countText;
    @NonNull
    public final ConstraintLayout widgetsContent;
    @NonNull
    public final FrameLayout videoContainer;
    @NonNull
    public final DragVideoContainer dragContainer;
    @NonNull
    public final ClockCountDownView clockCountDown;
    @NonNull
    public final SimpleDraweeView coverImage;
    @NonNull
    public final CountDownRing countDownRing;
    @NonNull
    public final LottieAnimationView floatGift;
    @NonNull
    public final LinearLayout bottomBar;
    @NonNull
    public final Space topSpacer;
    @NonNull
    public final Space bottomSpacer;
    @NonNull
    public final VideoChatInputView chatInputView;
    @NonNull
    public final GiftsView giftsView;
    @NonNull
    public final EmojisView emojisView;
    @NonNull
    public final FollowingView followingView;
    @NonNull
    public final ImageView giftIcon;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final SwitchButton switchButton;
    @NonNull
    public final LinearLayout topBar;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final TextView tipText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final RecyclerView messageList;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final MockCallRechargeView mockRechargeView;
    @NonNull
    public final MockCallUnlockVoiceView mockUnlockView;
    @NonNull
    public final SVGAImageView svgaView;
    @NonNull
    public final LottieAnimationView lottieAnimation;
    @NonNull
    public final ImageView micIcon;
    @NonNull
    public final RoundFrameLayout roundContainer;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Many neighbouring parameters share a type: six ImageViews, six TextViews in a row, two
     * LottieAnimationViews, two Spaces and two SimpleDraweeViews. Passing two of them in swapped
     * order still compiles but wires each field to the other view, so any change to this signature
     * must be matched exactly in the subclass call.
     */
    protected LiveRoomBinding2(Object _bindingComponent
            , View _root
            , int _localFieldCount
            , AskGiftView askGiftView
            , AskRechargeView askRechargeView
            , Barrier barrier
            , SwitchButton switchButton
            , CountDownRing countDownRing
            , ConstraintLayout rootLayout
            , ClockCountDownView clockCountDown
            , LottieAnimationView lottieAnimation
            , EmojisView emojisView
            , LottieAnimationView floatGift
            , FollowingView followingView
            , FrameLayout frame
            , GiftsView giftsView
            , Space topSpacer
            , VideoChatInputView chatInputView
            , SimpleDraweeView avatarImage
            , ImageView iconView
            , ImageView closeIcon
            , ImageView backIcon
            , ImageView micIcon
            , ImageView cameraIcon
            , LinearLayout bottomBar
            , ImageView giftIcon
            , LinearLayout topBar
            , MockCallRechargeView mockRechargeView
            , RecyclerView messageList
            , Space bottomSpacer
            , SVGAImageView svgaView
            , TextView titleText
            , TextView subtitleText
            , TextView priceText
            , TextView countText
            , TextView timeText
            , TextView tipText
            , MockCallUnlockVoiceView askUnlockVoiceView
            , DragVideoContainer dragVideoContainer
            , FrameLayout frameLayout
            , RoundFrameLayout roundFrameLayout
            , SimpleDraweeView coverImage
            , ConstraintLayout constraintLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.askGiftView = askGiftView;
        this.askRechargeView = askRechargeView;
        this.barrier = barrier;
        this.switchButton = switchButton;
        this.countDownRing = countDownRing;
        this.rootLayout = rootLayout;
        this.clockCountDown = clockCountDown;
        // Both lottieAnimation and floatGift are LottieAnimationViews. Only their position in the
        // parameter list tells them apart.
        this.lottieAnimation = lottieAnimation;
        this.emojisView = emojisView;
        this.floatGift = floatGift;
        this.followingView = followingView;
        // The parameter named frame fills the field frameLayout, while the later parameter named
        // frameLayout fills videoContainer. Both are FrameLayouts, so mixing them up compiles
        // silently.
        this.frameLayout = frame;
        this.giftsView = giftsView;
        // topSpacer and bottomSpacer are both Space views, and they sit far apart in the parameter
        // list, so only their positions distinguish them.
        this.topSpacer = topSpacer;
        this.chatInputView = chatInputView;
        // avatarImage is a SimpleDraweeView, the same type as coverImage, which comes near the end
        // of the parameter list.
        this.avatarImage = avatarImage;
        this.iconView = iconView;
        this.closeIcon = closeIcon;
        this.backIcon = backIcon;
        this.micIcon = micIcon;
        this.cameraIcon = cameraIcon;
        this.bottomBar = bottomBar;
        this.giftIcon = giftIcon;
        this.topBar = topBar;
        this.mockRechargeView = mockRechargeView;
        this.messageList = messageList;
        this.bottomSpacer = bottomSpacer;
        this.svgaView = svgaView;
        // titleText, subtitleText, priceText, countText, timeText and tipText arrive as six
        // consecutive TextView parameters and are assigned in that same order.
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.countText = countText;
        this.timeText = timeText;
        this.tipText = tipText;
        // Several parameter names differ from their fields: askUnlockVoiceView goes to
        // mockUnlockView, dragVideoContainer to dragContainer, roundFrameLayout to roundContainer,
        // and constraintLayout to widgetsContent.
        this.mockUnlockView = askUnlockVoiceView;
        this.dragContainer = dragVideoContainer;
        // Here the parameter frameLayout lands in videoContainer, not in the field named
        // frameLayout.
        this.videoContainer = frameLayout;
        this.roundContainer = roundFrameLayout;
        this.coverImage = coverImage;
        this.widgetsContent = constraintLayout;
    }

}
