/*
 * Exposes the seven views of a countdown card layout as final fields. The bind overloads recover
 * an instance from an already inflated root; both end in ViewDataBinding.bind with the layout id.
 */
package app.binding;

import com.poly.lite.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.poly.lite.widgets.EasyCountDownTextureView;

/**
 * Holds the views of R.layout.item_bottom_coin_store_first_recharge; every field is set once in the constructor and never
 * null.
 */
public abstract class CountdownBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final EasyCountDownTextureView countdownView;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView titleText;

    /**
     * Deprecated overload; obj is passed through as the binding component and may be null.
     */
    @Deprecated
    public static CountdownBinding bind(@NonNull View view, @Nullable Object obj) {
        // The view must be the root of R.layout.item_bottom_coin_store_first_recharge; the result is cast to this type.
        return (CountdownBinding) ViewDataBinding.bind(obj, view, R.layout.item_bottom_coin_store_first_recharge);
    }

    /**
     * Uses DataBindingUtil's default component, which is null unless setDefaultComponent has been
     * called.
     */
    public static CountdownBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The two ConstraintLayouts are container first and footerLayout fourth, with the countdown
     * view and icon between them; the three TextViews follow as title, subtitle, time.
     */
    protected CountdownBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, EasyCountDownTextureView easyCountDownTextureView, ImageView imageView, ConstraintLayout constraintLayout2, TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, i);
        this.container = constraintLayout;
        this.countdownView = easyCountDownTextureView;
        this.iconImage = imageView;
        this.footerLayout = constraintLayout2;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.timeText = textView3;
    }
}
