/*
 * Concrete binding that finds two views by id under a ConstraintLayout root, passes them to
 * ListSectionBinding, and tracks a one-bit dirty flag. Construction maps the views, clears the
 * root's tag, tags the root with this binding and invalidates. executeBindings then only clears
 * the flag, so rebinding never changes what the views show.
 */
package app.binding;

import com.poly.lite.R;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ListSectionBindingImpl extends ListSectionBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  // dirtyFlag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  static {
    sIncludes = null;
    // view ids mapped to their binding index
    sViewsWithIds = new SparseIntArray();
    // The view with id descriptionText lands in slot 1 and becomes emptyText. The view with id
    // commentList lands in slot 2 and becomes recyclerView.
    sViewsWithIds.put(R.id.descriptionText, 1);
    sViewsWithIds.put(R.id.commentList, 2);
  }

  public ListSectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root at 0 plus the two ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ListSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // If the views under those ids are not a RecyclerView and a TextView, these casts throw during
    // construction.
    super(bindingComponent, root, 0, (RecyclerView) bindings[2], (TextView) bindings[1]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the flags to 0x1, so hasPendingBindings reports true until the scheduled
    // executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and ignores the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
