/*
 * Captures the root and five id-tagged views of an inflated layout, passing the five to
 * ToolbarBinding3 in slot order. A private dirty flag is set to 1 by invalidateAll, which also
 * requests a rebind. executeBindings then zeroes the flag without writing to any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.poly.lite.widgets.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.poly.lite.R;

/**
 * Binding for fragment_contact_us.xml: slot 0 is the root, the views with ids follow in ToolbarBinding3's order.
 */
public class FragmentContactUsBinding extends ToolbarBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // leftText and rightText take slots 1 and 2 and become the first two TextView arguments.
        // toolbar at slot 3 is cast to the app's Toolbar class.
        sViewsWithIds.put(R.id.leftText, 1);
        sViewsWithIds.put(R.id.rightText, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.centerText, 4);
        sViewsWithIds.put(R.id.subText, 5);
    }

    /**
     * The root from slot 0, kept separately from the superclass views only to clear its tag.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    public FragmentContactUsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is one more than the highest slot, subText at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentContactUsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of casts must match the slot numbers above. A mismatched class throws
        // ClassCastException here.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (Toolbar) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's slot marker tag; setRootTag then records this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Zeroing under the lock lets hasPendingBindings report false until the next
            // invalidateAll.
            dirtyFlags = 0;
        }
    }
}
