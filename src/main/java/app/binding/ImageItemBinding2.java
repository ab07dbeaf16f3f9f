/*
 * Concrete ImageSheetBinding that finds its views by id and binds no data. The public constructor
 * has mapBindings walk the root into a four-slot array. The private constructor then casts slots 1
 * to 3 into the parent's fields and keeps slot 0 as the root ConstraintLayout. dirtyFlags is the
 * only mutable state, always accessed under the instance lock: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reads it.
 */
package app.binding;

import com.poly.lite.R;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;


public class ImageItemBinding2 extends ImageSheetBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        // The highest slot used here is 3, which is why mapBindings is asked for an array of 4;
        // slot 0 is left for the root.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.bgImage, 1);
        viewsWithIds.put(R.id.badgeImage2, 2);
        viewsWithIds.put(R.id.iconImage2, 3);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags;

    public ImageItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));

    }

    private ImageItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (SimpleDraweeView) bindings[1],
                (ImageView) bindings[2], (ImageView) bindings[3]);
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

    /**
     * Reports every variable id as accepted but stores nothing, because this class has no variable
     * fields to set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
