/*
 * Binds a constraint layout whose five tagged views are passed to DualPanelBinding. No variables
 * are bound, so after construction it only tracks whether a rebind is pending. The slot array from
 * mapBindings has six entries, and slot 0, the root layout, is kept here.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class ProfileCardBinding3 extends DualPanelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.user_rank_header, 1);
        viewIds.put(R.id.info_layout, 2);
        viewIds.put(R.id.divider, 3);
        viewIds.put(R.id.image_layout, 4);
        viewIds.put(R.id.profile_title, 5);
    }

    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public ProfileCardBinding3(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, includedLayouts, viewIds));
    }

    private ProfileCardBinding3(DataBindingComponent component, View root, Object[] bindings) {
        // The superclass order differs from slot order: slot 3 comes first and is passed as a
        // plain View, and slot 1 comes last.
        super(component, root, 0, (View) bindings[3], (LinearLayout) bindings[2], (LinearLayout) bindings[4], (TextView) bindings[5], (TextView) bindings[1]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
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
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only 0 means clean; both the initial -1 and the 1 set by invalidateAll report
            // pending work.
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored, since the layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
