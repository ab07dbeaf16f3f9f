/*
 * Builds the holder for the gift message row. mapBindings collects the root plus the avatar and
 * name views into a three-slot array. The avatar and name views go to AvatarNameBinding as a
 * SimpleDraweeView and a TextView. The constructor clears the root's marker tag, registers the
 * binding on the root and marks it dirty. The rebind that follows only resets dirtyFlags, because
 * this layout binds no expressions.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.poly.lite.R;

/**
 * Binding for item_message_gift.xml: slot 0 is the root, the views with ids follow in AvatarNameBinding's order.
 */
public class ItemMessageGiftBinding extends AvatarNameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.name, 2);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    public ItemMessageGiftBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the root plus avatar at index 1 and name at index 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemMessageGiftBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
                , (TextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions are evaluated here. The method only resets dirtyFlags so
        // hasPendingBindings reports false until the next invalidateAll.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
