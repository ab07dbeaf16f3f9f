/*
 * Finds an icon and a label inside a ConstraintLayout root and hands them to IconTextBinding4. Two
 * ids map to slots 1 and 2 of a three-slot array built by mapBindings, with the root in slot 0.
 * Construction tags the root and marks the binding dirty. Rebinding does nothing but clear that
 * mark.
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

public class ImageTextBinding2 extends IconTextBinding4 {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes =
      null;

  @Nullable
  private static final SparseIntArray viewsWithIds;

  // view ids of the layout mapped to their index in the bindings array
  static {
    // Slot 1 holds the label TextView and slot 2 holds the icon ImageView.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.labelText2, 1);
    viewsWithIds.put(R.id.iconView2, 2);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public ImageTextBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root plus the two ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
  }

  private ImageTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass takes the image first, so slot 2 is passed before slot 1.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    // A root that is not a ConstraintLayout fails this cast.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Marks the binding dirty and schedules a rebind.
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

  /**
   * With no variables, executing bindings only resets the dirty flag to 0.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;

    /**
     * Reports every variable as accepted and ignores its value.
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
