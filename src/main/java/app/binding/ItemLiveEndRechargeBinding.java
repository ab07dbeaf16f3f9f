/*
 * Wraps an inflated recharge item: the root and six id'd views land in a seven-slot array, and
 * slots 1 to 6 are cast and handed to FormBinding from the databinding package, five as TextViews
 * and one as an ImageView. No variable or observed field is bound. invalidateAll marks the binding
 * dirty and requests a rebind, and executeBindings clears the mark.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.poly.lite.R;

/**
 * Binding for item_live_end_recharge.xml: slot 0 is the root, the views with ids follow in databinding.FormBinding's order.
 */
public class ItemLiveEndRechargeBinding extends databinding.FormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.countText, 1);
        sViewsWithIds.put(R.id.daysText, 2);
        // iconImage sits in slot 3, the only slot cast to ImageView; the others must be TextViews.
        sViewsWithIds.put(R.id.iconImage, 3);
        sViewsWithIds.put(R.id.priceText, 4);
        sViewsWithIds.put(R.id.rewardText, 5);
        sViewsWithIds.put(R.id.title_text, 6);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    private long dirtyFlags = -1;

    public ItemLiveEndRechargeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: root plus six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemLiveEndRechargeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (ImageView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]);
        // Kept privately as the root ConstraintLayout; the parent gets it only as the root View.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 1 marks a rebind as due; requestRebind schedules it.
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
        // Returns true for every id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // hasPendingBindings is false after this until invalidateAll runs again.
            dirtyFlags = 0;
        }
    }
}
