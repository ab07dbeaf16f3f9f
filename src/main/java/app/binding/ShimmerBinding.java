/*
 * Binds a placeholder layout whose ConstraintLayout root holds a ShimmerFrameLayout and an
 * ImageView. The public constructor maps three slots. The private constructor hands slots 2 and 1
 * to the parent, registers this binding on the root and requests the first pass. With no variables
 * or observables, a pass only clears the dirty flag.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import com.poly.lite.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public class ShimmerBinding extends ShimmerBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * All bits are set at first, so the binding is pending until the first executeBindings;
     * invalidateAll sets only bit 1.
     */
    private long dirtyFlags = -1L;

    static {
        // The root is slot 0, so these two ids use slots 1 and 2 and mapBindings is sized 3.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.lottieView, 1);
        viewsWithIds.put(R.id.ivPlaceholder, 2);
    }

    public ShimmerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, includes, viewsWithIds));
    }

    private ShimmerBinding(DataBindingComponent bindingComponent, View view, Object[] bindingComponents) {
        // Slot 1, the view with id lottieView, is cast to ShimmerFrameLayout. That id must name a
        // ShimmerFrameLayout in the layout, or construction throws ClassCastException.
        super(bindingComponent, view, 0, (ImageView) bindingComponents[2], (ShimmerFrameLayout) bindingComponents[1]);
        this.rootLayout = (ConstraintLayout) bindingComponents[0];
        this.rootLayout.setTag(null);
        this.setRootTag(view);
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
        // Returns true for any variable id without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
