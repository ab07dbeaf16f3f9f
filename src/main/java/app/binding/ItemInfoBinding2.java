/*
 * Concrete ListItemBinding with no data variables that connects views found by id to the parent's
 * fields. mapBindings fills a six-slot array from the root. The private constructor casts slots 1
 * to 5 into the parent, keeps slot 0 as the root ConstraintLayout, links the binding to the root
 * and marks it dirty. dirtyFlags, guarded by the instance lock, is the only state: invalidateAll
 * sets it, executeBindings clears it and hasPendingBindings reports it.
 */
package app.binding;

import com.poly.lite.R;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;


public class ItemInfoBinding2 extends ListItemBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.icon, 1);
        viewsWithIds.put(R.id.descriptionText, 2);
        viewsWithIds.put(R.id.messageText, 3);
        viewsWithIds.put(R.id.frame, 4);
        viewsWithIds.put(R.id.contentLayout, 5);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags;

    public ItemInfoBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));

    }

    private ItemInfoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameter order sets the sequence, not the slot numbers, so frame from slot
        // 4 goes first and descriptionText from slot 2 goes last.
        super(bindingComponent, root, 0, (FrameLayout) bindings[4],
                (ImageView) bindings[1], (LinearLayout) bindings[5],
                (TextView) bindings[3], (TextView) bindings[2]);
        this.dirtyFlags = -1;

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
        this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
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
        // No observable fields are tracked, so no field change ever triggers a rebind.
        return false;
    }
}
