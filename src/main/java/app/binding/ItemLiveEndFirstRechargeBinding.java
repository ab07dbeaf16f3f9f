/*
 * Wraps an inflated first-recharge item: mapBindings collects the root and eight id'd views into
 * nine slots. The private constructor then hands the card layout, two images, an inner layout and
 * four TextViews to CardBinding in slot order. The binding carries no variables; its whole cycle
 * is a dirty flag that invalidateAll sets before requesting a rebind and that executeBindings
 * clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.poly.lite.R;

/**
 * Binding for item_live_end_first_recharge.xml: slot 0 is the root, the views with ids follow in CardBinding's order.
 */
public class ItemLiveEndFirstRechargeBinding extends CardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // cardLayout (slot 1) and innerLayout (slot 4) are both cast to ConstraintLayout; neither
        // is the root, which holds slot 0.
        sViewsWithIds.put(R.id.cardLayout, 1);
        sViewsWithIds.put(R.id.imageOne, 2);
        sViewsWithIds.put(R.id.imageTwo, 3);
        sViewsWithIds.put(R.id.innerLayout, 4);
        sViewsWithIds.put(R.id.titleText, 5);
        sViewsWithIds.put(R.id.subtitleText, 6);
        sViewsWithIds.put(R.id.bodyText, 7);
        sViewsWithIds.put(R.id.footerText, 8);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    public ItemLiveEndFirstRechargeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 = root plus eight ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemLiveEndFirstRechargeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts use fully qualified names, as only ConstraintLayout is imported here.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called after every field is set, so the rebind it requests finds a complete object.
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
        // A local field count of 0 means no observed field can change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resets the pending state without writing to the card's views.
            dirtyFlags = 0;
        }
    }
}
