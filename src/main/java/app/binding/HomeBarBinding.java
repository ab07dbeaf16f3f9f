/*
 * Exposes a CountDownView, a BottomBar and a ViewPager2 from one layout as final fields. They are
 * set once by the protected constructor after it passes the binding component, root and local
 * field count to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.poly.lite.module.home.view.BottomBar;
import com.poly.lite.widgets.CountDownView;

public abstract class HomeBarBinding extends ViewDataBinding {
    @NonNull
    public final CountDownView countDownView;

    @NonNull
    public final BottomBar bottomBar;

    @NonNull
    public final ViewPager2 pager;

    protected HomeBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CountDownView countDownView, BottomBar bottomBar, ViewPager2 pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countDownView = countDownView;
        this.bottomBar = bottomBar;
        this.pager = pager;
    }
}
