/*
 * Concrete binding that finds three views by id under a ConstraintLayout root (one drawee image
 * view and two TextViews) and passes them to the DraweeTextBinding constructor. It keeps one dirty
 * bit, like the other implementations. Construction sets the bit and schedules a rebind, and
 * executeBindings clears it without changing any view. Variables and field changes are ignored.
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

import com.facebook.drawee.view.SimpleDraweeView;

public class UserInfoBindingImpl extends DraweeTextBinding {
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
    sViewsWithIds.put(R.id.messageText, 1);
    // The view with id selection_type lands in slot 2 and is cast to SimpleDraweeView below.
    sViewsWithIds.put(R.id.selection_type, 2);
    // This key is a literal resource id rather than an R.id constant. The view with that id goes
    // to slot 3 and becomes the constructor's third argument, a TextView.
    sViewsWithIds.put(2131363754, 3);
  }

  public UserInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root plus three ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private UserInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments take slots 2, 1 and 3, so the drawee comes first even though its id maps to slot
    // 2.
    super(bindingComponent, root, 0, (SimpleDraweeView) bindings[2], (TextView) bindings[1], (TextView) bindings[3]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Overwrites the all-ones initial flags with 0x1 and schedules the first pass.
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
        // Returns true for every id and discards the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
