/*
 * Abstract data-binding holder that exposes two images, a description text and a ViewPager2, with
 * static factories that inflate its layout. The inflate methods go through the data-binding
 * runtime, which builds the binding for that layout and returns it typed as PagerBinding.
 */
package app.binding;

import com.poly.lite.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class PagerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final ViewPager2 pager;

  protected PagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageFirst, ImageView imageSecond, TextView tvDesc, ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.tvDesc = tvDesc;
    this.pager = pager;
  }

  @NonNull
  public static PagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default binding component, then delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root. When root is null, a detached
    // hierarchy is returned.
    return ViewDataBinding.<PagerBinding>inflateInternal(inflater, R.layout.fragment_video_photo, root, attachToRoot, component);
  }
}
