/*
 * Gives typed access to the eight views of an item_search_user row: an avatar, two ImageViews, a
 * Lottie view and four TextViews. The generated subclass passes them into the constructor in
 * declaration order, and the final fields never change afterwards. bind wraps a view already
 * inflated from that layout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.poly.lite.R;

/**
 * Base of the item_search_user binding: the views the code reads, in the order its generated subclass passes them.
 */
public abstract class AnchorItemBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView ivAvatar;
    @NonNull
    public final ImageView callButton;
    @NonNull
    public final ImageView statusImage;
    @NonNull
    public final LottieAnimationView actionButton;
    @NonNull
    public final TextView tvFree;
    @NonNull
    public final TextView accountName;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView tvId;

    /**
     * Several arguments share a type (two ImageViews and four TextViews), so a swapped order would
     * still compile but wire the wrong view to a field.
     */
    protected AnchorItemBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView ivAvatar, ImageView callButton, ImageView statusImage, LottieAnimationView actionButton, TextView tvFree, TextView accountName, TextView countText, TextView tvId) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar;
        this.callButton = callButton;
        this.statusImage = statusImage;
        this.actionButton = actionButton;
        this.tvFree = tvFree;
        this.accountName = accountName;
        this.countText = countText;
        this.tvId = tvId;
    }

    public static AnchorItemBinding bind(@NonNull View view) {
        // getDefaultComponent returns whatever DataBindingUtil.setDefaultComponent last set, or
        // null if it was never set.
        return (AnchorItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_search_user);
    }
}
