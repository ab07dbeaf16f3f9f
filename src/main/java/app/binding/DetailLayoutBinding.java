/*
 * Holds the views of a detail screen, together with a nested binding for an included header
 * layout. A subclass maps the inflated tree and passes each view to the constructor, which only
 * stores it in a final field. Nothing here binds data.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class DetailLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView headerImage;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final View dividerView;
    /**
     * This is a binding of its own rather than a view. ProfileDetailBinding executes it, checks it
     * for pending work and invalidates it alongside its own pass.
     */
    @NonNull
    public final AbstractDetailBinding header;
    @NonNull
    public final ConstraintLayout headerInfo;
    @NonNull
    public final SimpleDraweeView ivAvatar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView tvAnchorOnline;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView tagText;
    @NonNull
    public final TextView tvFree;
    @NonNull
    public final TextView tvVideoCallTip;
    @NonNull
    public final ImageView actionIcon;
    @NonNull
    public final ConstraintLayout actionLayout;
    @NonNull
    public final ImageView shareIcon;
    @NonNull
    public final ConstraintLayout bottomLayout;

    /**
     * Fields are filled strictly by position, and several parameter names differ from the fields
     * they feed. For example, layoutFooter goes to headerInfo, ivCover to ivAvatar, tvSubTitle to
     * tvAnchorOnline, tvRating to tvFree and tvDesc to tvVideoCallTip. Callers must therefore
     * follow the order, not the names.
     */
    protected DetailLayoutBinding(Object dataBindingComponent, View view, int bindableCount,
            ImageView ivHeader
            , ConstraintLayout layoutContent
            ,View divider
            , AbstractDetailBinding layoutHeaderDetail
            , ConstraintLayout layoutFooter
            , SimpleDraweeView ivCover
            , TextView tvTitle
            , TextView tvSubTitle
            , TextView tvPrice
            , TextView tvTag
            , TextView tvRating
            , TextView tvDesc
            , ImageView ivAction
            , ConstraintLayout layoutAction
            , ImageView ivShare
            , ConstraintLayout layoutBottom) {
        super(dataBindingComponent, view, bindableCount);
        this.headerImage = ivHeader;
        this.contentLayout = layoutContent;
        this.dividerView = divider;
        this.header = layoutHeaderDetail;
        this.headerInfo = layoutFooter;
        this.ivAvatar = ivCover;
        this.titleText = tvTitle;
        this.tvAnchorOnline = tvSubTitle;
        this.priceText = tvPrice;
        this.tagText = tvTag;
        this.tvFree = tvRating;
        this.tvVideoCallTip = tvDesc;
        this.actionIcon = ivAction;
        this.actionLayout = layoutAction;
        this.shareIcon = ivShare;
        this.bottomLayout = layoutBottom;
    }
}
