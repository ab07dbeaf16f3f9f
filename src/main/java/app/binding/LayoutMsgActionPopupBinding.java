/*
 * Binds layout_msg_action_popup and passes four divider views and five action texts to
 * ContentDetailBinding in slot order. A single call to mapBindings walks the popup's view tree and
 * fills a ten-slot array, with the root ConstraintLayout in slot 0. No values are bound into the
 * views, so invalidateAll and executeBindings only set and clear one pending flag under the
 * instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.poly.lite.R;

/**
 * Binding for layout_msg_action_popup.xml: slot 0 is the root, the views with ids follow in ContentDetailBinding's order.
 */
public class LayoutMsgActionPopupBinding extends ContentDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Dividers take slots 1 to 4 and the texts take 5 to 9; the constructor's casts depend on
        // this numbering.
        sViewsWithIds.put(R.id.divider1, 1);
        sViewsWithIds.put(R.id.divider2, 2);
        sViewsWithIds.put(R.id.divider3, 3);
        sViewsWithIds.put(R.id.divider4, 4);
        sViewsWithIds.put(R.id.tvCopy, 5);
        sViewsWithIds.put(R.id.tvDelete, 6);
        sViewsWithIds.put(R.id.tvForward, 7);
        sViewsWithIds.put(R.id.tvMore, 8);
        sViewsWithIds.put(R.id.tvRecall, 9);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    private long dirtyFlags = -1;

    public LayoutMsgActionPopupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus nine ids, which puts the highest index at 9 for tvRecall.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private LayoutMsgActionPopupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The dividers are cast only to View, so any view type works there, while slots 5 to 9
        // must be TextViews or the cast throws.
        super(bindingComponent, root, 0
                , (View) bindings[1]
                , (View) bindings[2]
                , (View) bindings[3]
                , (View) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[9]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's layout tag after mapBindings has read it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A value of 1 is nonzero, which is all that hasPendingBindings tests.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings take, so a
            // write from another thread is seen.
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

    @Override
    protected void executeBindings() {
        // Clears the flag and binds nothing, since the layout has no expressions to evaluate.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
