/*
 * Exposes the six text views of the item_vip_subscription layout as final fields: discount,
 * per-month text, price, reward count, reward days and total price. A static bind method turns an
 * already inflated view into this binding through the default binding component.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.poly.lite.R;

/**
 * Base of the item_vip_subscription binding: the views the code reads, in the order its generated subclass passes them.
 */
public abstract class VipSkuItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView discountView;
    @NonNull
    public final TextView perMonthText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView rewardCountText;
    @NonNull
    public final TextView rewardDaysText;
    @NonNull
    public final TextView totalPriceText;

    /**
     * All six parameters are TextView, in the alphabetical order of the field names. Passing them
     * in another order would compile and show each value in the wrong view.
     */
    protected VipSkuItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView discountView, TextView perMonthText, TextView priceText, TextView rewardCountText, TextView rewardDaysText, TextView totalPriceText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.discountView = discountView;
        this.perMonthText = perMonthText;
        this.priceText = priceText;
        this.rewardCountText = rewardCountText;
        this.rewardDaysText = rewardDaysText;
        this.totalPriceText = totalPriceText;
    }

    public static VipSkuItemBinding bind(@NonNull View view) {
        // Calls ViewDataBinding's static bind with the default component and the
        // item_vip_subscription layout id, then casts the result. It works only when the view was
        // built from that layout, whose binding is a subclass of this type.
        return (VipSkuItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_vip_subscription);
    }
}
