/*
 * Abstract holder for a screen with a banner, a Lottie view, an SVGA view, five constraint
 * sections and twelve text views. Static inflate helpers create the view tree and its binding in
 * one step. A subclass locates each view and passes it to the protected constructor, and callers
 * then read the fields directly. Inflation goes through the fragment_mine layout, so the binding
 * class tied to that layout must extend this type.
 */
package app.binding;

import com.poly.lite.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.opensource.svgaplayer.SVGAImageView;
import com.youth.banner.Banner;

public abstract class LiveRoomBinding3 extends ViewDataBinding {

    @NonNull
    public final Banner banner;
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final SimpleDraweeView ivAvatar;
    @NonNull
    public final ImageView imageTop;
    @NonNull
    public final ImageView imageLeft;
    @NonNull
    public final ImageView imageRight;
    @NonNull
    public final ImageView imageBadge;
    @NonNull
    public final LottieAnimationView lottieView;
    @NonNull
    public final TextView tvBind;
    @NonNull
    public final TextView tvCountry;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView tipText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView infoText;
    @NonNull
    public final TextView noticeText;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final ConstraintLayout overlayLayout;
    @NonNull
    public final Space spaceTop;
    @NonNull
    public final Space spaceBottom;
    @NonNull
    public final SVGAImageView avatarFrame;

    /**
     * The parameter order differs from the field order: spaceTop comes first, spaceBottom follows
     * the five layouts, and lottieView comes last. Many parameters share a type (twelve TextViews,
     * four ImageViews, five ConstraintLayouts), so a misordered call still compiles and puts the
     * wrong view in a field.
     */
    protected LiveRoomBinding3(
        Object component,
        View root,
        int fieldCount,
        Space spaceTop,
        SVGAImageView avatarFrame,
        Banner banner,
        Barrier barrier,
        ConstraintLayout contentLayout,
        ConstraintLayout headerLayout,
        ConstraintLayout footerLayout,
        ConstraintLayout bottomLayout,
        ConstraintLayout overlayLayout,
        Space spaceBottom,
        ImageView imageTop,
        SimpleDraweeView ivAvatar,
        ImageView imageLeft,
        ImageView imageRight,
        ImageView imageBadge,
        TextView tvBind,
        TextView tvCountry,
        TextView priceText,
        TextView countText,
        TextView nameText,
        TextView timeText,
        TextView tipText,
        TextView hintText,
        TextView statusText,
        TextView infoText,
        TextView noticeText,
        TextView detailText,
        LottieAnimationView lottieView
    ) {
        // fieldCount tells the base class how many observable fields to track. The concrete
        // bindings in this package that bind no variables pass 0.
        super(component, root, fieldCount);
        this.spaceTop = spaceTop;
        this.avatarFrame = avatarFrame;
        this.banner = banner;
        this.barrier = barrier;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.bottomLayout = bottomLayout;
        this.overlayLayout = overlayLayout;
        this.spaceBottom = spaceBottom;
        this.imageTop = imageTop;
        this.ivAvatar = ivAvatar;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.imageBadge = imageBadge;
        this.tvBind = tvBind;
        this.tvCountry = tvCountry;
        this.priceText = priceText;
        this.countText = countText;
        this.nameText = nameText;
        this.timeText = timeText;
        this.tipText = tipText;
        this.hintText = hintText;
        this.statusText = statusText;
        this.infoText = infoText;
        this.noticeText = noticeText;
        this.detailText = detailText;
        this.lottieView = lottieView;
    }

    @NonNull
    public static LiveRoomBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil, so callers without a custom
        // component can use this overload.
        return inflate(inflater, parent, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LiveRoomBinding3 inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToRoot,
        @Nullable Object component
    ) {
        // inflateInternal inflates fragment_mine, using parent for layout parameters. It adds the
        // new root to parent only when attachToRoot is true, and returns the binding built for
        // that layout. The cast assumes that binding extends LiveRoomBinding3.
        return (LiveRoomBinding3) ViewDataBinding.inflateInternal(
            inflater,
            R.layout.fragment_mine,
            parent,
            attachToRoot,
            component
        );
    }
}
