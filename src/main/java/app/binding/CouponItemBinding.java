/*
 * Binds a coupon-style item layout of eleven views. The root ConstraintLayout is kept privately in
 * mboundView0, and the other ten views go into the parent's fields. The view-to-slot table feeds
 * mapBindings, and the private constructor casts the slots in the parent's argument order. The
 * dirty-flag methods only record whether a rebind is pending, because executeBindings sets no view
 * values.
 */
package app.binding;

import com.poly.lite.R;
import androidx.databinding.DataBindingComponent;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CouponItemBinding extends CouponBindingBase {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds =
                new android.util.SparseIntArray();
        // Each value is a slot index in the 11-entry array. Slot 0 is taken by the root, so the
        // table starts at 1.
        sViewsWithIds.put(R.id.group_divider, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.likeCountText, 3);
        sViewsWithIds.put(R.id.container, 4);
        // This key and two others are numeric resource ids. They work like the named keys and fill
        // slots 5, 6 and 10.
        sViewsWithIds.put(2131363749, 5);
        sViewsWithIds.put(2131363751, 6);
        sViewsWithIds.put(R.id.messageText, 7);
        sViewsWithIds.put(R.id.spaceTop, 8);
        sViewsWithIds.put(R.id.tvId, 9);
        sViewsWithIds.put(2131363119, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public CouponItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CouponItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's order, not the slot order. Slot 8 goes first as a
        // Space, slot 1 (group_divider) second as a CardView, and slot 10 fifth as a RadioButton.
        super(bindingComponent, root, 0
            , (androidx.legacy.widget.Space) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // The root is not a parent field, so it is held here. Its plain tag is cleared before
        // setRootTag stores the binding on the root.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit this binding uses.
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
            // Clearing the flags is the whole job, so hasPendingBindings returns false until the
            // next invalidateAll.
            mDirtyFlags = 0;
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
