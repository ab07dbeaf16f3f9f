/*
 * Binds a banner layout whose ConstraintLayout root holds a ViewPager2, two ImageViews and a
 * TextView. The public constructor maps the inflated tree into a slot array. The private
 * constructor hands those slots to the parent, registers this binding on the root and schedules
 * the first pass through invalidateAll. No variables or observables are bound, so executeBindings
 * only clears the dirty flag.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public class BannerBinding extends PagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    static {
        // The root takes slot 0, so these four ids fill slots 1 to 4 and mapBindings is sized 5.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.pagerView, 1);
        viewsWithIds.put(R.id.ivClose, 2);
        viewsWithIds.put(R.id.ivCollect, 3);
        viewsWithIds.put(R.id.tvIndex, 4);
    }

    public BannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, includes, viewsWithIds));
    }

    private BannerBinding(DataBindingComponent bindingComponent, View view, Object[] bindingComponents) {
        // Slots are passed in the order 3, 2, 4, 1, so the parent's first ImageView parameter
        // receives the ivCollect view and the ViewPager2 comes from slot 1. A view of another type
        // under these ids makes the cast throw ClassCastException.
        super(bindingComponent, view, 0, (ImageView) bindingComponents[3]
                , (ImageView) bindingComponents[2]
                , (TextView) bindingComponents[4]
                , (ViewPager2) bindingComponents[1]);
        this.rootLayout = (ConstraintLayout) bindingComponents[0];
        // Clears the tag that mapBindings read on the root, and setRootTag then stores this
        // binding on the view.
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

    /**
     * Reports true for any variable id without storing the value.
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
