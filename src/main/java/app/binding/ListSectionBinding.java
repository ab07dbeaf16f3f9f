/*
 * Abstract holder that exposes a RecyclerView and a TextView of one layout as public final fields.
 * ListSectionBindingImpl finds both views and passes them to the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListSectionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView emptyText;

  /**
   * Arguments come in the order RecyclerView then TextView, matching slot 2 then slot 1 in the
   * subclass.
   */
  protected ListSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
  }
}
