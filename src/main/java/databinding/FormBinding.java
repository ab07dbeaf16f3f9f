/*
 * Binding base for the item_live_end_recharge product row: it holds that row's five text views and
 * its icon as final fields, filled once through the constructor, and bind() attaches it to a view
 * that is already inflated.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.poly.lite.R;

/**
 * Base of the item_live_end_recharge binding: the product row EndRechargeFragment binds.
 */
public abstract class FormBinding extends ViewDataBinding {
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView daysText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView rewardText;
    @NonNull
    public final TextView titleText;

    /**
     * The three leading arguments go straight to ViewDataBinding; the views are stored in the
     * order they are given.
     */
    protected FormBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView countText, TextView daysText, ImageView iconImage, TextView priceText, TextView rewardText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countText = countText;
        this.daysText = daysText;
        this.iconImage = iconImage;
        this.priceText = priceText;
        this.rewardText = rewardText;
        this.titleText = titleText;
    }

    /**
     * Uses the default binding component, and the cast needs the view to be the root of that
     * layout.
     */
    public static FormBinding bind(@NonNull View view) {
        return (FormBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_live_end_recharge);
    }
}
