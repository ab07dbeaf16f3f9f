/*
 * Wires a LinearLayout-rooted layout to BannerBinding2. The pager and circle indicator are found
 * by id and passed to the superclass, and a dirty flag tracks pending work. The constructor ends
 * by calling invalidateAll. executeBindings only clears the flag, since no variables are bound.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import com.poly.lite.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import me.relex.circleindicator.CircleIndicator3;

public class BannerBindingImpl extends BannerBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Starts with every bit set, so hasPendingBindings is true before the constructor's
     * invalidateAll narrows it to 1; 0 means nothing is pending.
     */
    private long dirtyFlags = -1L;

    // View ids and their index in the mapped bindings array
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pager_banner, 1);
        sViewsWithIds.put(R.id.circle_view, 2);
    }

    public BannerBindingImpl(@Nullable DataBindingComponent bc, @NonNull View view) {
        // Size 3 is the root at index 0 plus the two ids registered in sViewsWithIds.
        this(bc, view, ViewDataBinding.mapBindings(bc, view, 3, sIncludes, sViewsWithIds));
    }

    private BannerBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Indexes follow sViewsWithIds: circle_view is at 2 and pager_banner at 1. A view of
        // another type under either id makes these casts throw ClassCastException.
        super(bindingComponent, view, 0, (CircleIndicator3) objArr[2], (ViewPager2) objArr[1]);
        this.rootLayout = (LinearLayout) objArr[0];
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
