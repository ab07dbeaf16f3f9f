/*
 * Stores six views of a layout (count, price, subtitle, time and title texts plus a background
 * image) as public final fields that a subclass fills once through the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Base of the layout binding: the views the code reads, in the order its generated subclass passes them.
 */
public abstract class PromptBinding extends ViewDataBinding {
    @NonNull
    public final TextView countText;
    @NonNull
    public final SimpleDraweeView ivBg;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView titleText;

    /**
     * The five TextView parameters share one type, so passing them out of order compiles and
     * assigns the wrong views; subclasses must keep the declared order.
     */
    protected PromptBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView countText, SimpleDraweeView ivBg, TextView priceText, TextView subtitleText, TextView timeText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countText = countText;
        this.ivBg = ivBg;
        this.priceText = priceText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.titleText = titleText;
    }
}
