/*
 * Takes an inflated layout_media_locked root and resolves two id-tagged views, a ConstraintLayout
 * content area and a SimpleDraweeView background, which go to AvatarItemBinding. Only this class
 * keeps the root ConstraintLayout from slot 0. invalidateAll, which the constructor calls last,
 * sets a single dirty value to 1. executeBindings clears it and binds no data.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.facebook.drawee.view.SimpleDraweeView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.poly.lite.R;

/**
 * Binding for layout_media_locked.xml: slot 0 is the root, the views with ids follow in AvatarItemBinding's order.
 */
public class LayoutMediaLockedBinding extends AvatarItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 and slot 0 are both cast to ConstraintLayout, so only the slot number keeps the
        // content layout apart from the root.
        sViewsWithIds.put(R.id.contentLayout, 1);
        sViewsWithIds.put(R.id.ivBg, 2);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    private long dirtyFlags = -1;

    public LayoutMediaLockedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus contentLayout and ivBg.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutMediaLockedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1]
                , (SimpleDraweeView) bindings[2]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        // Returns false: with zero local fields nothing is observed, and dirtyFlags stays as it
        // was.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
