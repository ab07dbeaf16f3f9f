/*
 * Keeps final references to the 31 views of one layout, from layout containers and guidelines to
 * drawee images, Lottie animations and an ExoVideoView inside a FrameLayout. A subclass passes
 * them all to the constructor once, and nothing here reads or changes them afterwards.
 */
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

public abstract class DetailBinding2 extends ViewDataBinding {
    /**
     * Second of the three SimpleDraweeView arguments; the first goes to ivAvatarUser and the third
     * to ivBg.
     */
    @NonNull
    public final SimpleDraweeView ivAvatarAnchor;
    @NonNull
    public final SimpleDraweeView ivBg;
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final LinearLayout viewCall;
    /**
     * Typed as AppearLottieAnimationView, so it is a separate parameter from the three plain
     * LottieAnimationView ones.
     */
    @NonNull
    public final AppearLottieAnimationView appearAnimation;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final ConstraintLayout viewContinue;
    @NonNull
    public final ImageView viewReject;
    @NonNull
    public final SimpleDraweeView ivAvatarUser;
    @NonNull
    public final TextView tvOnlineFree;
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
    public final LottieAnimationView viewShake;
    @NonNull
    public final TextView moreText;
    /**
     * Set from the first TextView argument, while titleText takes the second and ivTitle is an
     * ImageView; the three are separate views.
     */
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ImageView viewCancel;
    @NonNull
    public final ImageView viewAnswer;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final Space spacer;
    @NonNull
    public final Guideline startGuideline;
    @NonNull
    public final TextView tvOfflineFree;
    @NonNull
    public final LinearLayout viewMessage;
    @NonNull
    public final ImageView ivTitle;
    @NonNull
    public final TextView tvAwaiting;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final FrameLayout videoContainer;
    @NonNull
    public final ExoVideoView videoView;

    /**
     * Argument order by type: ConstraintLayouts go content, header, footer, with viewContinue much
     * later; guidelines go start, then end. ImageViews go back and ivTitle, then answer, reject,
     * cancel near the end. LinearLayouts go viewCall, then viewMessage, and Lotties go like,
     * follow, with viewShake last. TextViews go tvTitle, titleText, awaiting, online free, desc,
     * offline free, price, with moreText eighth. Repeated types are spread across the list, so a
     * misplaced argument still compiles and shows only as the wrong view at run time.
     */
    protected DetailBinding2(Object obj, View view, int i, ConstraintLayout constraintLayout, AppearLottieAnimationView appearLottieAnimationView, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, Guideline guideline, Guideline guideline2, Space space, SimpleDraweeView simpleDraweeView, SimpleDraweeView simpleDraweeView2, SimpleDraweeView simpleDraweeView3, ImageView imageView, ImageView imageView2, LinearLayout linearLayout, LottieAnimationView lottieAnimationView, LottieAnimationView lottieAnimationView2, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, ExoVideoView exoVideoView, ImageView imageView3, ConstraintLayout constraintLayout4, ImageView imageView4, TextView textView8, LinearLayout linearLayout2, FrameLayout frameLayout, ImageView imageView5, LottieAnimationView lottieAnimationView3) {
        // i is handed to ViewDataBinding as its count of observable local fields.
        super(obj, view, i);
        this.contentLayout = constraintLayout;
        this.appearAnimation = appearLottieAnimationView;
        this.headerLayout = constraintLayout2;
        this.footerLayout = constraintLayout3;
        this.startGuideline = guideline;
        this.endGuideline = guideline2;
        this.spacer = space;
        this.ivAvatarUser = simpleDraweeView;
        this.ivAvatarAnchor = simpleDraweeView2;
        this.ivBg = simpleDraweeView3;
        this.backIcon = imageView;
        this.ivTitle = imageView2;
        this.viewCall = linearLayout;
        this.likeAnimation = lottieAnimationView;
        this.followAnimation = lottieAnimationView2;
        this.tvTitle = textView;
        this.titleText = textView2;
        this.tvAwaiting = textView3;
        this.tvOnlineFree = textView4;
        this.descText = textView5;
        this.tvOfflineFree = textView6;
        this.priceText = textView7;
        this.videoView = exoVideoView;
        this.viewAnswer = imageView3;
        this.viewContinue = constraintLayout4;
        this.viewReject = imageView4;
        this.moreText = textView8;
        this.viewMessage = linearLayout2;
        this.videoContainer = frameLayout;
        this.viewCancel = imageView5;
        this.viewShake = lottieAnimationView3;
    }
}
