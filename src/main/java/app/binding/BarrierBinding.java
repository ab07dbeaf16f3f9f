/*
 * Keeps typed references to a Barrier, an ImageView and five TextViews, and recovers that holder
 * from a view inflated from item_live_recharge. The one-argument bind supplies the default binding
 * component and forwards to the two-argument bind, which asks ViewDataBinding for the binding tied
 * to that layout and casts it.
 */
package app.binding;

import com.poly.lite.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BarrierBinding extends ViewDataBinding {

  // views
  @NonNull
  public final androidx.constraintlayout.widget.Barrier barrier;
  @NonNull
  public final android.widget.ImageView icon;
  @NonNull
  public final android.widget.TextView textOne;
  @NonNull
  public final android.widget.TextView textTwo;
  @NonNull
  public final android.widget.TextView textThree;
  @NonNull
  public final android.widget.TextView textFour;
  @NonNull
  public final android.widget.TextView textFive;

  /**
   * Stores each view exactly as passed. localFieldCount goes to ViewDataBinding so it can size its
   * table of observed fields.
   */
  protected BarrierBinding(Object bindingComponent, View root, int localFieldCount
      , androidx.constraintlayout.widget.Barrier barrier
      , android.widget.ImageView icon
      , android.widget.TextView textOne
      , android.widget.TextView textTwo
      , android.widget.TextView textThree
      , android.widget.TextView textFour
      , android.widget.TextView textFive
      ) {
    super(bindingComponent, root, localFieldCount);
    this.barrier = barrier;
    this.icon = icon;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
  }

  /**
   * Returns the same holder as the deprecated overload, using DataBindingUtil's default component
   * in place of an explicit one.
   */
  public static BarrierBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  /**
   * The cast relies on the binding that ViewDataBinding produces for R.layout.item_live_recharge
   * being a BarrierBinding.
   */
  @Deprecated
  public static BarrierBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (BarrierBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_live_recharge);
  }
}
