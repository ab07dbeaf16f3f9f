/*
 * Binds a layout made of a single FrameLayout that is also the root, with no ids, includes,
 * variables or observables, so each pass only clears the dirty flag.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SimpleFrameBinding extends FrameBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * With no ids and no includes, mapBindings fills only slot 0, the root, hence the size of 1.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    private long dirtyFlags = -1L;

    public SimpleFrameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, includes, viewsWithIds));
    }

    private SimpleFrameBinding(DataBindingComponent bindingComponent, View view, Object[] bindingComponents) {
        // The root FrameLayout from slot 0 becomes the inherited frameLayout field, so the tag
        // clearing below goes through that field.
        super(bindingComponent, view, 0, (FrameLayout) bindingComponents[0]);
        this.frameLayout.setTag(null);
        this.setRootTag(view);
        // invalidateAll calls requestRebind, which schedules executeBindings for later instead of
        // running it inside the constructor.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }
}
