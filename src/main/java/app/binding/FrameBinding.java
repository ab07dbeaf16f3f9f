/*
 * Binds a layout whose only mapped view is a FrameLayout root and passes it to
 * FrameContainerBinding2. mapBindings fills a one-slot array, and the constructor tags the root
 * and marks itself dirty. A rebind only clears the flag.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FrameBinding extends FrameContainerBinding2 {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes =
      null;

  @Nullable
  private static final SparseIntArray viewsWithIds;

  static {
    // Null because no view besides the root needs an id lookup.
    viewsWithIds = null;
  }

  public FrameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot is enough, since only the root at index 0 is captured.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
  }

  private FrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[0]
        );
    // Clears the tag on the inherited container view, which is the same FrameLayout taken from
    // slot 0.
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Sets the single dirty bit and requests a rebind.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;

    /**
     * Returns true for any id without storing anything.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
