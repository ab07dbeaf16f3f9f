/*
 * Binds a search bar layout of four views: a private root ConstraintLayout plus an edit text, a
 * toolbar and a count text that go into the parent's fields. mapBindings places the views by the
 * table, the private constructor casts them in the parent's order, and the dirty-flag methods only
 * record whether a rebind was requested.
 */
package app.binding;

import com.poly.lite.R;
import androidx.databinding.DataBindingComponent;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SearchBarBinding4 extends SearchBarBindingBase {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds =
                new android.util.SparseIntArray();
        // Slot 0 is the root, so three ids need a count of 4.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.editText, 2);
        sViewsWithIds.put(R.id.countView, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public SearchBarBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SearchBarBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent expects the edit text first, so slot 2 leads. The toolbar from slot 1 and the
        // count view from slot 3 follow.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (com.poly.lite.widgets.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // The root is not a parent field, so it is kept here. Its plain tag is cleared before
        // setRootTag stores the binding on the root.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding sets.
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
            // Resetting the flags is all this does; no view is changed.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored, and the result is true for every id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
