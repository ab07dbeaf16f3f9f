/*
 * Binds a profile info layout of nine views. Unlike the bindings that keep a private root, this
 * one passes the root ConstraintLayout to the parent as a field argument. mapBindings fills the
 * slots from the table, and the private constructor casts them in the parent's order. The
 * dirty-flag methods then only track whether a rebind was requested.
 */
package app.binding;

import com.poly.lite.R;
import androidx.databinding.DataBindingComponent;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ProfileInfoBinding extends ListPanelLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds =
                new android.util.SparseIntArray();
        // Slots run from 1 to 8 with 0 taken by the root, which is why mapBindings gets 9.
        sViewsWithIds.put(R.id.textSecondary, 1);
        sViewsWithIds.put(R.id.iconStart, 2);
        sViewsWithIds.put(R.id.textQuinary, 3);
        sViewsWithIds.put(R.id.tvId, 4);
        sViewsWithIds.put(R.id.textPrimary, 5);
        sViewsWithIds.put(R.id.iconEnd, 6);
        sViewsWithIds.put(R.id.textTertiary, 7);
        sViewsWithIds.put(R.id.titleView, 8);
    }
    private long mDirtyFlags = -1L;

    public ProfileInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ProfileInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The second argument is the root from slot 0. The others follow the parent's order; for
        // example, titleView from slot 8 comes first and tvId from slot 4 comes eighth.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // The root is reached through the parent's field, so no private copy is kept. Clearing its
        // plain tag comes before setRootTag stores the binding.
        this.contentLayout.setTag(null);
        setRootTag(root);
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
            // Clearing the flags is the whole job here, because there are no bound values to
            // apply.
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
