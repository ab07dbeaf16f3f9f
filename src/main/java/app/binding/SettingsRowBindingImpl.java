/*
 * Concrete binding that finds five views by id under a ConstraintLayout root and hands them to
 * SettingsRowBinding. The constructor maps the views, clears the root's tag, tags the root with
 * this binding and invalidates. The single dirty bit is set by invalidateAll and cleared by
 * executeBindings, which updates no views. Variables and field changes are ignored.
 */
package app.binding;

import com.poly.lite.R;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class SettingsRowBindingImpl extends SettingsRowBinding {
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
    // Slots 1 to 5. The casts below decide which field each view becomes; for example,
    // descriptionText in slot 1 becomes valueText.
    sViewsWithIds.put(R.id.descriptionText, 1);
    sViewsWithIds.put(R.id.rightLayout, 2);
    sViewsWithIds.put(R.id.divider, 3);
    sViewsWithIds.put(R.id.leftLayout, 4);
    sViewsWithIds.put(R.id.titleText2, 5);
  }

  public SettingsRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root plus five ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private SettingsRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order is slots 3, 4, 2, 5 and 1. titleText comes from R.id.titleText2 (slot 5),
    // and the divider in slot 3 is cast only to View.
    super(bindingComponent, root, 0, (View) bindings[3], (LinearLayout) bindings[4], (LinearLayout) bindings[2], (TextView) bindings[5], (TextView) bindings[1]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Resets the flags from all ones to 0x1 and requests a rebind.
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
        // Clearing the flag is the whole rebind; no view is written.
        mDirtyFlags = 0;
    }
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for any variable id but stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
