/*
 * Binds a linear layout whose four tagged text views are passed to QuadTextBinding. It has no
 * variables, so once the views are found it only tracks a dirty bit. The tree is mapped into five
 * slots, with the root in slot 0 kept here and the text views in slots 1 to 4.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;

import com.poly.lite.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class StatsBarBinding extends QuadTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.user_rank_header, 1);
        viewIds.put(R.id.robot_growth, 2);
        viewIds.put(R.id.stat_2, 3);
        viewIds.put(R.id.timeline_header, 4);
    }

    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout statsLayout;

    public StatsBarBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, includedLayouts, viewIds));
    }

    private StatsBarBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The four TextViews go to the superclass in slot order 4, 2, 1, 3, matching its
        // parameters rather than the slot numbers. Because all four share a type, reordering them
        // still compiles but changes which field each view lands in.
        super(component, root, 0, (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[3]);
        statsLayout = (LinearLayout) bindings[0];
        statsLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 1 marks the one dirty bit this binding uses, and requestRebind then
            // schedules executeBindings.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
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
