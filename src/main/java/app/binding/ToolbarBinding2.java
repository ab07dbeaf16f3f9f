/*
 * Locates a toolbar, a background image, a content ConstraintLayout and four TextViews under a
 * ConstraintLayout root, and passes them to ToolbarBinding4. Seven ids map to slots 1 to 7 of an
 * eight-slot array from mapBindings, with the root in slot 0. Construction tags the root and marks
 * the binding dirty. A rebind only clears the flag.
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

public class ToolbarBinding2 extends ToolbarBinding4 {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes =
      null;

  @Nullable
  private static final SparseIntArray viewsWithIds;

  // view ids of the layout mapped to their index in the bindings array
  static {
    // Each id gets the slot from which the constructor later reads its view. For example,
    // R.id.toolbar goes to 1 and must be a com.poly.lite.widgets.Toolbar.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.toolbar, 1);
    viewsWithIds.put(R.id.contentLayout3, 2);
    viewsWithIds.put(R.id.bgImage, 3);
    viewsWithIds.put(R.id.subtitleText3, 4);
    viewsWithIds.put(R.id.actionText2, 5);
    viewsWithIds.put(R.id.detailText2, 6);
    viewsWithIds.put(R.id.messageText, 7);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout4;

  public ToolbarBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: the root plus seven ids. The count has to grow if an id is added.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
  }

  private ToolbarBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in the superclass's parameter order, not in index order. For example, slot
    // 7 (R.id.messageText) comes before slot 4 as the first TextView.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (com.poly.lite.widgets.Toolbar) bindings[1]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        );
    // Slot 0 is the root, which must be a ConstraintLayout for this cast to succeed.
    this.rootLayout4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout4.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Sets the dirty bit to 1 inside the lock, then asks the base class to schedule a rebind.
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
   * Only resets the dirty flag, since there are no variables to apply.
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
     * Accepts any variable id without storing a value.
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
