/*
 * Holds four TextViews of a recharge item and binds an existing root view to that layout.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.poly.lite.R;

/**
 * Base of the item_live_recharge_frist_recharge binding: the views the code reads, in the order its generated subclass passes them.
 */
public abstract class ItemInfoBinding extends ViewDataBinding {
    @NonNull
    public final TextView hint;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView value;

    /**
     * Subclasses must pass hint, subtitle, title and value in this order; all four are TextViews,
     * so a swap still compiles.
     */
    protected ItemInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView hint, TextView subtitle, TextView title, TextView value) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hint = hint;
        this.subtitle = subtitle;
        this.title = title;
        this.value = value;
    }

    public static ItemInfoBinding bind(@NonNull View view) {
        // Uses the default component and R.layout.item_live_recharge_frist_recharge; the cast
        // throws ClassCastException if the binding made for that view is not an ItemInfoBinding.
        return (ItemInfoBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_live_recharge_frist_recharge);
    }
}
