/*
 * Keeps three TextViews passed in by a subclass through the protected constructor.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TripleTextBinding extends ViewDataBinding {

  // views
  @NonNull
  public final android.widget.TextView firstText;
  @NonNull
  public final android.widget.TextView secondText;
  @NonNull
  public final android.widget.TextView thirdText;

  /**
   * Parameters map to first, second and third in order, and all three are TextViews.
   */
  protected TripleTextBinding(Object bindingComponent, View root, int localFieldCount
      , android.widget.TextView firstText
      , android.widget.TextView secondText
      , android.widget.TextView thirdText
      ) {
    super(bindingComponent, root, localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

}
