/*
 * Concrete IndicatorBindingBase that pairs a ViewPager2 and a CircleIndicator3, both found by id
 * under a LinearLayout root, with no data variables. mapBindings fills a three-slot array from the
 * id table. The private constructor passes slot 2 and then slot 1 to the parent, keeps slot 0 as
 * the root and clears its tag. It then registers the binding on the root before marking everything
 * dirty.
 */
package app.binding;

import com.poly.lite.R;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import me.relex.circleindicator.CircleIndicator3;

public class ViewPagerIndicatorBinding extends IndicatorBindingBase {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.viewPager, 1);
        viewsWithIds.put(R.id.indicator, 2);
    }

    @NonNull
    private final LinearLayout boundView;

    private long dirtyFlags;

    public ViewPagerIndicatorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));

    }

    private ViewPagerIndicatorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CircleIndicator3) bindings[2],
                (ViewPager2) bindings[1]);
        this.dirtyFlags = -1;

        this.boundView = (LinearLayout) bindings[0];
        this.boundView.setTag(null);

        // setRootTag stores this binding on the root view so it can be found from that view later;
        // invalidateAll then schedules the first executeBindings through requestRebind.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
