/*
 * Holds the six views of the dialog_reward_coins layout, assigned once by the generated subclass's
 * constructor. inflate creates the views itself: DataBindingUtil inflates the layout and returns
 * the binding its mapper builds for that layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.poly.lite.R;

/**
 * Base of the dialog_reward_coins binding: the views the code reads, in the order its generated subclass passes them.
 */
public abstract class BaseImageTextBinding extends ViewDataBinding {
    @NonNull
    public final ImageView bgImage;
    @NonNull
    public final ImageView glowView;
    @NonNull
    public final TextView confirmButton;
    @NonNull
    public final TextView descText;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView titleText;

    /**
     * Two ImageViews and four TextViews share types, so only the order of the arguments decides
     * which field gets which view.
     */
    protected BaseImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView bgImage, ImageView glowView, TextView confirmButton, TextView descText, TextView amountText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgImage = bgImage;
        this.glowView = glowView;
        this.confirmButton = confirmButton;
        this.descText = descText;
        this.amountText = amountText;
        this.titleText = titleText;
    }

    @NonNull
    public static BaseImageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The return type is inferred for the generic call, so a layout mapped to another binding
        // class would fail here with a cast error. When attachToRoot is false, root only supplies
        // layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_reward_coins, root, attachToRoot);
    }
}
