package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.google.android.material.tabs.TabLayout;
import com.poly.lite.widgets.rtlviewpager.RtlViewPager;

/**
 * Typed holder for the tab and pager layout. All fields are final and non-null.
 */
public abstract class TabPagerBinding extends ViewDataBinding {
  @NonNull
  public final Group groupMsg;

  @NonNull
  public final Space spacer;

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RtlViewPager viewPager;

  /**
   * Arguments must stay in this order. The two ImageView parameters are adjacent and can be
   * swapped without a compile error.
   */
  protected TabPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group groupMsg, Space spacer, ImageView imageLeft, ImageView imageRight, TabLayout tabLayout,
      RtlViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupMsg = groupMsg;
    this.spacer = spacer;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
