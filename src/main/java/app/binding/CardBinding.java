/*
 * Holds typed references to two ConstraintLayouts, two ImageViews and four TextViews, and rebuilds
 * that holder from a view inflated from item_live_end_first_recharge. Both bind overloads end in
 * ViewDataBinding.bind with that layout id; the short one only fills in DataBindingUtil's default
 * component.
 */
package app.binding;

import com.poly.lite.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class CardBinding extends ViewDataBinding {

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout cardLayout;
  @NonNull
  public final android.widget.ImageView imageOne;
  @NonNull
  public final android.widget.ImageView imageTwo;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout innerLayout;
  @NonNull
  public final android.widget.TextView titleText;
  @NonNull
  public final android.widget.TextView subtitleText;
  @NonNull
  public final android.widget.TextView bodyText;
  @NonNull
  public final android.widget.TextView footerText;

  /**
   * Assigns each view in parameter order. A caller that swaps two arguments of the same type still
   * compiles, but the fields would then point at the wrong views.
   */
  protected CardBinding(Object bindingComponent, View root, int localFieldCount
      , androidx.constraintlayout.widget.ConstraintLayout cardLayout
      , android.widget.ImageView imageOne
      , android.widget.ImageView imageTwo
      , androidx.constraintlayout.widget.ConstraintLayout innerLayout
      , android.widget.TextView titleText
      , android.widget.TextView subtitleText
      , android.widget.TextView bodyText
      , android.widget.TextView footerText
      ) {
    super(bindingComponent, root, localFieldCount);
    this.cardLayout = cardLayout;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.innerLayout = innerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.bodyText = bodyText;
    this.footerText = footerText;
  }

  /**
   * Convenience entry point that uses the default component, so callers need no component of their
   * own.
   */
  public static CardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  /**
   * The result is cast to CardBinding, so the binding ViewDataBinding builds for
   * item_live_end_first_recharge must be of that type.
   */
  @Deprecated
  public static CardBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id here fixes which inflated layouts this holder can be bound to.
    return (CardBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_live_end_first_recharge);
  }
}
