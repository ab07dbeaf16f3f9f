/*
 * Declares the item_anchor views that other code uses (cover, background, icon, animation and five
 * text views) as public final fields. The constructor stores each view once, and bind obtains a
 * binding for an inflated item_anchor view through the default binding component and casts it to
 * this type.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.facebook.drawee.view.SimpleDraweeView;
import com.poly.lite.R;
import com.poly.lite.widgets.AppearLottieAnimationView;

/**
 * Base of the item_anchor binding: the views the code reads, in the order its generated subclass passes them.
 */
public abstract class LottieProfileBinding extends ViewDataBinding {
    @NonNull
    public final TextView actionText;
    @NonNull
    public final AppearLottieAnimationView animationView;
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final SimpleDraweeView ivCover;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView tvFree;
    @NonNull
    public final TextView tvOnlineStatus;

    /**
     * The five text parameters share one type, so passing them in the wrong order compiles and
     * silently assigns the wrong views; subclasses must follow the parameter order.
     */
    protected LottieProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView actionText, AppearLottieAnimationView animationView, ImageView backgroundImage, TextView descriptionText, ImageView iconImage, SimpleDraweeView ivCover, TextView titleText, TextView tvFree, TextView tvOnlineStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionText = actionText;
        this.animationView = animationView;
        this.backgroundImage = backgroundImage;
        this.descriptionText = descriptionText;
        this.iconImage = iconImage;
        this.ivCover = ivCover;
        this.titleText = titleText;
        this.tvFree = tvFree;
        // The fields are final and are assigned only here, so they keep pointing at these views
        // for the binding's lifetime.
        this.tvOnlineStatus = tvOnlineStatus;
    }

    public static LottieProfileBinding bind(@NonNull View view) {
        // The default component is the one set through DataBindingUtil; a ClassCastException
        // results if the binding returned for the view is of another class.
        return (LottieProfileBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_anchor);
    }
}
