/*
 * Binds an inflated layout whose root is a ConstraintLayout holding an avatar image and a text
 * label, and exposes them through the AvatarTextBinding base. The public constructor has
 * mapBindings walk the view tree into a three-slot array: slot 0 is the root, and slots 1 and 2
 * come from sViewsWithIds. The private constructor then hands those views up and marks the binding
 * dirty. No expressions are bound, so executeBindings only clears the flag that invalidateAll
 * sets.
 */
package app.binding;

import com.poly.lite.R;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public class AvatarItemBinding3 extends AvatarTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These numbers are array slots for mapBindings, so they must stay below the count of 3
        // passed in the public constructor.
        sViewsWithIds.put(R.id.ivAvatar, 1);
        sViewsWithIds.put(R.id.textLabel, 2);
    }

    @NonNull
    private final ConstraintLayout mRootView;

    /**
     * Starts with every bit set, so the binding counts as pending until the first executeBindings
     * runs.
     */
    private long mDirtyFlags = -1L;

    public AvatarItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));

    }

    private AvatarItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (SimpleDraweeView) bindings[1]
                , (TextView) bindings[2]
        );
        this.mRootView = (ConstraintLayout) bindings[0];
        // mapBindings has already read the root's tag while filling the array, so the tag is
        // cleared here.
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();

    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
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
}
