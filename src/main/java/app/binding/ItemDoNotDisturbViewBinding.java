/*
 * Wraps an inflated do-not-disturb row, giving SwitchRowBinding a divider View, a SwitchButton and
 * an inner container after mapBindings sorts them into slots 1 to 3. The binding keeps no state
 * but a dirty flag: invalidateAll sets it and requests a rebind, and executeBindings resets it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.kyleduo.switchbutton.SwitchButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.poly.lite.R;

/**
 * Binding for item_do_not_disturb_view.xml: slot 0 is the root, the views with ids follow in SwitchRowBinding's order.
 */
public class ItemDoNotDisturbViewBinding extends SwitchRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 1);
        sViewsWithIds.put(R.id.switchButton, 2);
        // R.id.container is a ConstraintLayout of its own in slot 3, apart from the root in slot
        // 0, so the parent's container field does not refer to the root.
        sViewsWithIds.put(R.id.container, 3);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    public ItemDoNotDisturbViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: root, divider, switchButton, container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemDoNotDisturbViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The divider is cast only to View, so any View subclass works there; the other two slots
        // need the exact types named.
        super(bindingComponent, root, 0
                , (View) bindings[1]
                , (SwitchButton) bindings[2]
                , (ConstraintLayout) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the row dirty so its first bind pass is scheduled.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
