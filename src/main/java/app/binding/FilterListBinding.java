/*
 * Stores final references to the 15 views of one layout: a checkbox, two ConstraintLayouts, six
 * ImageViews, four LinearLayouts and two text views. A subclass supplies them to the constructor
 * once, and no code here changes them afterwards.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.poly.lite.widgets.NoSaveTextView;

public abstract class FilterListBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout bottomLayout;
    /**
     * Second ConstraintLayout argument; contentLayout is the first.
     */
    @NonNull
    public final ConstraintLayout actionLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final LinearLayout llGoogle;
    /**
     * Typed as NoSaveTextView and passed last, right after titleText's plain TextView.
     */
    @NonNull
    public final NoSaveTextView descText;
    @NonNull
    public final ImageView likeIcon;
    @NonNull
    public final LinearLayout llVisitor;
    @NonNull
    public final ImageView moreIcon;
    @NonNull
    public final ImageView playIcon;
    /**
     * Taken from the first constructor argument, the only CheckBox.
     */
    @NonNull
    public final CheckBox selectBox;
    @NonNull
    public final ImageView shareIcon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LinearLayout llFacebook;

    /**
     * Argument order differs from field order. The five ImageViews go cover, play, share, like,
     * more. The four LinearLayouts go facebook, google, bottom, visitor. The close icon comes after them.
     * Swapping same-typed arguments still compiles but binds the wrong views.
     */
    protected FilterListBinding(Object obj, View view, int i, CheckBox checkBox, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, ImageView imageView6, TextView textView, NoSaveTextView noSaveTextView) {
        // i goes to ViewDataBinding as the number of observable local fields.
        super(obj, view, i);
        this.selectBox = checkBox;
        this.contentLayout = constraintLayout;
        this.actionLayout = constraintLayout2;
        this.coverImage = imageView;
        this.playIcon = imageView2;
        this.shareIcon = imageView3;
        this.likeIcon = imageView4;
        this.moreIcon = imageView5;
        this.llFacebook = linearLayout;
        this.llGoogle = linearLayout2;
        this.bottomLayout = linearLayout3;
        this.llVisitor = linearLayout4;
        this.closeIcon = imageView6;
        this.titleText = textView;
        this.descText = noSaveTextView;
    }
}
