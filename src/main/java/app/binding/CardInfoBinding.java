/*
 * Holds the views of a card: an icon ImageView and three TextViews, kept in final fields for
 * subclasses.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CardInfoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView detailText;

    /**
     * Assigns by position, so textView1 to textView3 become titleText, subtitleText and detailText
     * in that order.
     */
    protected CardInfoBinding(Object dataBindingComponent, View view, int bindableCount, ImageView imageView,
                           TextView textView1, TextView textView2, TextView textView3) {
        super(dataBindingComponent, view, bindableCount);
        this.iconImage = imageView;
        this.titleText = textView1;
        this.subtitleText = textView2;
        this.detailText = textView3;
    }
}
