/*
 * Concrete binding that finds seven views by id under a ConstraintLayout root and passes them to
 * the FormBinding constructor: a Barrier, an ImageView and five TextViews. It keeps one dirty bit.
 * invalidateAll sets the bit and schedules a rebind, and executeBindings clears it without
 * touching any view. Variables and observable fields are neither stored nor tracked.
 */
package app.binding;

import com.poly.lite.R;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class SearchBarBindingImpl extends FormBinding {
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
    // The values are slots 1 to 7. The order of the casts below, not the order of these puts,
    // decides which constructor parameter each view fills.
    sViewsWithIds.put(R.id.icon2, 1);
    sViewsWithIds.put(R.id.priceText3, 2);
    sViewsWithIds.put(R.id.subtitleText4, 3);
    sViewsWithIds.put(R.id.textFive, 4);
    sViewsWithIds.put(R.id.barrier, 5);
    // The view with this id goes to slot 6 and is cast to TextView, so it must be a TextView or a
    // subclass of it, or construction throws.
    sViewsWithIds.put(R.id.immersion_navigation_bar_view, 6);
    sViewsWithIds.put(R.id.detailText3, 7);
  }

  public SearchBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: the root plus seven ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private SearchBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments take slots 5, 6, 1, 2, 3, 7 and 4 in that order. For example, slot 5
    // (R.id.barrier) becomes the leading Barrier argument, and slot 1 (R.id.icon2) becomes the
    // ImageView.
    super(bindingComponent, root, 0, (Barrier) bindings[5], (TextView) bindings[6], (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[7], (TextView) bindings[4]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the flags to 0x1 and schedules the first pass.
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
        // Returns true for any id and keeps no value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
