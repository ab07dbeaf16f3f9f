/*
 * Concrete TitleBinding whose only bound view is an avatar image. executeBindings passes the
 * current title string and the avatar to ImageLoader.load. Two dirty bits drive this: setTitle
 * sets 0x1 and invalidateAll sets 0x2, and both schedule a rebind. executeBindings copies and
 * clears the flags under the lock before deciding whether to load. The title field is read only
 * when the rebind executes, so several setTitle calls before one rebind end in a single load with
 * the last value.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.common.ImageLoader;

import com.facebook.drawee.view.SimpleDraweeView;

public class TitleBindingImpl extends TitleBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  // views
  @NonNull
  private final ConstraintLayout rootLayout;
  @NonNull
  private final SimpleDraweeView avatar;

  // dirtyFlag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  static {
    sIncludes = null;
    // With no id map, mapBindings fills slots only from binding tags in the layout, so the avatar
    // reaches slot 1 through its tag rather than its id.
    sViewsWithIds = null;
  }

  public TitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: the root at 0 and the avatar at 1.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private TitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.avatar = (SimpleDraweeView) bindings[1];
    // Clears the avatar's binding tag after it has been located, the same as for the root.
    this.avatar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Uses bit 0x2, separate from setTitle's 0x1, so a full invalidate triggers a load even
        // when no title was set. This replaces the all-ones starting value.
        mDirtyFlags = 0x2L;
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
  public void setTitle(@Nullable String Title) {
    this.title = Title;
    synchronized(this) {
        // ORs in 0x1 so a pending 0x2 from invalidateAll is kept; for example, flags 0x2 become
        // 0x3.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    // Schedules a rebind so the new title reaches the avatar.
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copy, then clear, under the lock. A setTitle that lands after this point sets a fresh
        // bit and schedules another pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String title = this.title;
    // reload the image when the title changed or everything was invalidated
    if ((dirtyFlags & 0x3L) != 0) {
        ImageLoader.load(this.avatar, title);
    }
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing; the title changes only through setTitle.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
