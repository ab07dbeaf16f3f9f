/*
 * Abstract ViewDataBinding holding one LottieAnimationView, with static helpers that bind an
 * already inflated view of the item_emoji layout.
 */
package app.binding;

import com.poly.lite.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieBinding2 extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  protected LottieBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
  }

  public static LottieBinding2 bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LottieBinding2 bindWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The static ViewDataBinding.bind resolves the binding for R.layout.item_emoji, and this cast
    // holds only if that binding extends LottieBinding2.
    return (LottieBinding2)bind(bindingComponent, view, R.layout.item_emoji);
  }
}
