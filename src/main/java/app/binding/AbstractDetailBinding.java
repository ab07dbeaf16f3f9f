/*
 * Holds typed references to the views of a detail screen: a banner, header, info and action
 * sections, two flexbox rows, video and overlay frames, an avatar drawn with SimpleDraweeView,
 * text fields and a Lottie view, all inside an ObservableScrollView. Like the other abstract
 * bindings, it only stores views. DetailBindingImpl fills the fields by casting entries of its
 * mapped view array. Many fields share a type, so the subclass's argument order alone decides
 * which layout view each name refers to.
 */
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

public abstract class AbstractDetailBinding extends ViewDataBinding {

    @NonNull
    public final Banner bannerView;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final ConstraintLayout infoLayout;

    /**
     * DetailBindingImpl fills this field from the view with id priceLayout, not from a view named
     * after it.
     */
    @NonNull
    public final ConstraintLayout clVoice;

    @NonNull
    public final ConstraintLayout actionLayout;

    @NonNull
    public final FlexboxLayout fblFavourite;

    @NonNull
    public final FlexboxLayout fblLanguage;

    @NonNull
    public final FrameLayout videoFrame;

    @NonNull
    public final FollowingView followingView;

    @NonNull
    public final FrameLayout overlayFrame;

    @NonNull
    public final SimpleDraweeView ivAvatar;

    @NonNull
    public final ImageView voiceIcon;

    /**
     * DetailBindingImpl takes this from slot 0 of its mapped array, so it is the layout's root
     * view rather than a nested child.
     */
    @NonNull
    public final ObservableScrollView scrollView;

    @NonNull
    public final View dividerTop;

    @NonNull
    public final View dividerBottom;

    @NonNull
    public final TextView tvAbout;

    @NonNull
    public final TextView tvCountry;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvTitleFavourite;

    @NonNull
    public final TextView tvTitleLanguage;

    @NonNull
    public final TextView tvTitleVoice;

    @NonNull
    public final TextView tvUserId;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final TextView tvVoiceDuration;

    @NonNull
    public final LottieAnimationView voiceView;

    /**
     * Receives 26 views in the exact order of the field declarations. The TextView,
     * ConstraintLayout, FlexboxLayout and FrameLayout parameters can be swapped without a compile
     * error, so the caller must keep this order in step with its array indices.
     */
    protected AbstractDetailBinding(Object bindingComponent, View root, int localFieldCount, Banner bannerView, ConstraintLayout headerLayout, ConstraintLayout infoLayout, ConstraintLayout clVoice, ConstraintLayout actionLayout, FlexboxLayout fblFavourite, FlexboxLayout fblLanguage, FrameLayout videoFrame, FollowingView followingView, FrameLayout overlayFrame, SimpleDraweeView ivAvatar, ImageView voiceIcon, ObservableScrollView scrollView, View dividerTop, View dividerBottom, TextView tvAbout, TextView tvCountry, TextView descriptionText, TextView tvPrice, TextView tvTitleFavourite, TextView tvTitleLanguage, TextView tvTitleVoice, TextView tvUserId, TextView tvUserName, TextView tvVoiceDuration, LottieAnimationView voiceView) {
        super(bindingComponent, root, localFieldCount);
        this.bannerView = bannerView;
        this.headerLayout = headerLayout;
        this.infoLayout = infoLayout;
        this.clVoice = clVoice;
        this.actionLayout = actionLayout;
        this.fblFavourite = fblFavourite;
        this.fblLanguage = fblLanguage;
        this.videoFrame = videoFrame;
        this.followingView = followingView;
        this.overlayFrame = overlayFrame;
        this.ivAvatar = ivAvatar;
        this.voiceIcon = voiceIcon;
        this.scrollView = scrollView;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.tvAbout = tvAbout;
        this.tvCountry = tvCountry;
        this.descriptionText = descriptionText;
        this.tvPrice = tvPrice;
        this.tvTitleFavourite = tvTitleFavourite;
        this.tvTitleLanguage = tvTitleLanguage;
        this.tvTitleVoice = tvTitleVoice;
        this.tvUserId = tvUserId;
        this.tvUserName = tvUserName;
        this.tvVoiceDuration = tvVoiceDuration;
        this.voiceView = voiceView;
    }

}
