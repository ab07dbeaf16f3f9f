/*
 * Declares eight views of one layout as public final fields, which a subclass constructor fills.
 * The static bind methods attach a binding to a view that is already inflated. The one-argument
 * form takes the default DataBindingComponent and delegates to the two-argument form, which asks
 * ViewDataBinding to bind against R.layout.item_bottom_coin_store and casts the result.
 */
package app.binding;

import com.poly.lite.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class GuidedTextBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView actionText;

    protected GuidedTextBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, Guideline guideline, ImageView imageView, TextView titleText, TextView subtitleText, TextView detailText, TextView timeText, TextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.guideline = guideline;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.timeText = timeText;
        this.actionText = actionText;
    }

    public static GuidedTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GuidedTextBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to GuidedTextBinding, so the binding class created for this layout
        // must extend it.
        return (GuidedTextBinding)ViewDataBinding.bind(component, view, R.layout.item_bottom_coin_store);
    }
}
