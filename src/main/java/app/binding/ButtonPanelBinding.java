/*
 * Holds typed references to the views of a panel layout so callers use fields instead of looking
 * views up. Each field is assigned once, in the constructor a subclass calls with the views it has
 * found.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ButtonPanelBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final SimpleDraweeView ivAvatar;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final SimpleDraweeView ivBg;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView descText;
    @NonNull
    public final TextView linkText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView tagText;
    @NonNull
    public final LottieAnimationView loadingAnimation;
    @NonNull
    public final TextView moreText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView titleText;

    /**
     * Arguments do not follow field order. After the Button and ConstraintLayout come the avatar
     * image, then the background image, the loading animation, and ten TextViews in the order
     * title, subtitle, count, time, name, desc, tag, price, more, link. Same-typed arguments can
     * trade places without a compile error, so a subclass passing them out of this order would put
     * text in the wrong views.
     */
    protected ButtonPanelBinding(Object obj, View view, int i, Button button, ConstraintLayout constraintLayout, SimpleDraweeView simpleDraweeView, SimpleDraweeView simpleDraweeView2, LottieAnimationView lottieAnimationView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10) {
        // ViewDataBinding takes i as the number of observable local fields it tracks.
        super(obj, view, i);
        this.actionButton = button;
        this.rootLayout = constraintLayout;
        this.ivAvatar = simpleDraweeView;
        this.ivBg = simpleDraweeView2;
        this.loadingAnimation = lottieAnimationView;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.countText = textView3;
        this.timeText = textView4;
        this.nameText = textView5;
        this.descText = textView6;
        this.tagText = textView7;
        this.priceText = textView8;
        this.moreText = textView9;
        this.linkText = textView10;
    }
}
