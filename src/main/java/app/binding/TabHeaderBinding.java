/*
 * Collects the six views of a tab header as final fields: a back icon, a divider, a subtitle, a
 * Material TabLayout, a coin count text and a ViewPager2. Subclass constructors pass these in
 * once, and callers then link the tabs to the pager themselves.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

/**
 * Base of the layout binding: the views the code reads, in the order its generated subclass passes them.
 */
public abstract class TabHeaderBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView tvCoins;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Parameters follow the alphabetical order of the field names, from backIcon to viewPager.
     * Because subtitleText and tvCoins are both TextView, passing them in the wrong order would
     * compile and swap their contents without any error.
     */
    protected TabHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backIcon, View divider, TextView subtitleText, TabLayout tabLayout, TextView tvCoins, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.divider = divider;
        this.subtitleText = subtitleText;
        this.tabLayout = tabLayout;
        this.tvCoins = tvCoins;
        this.viewPager = viewPager;
    }
}
