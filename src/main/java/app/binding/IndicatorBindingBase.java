package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import me.relex.circleindicator.CircleIndicator3;

/**
 * Base of the layout binding: the views the code reads, in the order its generated subclass passes them.
 */
public abstract class IndicatorBindingBase extends ViewDataBinding {
    @NonNull
    public final CircleIndicator3 indicator;
    @NonNull
    public final ViewPager2 viewPager;

    protected IndicatorBindingBase(Object _bindingComponent, View _root, int _localFieldCount, CircleIndicator3 indicator, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicator = indicator;
        this.viewPager = viewPager;
    }
}
