/*
 * Holds the TabLayout, custom Toolbar and RtlViewPager of one layout as final fields, assigned
 * once by the constructor in that order.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.poly.lite.widgets.Toolbar;
import com.poly.lite.widgets.rtlviewpager.RtlViewPager;

public abstract class MainBinding extends ViewDataBinding {
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final RtlViewPager viewPager;

    protected MainBinding(Object obj, View view, int i, TabLayout tabLayout2, Toolbar toolbar2, RtlViewPager rtlViewPager) {
        super(obj, view, i);
        this.tabLayout = tabLayout2;
        this.toolbar = toolbar2;
        this.viewPager = rtlViewPager;
    }
}
