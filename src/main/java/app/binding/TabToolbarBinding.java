/*
 * Keeps the five views of a toolbar with tabs as final fields: a back icon, subtitle and title
 * texts, a TabLayout and a ViewPager2. A subclass constructor supplies them, and after that the
 * fields never change.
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
public abstract class TabToolbarBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * The base call comes first, then each view is stored. subtitleText and titleText share a
     * type, so only the argument order keeps them apart.
     */
    protected TabToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backIcon, TextView subtitleText, TabLayout tabLayout, TextView titleText, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.subtitleText = subtitleText;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }
}
