/*
 * Binds a ConstraintLayout-rooted layout with fourteen views that have ids to ItemListBinding.
 * mapBindings gathers them, and the constructor casts each into the superclass's parameter order,
 * tags the root and requests the first rebind. Only a dirty flag is tracked, set by invalidateAll
 * and cleared by executeBindings, since no variables or observable fields exist.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import com.poly.lite.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class ProfileBindingImpl extends ItemListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1 so a pending rebind is reported even before invalidateAll sets 1.
     */
    private long dirtyFlags = -1L;

    // View ids and their index in the mapped bindings array
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_title, 1);
        sViewsWithIds.put(R.id.gui_start_2, 2);
        sViewsWithIds.put(R.id.image_add_follow, 3);
        sViewsWithIds.put(R.id.layout_follower, 4);
        sViewsWithIds.put(R.id.image_follower, 5);
        sViewsWithIds.put(R.id.text_follower_title, 6);
        sViewsWithIds.put(R.id.layout_favourite, 7);
        sViewsWithIds.put(R.id.image_favourite, 8);
        sViewsWithIds.put(R.id.text_favourite_title, 9);
        sViewsWithIds.put(R.id.layout_distribute, 10);
        sViewsWithIds.put(R.id.image_distribute, 11);
        sViewsWithIds.put(R.id.text_distribute_title, 12);
        sViewsWithIds.put(R.id.text_user_name, 13);
        sViewsWithIds.put(R.id.text_signature, 14);
    }

    public ProfileBindingImpl(@Nullable DataBindingComponent bc, @NonNull View view) {
        // 15 is the root at index 0 plus the fourteen ids mapped above.
        this(bc, view, ViewDataBinding.mapBindings(bc, view, 15, sIncludes, sViewsWithIds));
    }

    private ProfileBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Argument order by index: 14, 13, then the three ConstraintLayouts 4, 7, 10. Next come
        // image_follower 5, image_add_follow 3 as a LinearLayoutCompat, image_favourite 8,
        // image_distribute 11 and gui_start_2 2 as a TextView. The title texts 6, 9, 12 follow,
        // with text_title 1 last. The layout must use exactly these view types under those ids or
        // the casts throw ClassCastException.
        super(bindingComponent, view, 0, (TextView) objArr[14], (TextView) objArr[13], (ConstraintLayout) objArr[4], (ConstraintLayout) objArr[7], (ConstraintLayout) objArr[10], (ImageView) objArr[5], (LinearLayoutCompat) objArr[3], (ImageView) objArr[8], (ImageView) objArr[11], (TextView) objArr[2], (TextView) objArr[6], (TextView) objArr[9], (TextView) objArr[12], (TextView) objArr[1]);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        // There is nothing to apply, so a rebind only marks the binding clean.
        synchronized (this) {
            this.dirtyFlags = 0;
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
