/*
 * Concrete binding for a layout whose root is a FrameLayout, plus one more view found by id; both
 * are handed to FrameContainerBase. It declares no variables, so setVariable accepts any id and
 * field changes are ignored. executeBindings only clears the dirty bit.
 */
package app.binding;

import com.poly.lite.R;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;


public class FrameContainerBinding extends FrameContainerBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // view id -> index in the bindings array
        sViewsWithIds = new SparseIntArray();
        // This view fills slot 1 of the two-slot array from mapBindings. Slot 0 is the root
        // FrameLayout.
        sViewsWithIds.put(R.id.scrim, 1);
    }
    private long dirtyFlags = -1;

    public FrameContainerBinding(@Nullable DataBindingComponent bindingComponents, @NonNull View rootView) {
        this(bindingComponents, rootView, ViewDataBinding.mapBindings(bindingComponents, rootView, 2, sIncludes, sViewsWithIds));
    }
    private FrameContainerBinding(DataBindingComponent bindingComponents, View rootView, Object[] objs) {
        super(bindingComponents, rootView, 0
            , (FrameLayout)objs[0]
            , (View)objs[1]
            );
        // The root is passed up as objs[0] and becomes the container itself. Its tag is therefore
        // cleared through the inherited field, not through a private root field.
        this.container.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Set under the binding's lock, so hasPendingBindings, which reads under the same
            // lock, sees the update.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
