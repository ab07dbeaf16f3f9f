/*
 * Keeps four TextViews that a subclass supplies through the protected constructor.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class QuadTextBinding extends ViewDataBinding {

  // views
  @NonNull
  public final android.widget.TextView textOne;
  @NonNull
  public final android.widget.TextView textTwo;
  @NonNull
  public final android.widget.TextView textThree;
  @NonNull
  public final android.widget.TextView textFour;

  /**
   * All four parameters are TextViews, so only their position decides which field each one fills.
   */
  protected QuadTextBinding(Object bindingComponent, View root, int localFieldCount
      , android.widget.TextView textOne
      , android.widget.TextView textTwo
      , android.widget.TextView textThree
      , android.widget.TextView textFour
      ) {
    super(bindingComponent, root, localFieldCount);
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
  }

}
