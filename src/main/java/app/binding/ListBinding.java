/*
 * Gives typed access to an icon, a RecyclerView and two TextViews for a subclass to fill through
 * the protected constructor.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ListBinding extends ViewDataBinding {

  // views
  @NonNull
  public final android.widget.ImageView icon;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;
  @NonNull
  public final android.widget.TextView titleText;
  @NonNull
  public final android.widget.TextView subtitleText;

  /**
   * Fields are assigned once here, and the views must be passed in this order.
   */
  protected ListBinding(Object bindingComponent, View root, int localFieldCount
      , android.widget.ImageView icon
      , androidx.recyclerview.widget.RecyclerView recyclerView
      , android.widget.TextView titleText
      , android.widget.TextView subtitleText
      ) {
    super(bindingComponent, root, localFieldCount);
    this.icon = icon;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

}
