/*
 * Finds two TextViews under a ConstraintLayout root and passes them to TwoTextBinding2.
 * mapBindings fills a three-slot array, with the root at 0 and the ids at 1 and 2. The constructor
 * tags the root and marks the binding dirty, and rebinding just clears that mark.
 */
package app.binding;

import com.poly.lite.R;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class TwoTextBinding extends TwoTextBinding2 {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes =
      null;

  @Nullable
  private static final SparseIntArray viewsWithIds;

  // view ids of the layout mapped to their index in the bindings array
  static {
    // R.id.firstText2 lands in slot 1 and R.id.secondText2 lands in slot 2.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.firstText2, 1);
    viewsWithIds.put(R.id.secondText2, 2);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public TwoTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots cover the root and the two mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
  }

  private TwoTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Here slot order matches the superclass parameter order: first text, then second.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    // The root in slot 0 is cast to ConstraintLayout and then has its tag cleared.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * True from construction or invalidateAll until executeBindings resets the flag.
   */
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * No observables are registered, so this always returns false and never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
