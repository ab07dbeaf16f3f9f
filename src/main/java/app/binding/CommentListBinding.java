/*
 * Abstract holder for ten views: two SimpleDraweeView images, an ImageView, a LinearLayoutCompat,
 * a RecyclerView and five text views. A concrete subclass finds these in the inflated tree and
 * passes them to the constructor. Its final fields then stay fixed for the binding's life.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Base of the layout binding: the views the code reads, in the order its generated subclass passes them.
 */
public abstract class CommentListBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView ivAvatar;
    @NonNull
    public final SimpleDraweeView ivBg;
    @NonNull
    public final ImageView badgeIcon;
    @NonNull
    public final LinearLayoutCompat productLayout;
    @NonNull
    public final RecyclerView commentList;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView likeCountText;
    @NonNull
    public final TextView replyCountText;

    /**
     * Argument order must match the order in which the subclass passes its mapped views. Swapping
     * two arguments of the same type, such as the two drawee views or any two text views, still
     * compiles but binds the wrong view.
     */
    protected CommentListBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView ivAvatar, SimpleDraweeView ivBg, ImageView badgeIcon, LinearLayoutCompat productLayout, RecyclerView commentList, TextView titleText, TextView contentText, TextView nameText, TextView likeCountText, TextView replyCountText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar;
        this.ivBg = ivBg;
        this.badgeIcon = badgeIcon;
        this.productLayout = productLayout;
        this.commentList = commentList;
        this.titleText = titleText;
        this.contentText = contentText;
        this.nameText = nameText;
        this.likeCountText = likeCountText;
        this.replyCountText = replyCountText;
    }
}
