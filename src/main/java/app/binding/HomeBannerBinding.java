/*
 * Holds five views as public final fields: a back ImageView, a Banner, a FrameLayout container, a
 * spacer View and a HomeTabLayout. A generated subclass supplies all five through the protected
 * constructor.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.poly.lite.module.discover.tab.HomeTabLayout;
import com.youth.banner.Banner;

/**
 * Base of the layout binding: the views the code reads, in the order its generated subclass passes them.
 */
public abstract class HomeBannerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final Banner bannerView;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final View spacer;
    @NonNull
    public final HomeTabLayout tabLayout;

    /**
     * Assigns each argument to the field of the same name. A swap between container and spacer
     * would still compile, because a FrameLayout is also a View.
     */
    protected HomeBannerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backButton, Banner bannerView, FrameLayout container, View spacer, HomeTabLayout tabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.bannerView = bannerView;
        this.container = container;
        this.spacer = spacer;
        this.tabLayout = tabLayout;
    }
}
