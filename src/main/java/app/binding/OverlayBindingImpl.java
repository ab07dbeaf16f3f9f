/*
 * Binds a ConstraintLayout-rooted layout to SpaceFrameBinding. mapBindings collects the seven
 * views with ids, and the constructor casts them to the superclass's parameter types, tags the
 * root and requests a first rebind. There are no variables or observed fields, so the dirty flag
 * is only set by invalidateAll and cleared by executeBindings.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import com.poly.lite.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

public class OverlayBindingImpl extends SpaceFrameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Nonzero means a rebind is pending; -1 sets all bits until invalidateAll replaces it with 1.
     */
    private long dirtyFlags = -1L;

    // View ids and their index in the mapped bindings array
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_space, 1);
        sViewsWithIds.put(R.id.body_space_1, 2);
        sViewsWithIds.put(R.id.text_title, 3);
        sViewsWithIds.put(R.id.text_hide, 4);
        sViewsWithIds.put(R.id.head_layout, 5);
        sViewsWithIds.put(R.id.label_layout, 6);
        sViewsWithIds.put(R.id.close_icon, 7);
    }

    public OverlayBindingImpl(@Nullable DataBindingComponent bc, @NonNull View view) {
        // Array length 8 covers the root at index 0 and indexes 1 to 7 from sViewsWithIds.
        this(bc, view, ViewDataBinding.mapBindings(bc, view, 8, sIncludes, sViewsWithIds));
    }

    private OverlayBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Arguments are pulled out of index order: action_space 1, head_layout 5, close_icon 7,
        // body_space_1 2, label_layout 6, text_hide 4, text_title 3. head_layout must be a
        // FrameLayout and label_layout a LinearLayout in the layout, or the cast throws.
        super(bindingComponent, view, 0, (Space) objArr[1], (FrameLayout) objArr[5], (ImageView) objArr[7], (Space) objArr[2],
                (LinearLayout) objArr[6], (TextView) objArr[4], (TextView) objArr[3]);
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
