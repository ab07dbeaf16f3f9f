/*
 * Holds typed references to twenty views of a page with a Toolbar: four ConstraintLayouts, back,
 * more, search and share icons, an avatar drawee, an action LinearLayout and nine TextViews. A
 * subclass supplies them once to the constructor, and the class adds no behavior.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.poly.lite.widgets.Toolbar;

public abstract class ToolbarPageBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView avatarImage;
    @NonNull
    public final ConstraintLayout bodyLayout;
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final LinearLayout actionLayout;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView descText;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final TextView linkText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView priceText;
    /**
     * Filled from the first ConstraintLayout argument; it is not the view argument, which goes to
     * ViewDataBinding.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView moreIcon;
    @NonNull
    public final ImageView shareIcon;
    @NonNull
    public final ImageView searchIcon;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView tagText;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView timeText;

    /**
     * Arguments run root, header, body, footer layouts; backIcon; avatarImage; more, search and
     * share icons; actionLayout; toolbar; then TextViews title, subtitle, count, name, time, desc,
     * tag, price, link. Name comes before time here, while ButtonPanelBinding passes time before
     * name, so copying argument lists between the two bindings puts those texts in the wrong
     * fields.
     */
    protected ToolbarPageBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, ImageView imageView, SimpleDraweeView simpleDraweeView, ImageView imageView2, ImageView imageView3, ImageView imageView4, LinearLayout linearLayout, Toolbar toolbar, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9) {
        // i is the observable local field count given to ViewDataBinding.
        super(obj, view, i);
        this.rootLayout = constraintLayout;
        this.headerLayout = constraintLayout2;
        this.bodyLayout = constraintLayout3;
        this.footerLayout = constraintLayout4;
        this.backIcon = imageView;
        this.avatarImage = simpleDraweeView;
        this.moreIcon = imageView2;
        this.searchIcon = imageView3;
        this.shareIcon = imageView4;
        this.actionLayout = linearLayout;
        this.toolbar = toolbar;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.countText = textView3;
        this.nameText = textView4;
        this.timeText = textView5;
        this.descText = textView6;
        this.tagText = textView7;
        this.priceText = textView8;
        this.linkText = textView9;
    }
}
