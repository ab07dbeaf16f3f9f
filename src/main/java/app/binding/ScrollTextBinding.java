/*
 * Abstract binding that exposes a SimpleDraweeView, a ScrollView and five TextViews as public
 * final fields. A subclass passes these to the constructor, which forwards the component, root and
 * local field count to ViewDataBinding and then stores each view. The five TextViews are adjacent
 * parameters of one type, so the compiler cannot catch a subclass that passes them in the wrong
 * order.
 */
package app.binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ScrollTextBinding extends ViewDataBinding {

    @NonNull
    public final SimpleDraweeView avatarView;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView timeText;

    protected ScrollTextBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView avatarView, ScrollView scrollView, TextView titleText, TextView subtitleText, TextView priceText, TextView countText, TextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.countText = countText;
        this.timeText = timeText;
    }

}
