/*
 * Binds a ConstraintLayout with an icon, a count text and an unread-count view to the fields of
 * BadgeBinding. mapBindings fills four slots. The root in slot 0 goes to the base, which exposes
 * it as rootLayout, rather than into a field of this class. No expressions are bound, so
 * invalidateAll and executeBindings only set and clear one dirty bit.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.poly.lite.module.chat.widget.UnreadCountTextView;

public class UnreadItemBinding extends BadgeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.imageIcon, 1);
        sViewsWithIds.put(R.id.textCount, 2);
        sViewsWithIds.put(R.id.unreadCountText, 3);
    }

    /**
     * -1 marks all bits dirty until invalidateAll sets the flag to 1.
     */
    private long mDirtyFlags = -1L;

    public UnreadItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));

    }

    private UnreadItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (UnreadCountTextView) bindings[3]
        );
        // rootLayout is the same view as slot 0, so this clears the root's tag. It can run only
        // after super has stored that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();

    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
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
        // No field is observed, so a change never triggers a rebind.
        return false;
    }
}
