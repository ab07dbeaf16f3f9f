/*
 * Collects the root and five id-tagged views of an inflated layout and hands them to
 * HomeBannerBinding as an ImageView, a Banner, a FrameLayout, a plain View and a HomeTabLayout.
 * mapBindings fills a 6-slot array, and the private constructor casts slots 1 to 5 in that order.
 * The constructor then tags the root and calls invalidateAll. The only state is a dirty flag
 * guarded by this object's lock; executeBindings clears it and writes nothing to the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.poly.lite.module.discover.tab.HomeTabLayout;
import com.youth.banner.Banner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.poly.lite.R;

/**
 * Binding for fragment_discovery.xml: slot 0 is the root, the views with ids follow in HomeBannerBinding's order.
 */
public class FragmentDiscoveryBinding extends HomeBannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // backButton is slot 1 and the first super argument. tabLayout at slot 5 is the last, so
        // the order here must match the super call below.
        sViewsWithIds.put(R.id.backButton, 1);
        sViewsWithIds.put(R.id.bannerView, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.spacer, 4);
        sViewsWithIds.put(R.id.tabLayout, 5);
    }

    /**
     * The layout root from slot 0, held only so its marker tag can be cleared.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Nonzero while a rebind is pending. It starts at -1, is set to 1 in invalidateAll and is set
     * to 0 in executeBindings.
     */
    private long dirtyFlags = -1;

    public FragmentDiscoveryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus the five ids at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentDiscoveryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 must be a Banner and slot 5 a HomeTabLayout. Any other class at those slots
        // throws during construction.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (Banner) bindings[2]
                , (FrameLayout) bindings[3]
                , (View) bindings[4]
                , (HomeTabLayout) bindings[5]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Removes the slot-0 marker from the root after capture.
        this.rootLayout.setTag(null);
        // Links this binding to the root view so it can be looked up from there.
        setRootTag(root);
        // Marks the binding dirty and requests a rebind.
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
                // Only this binding's flag is checked, because there are no included layouts.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id without storing it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 observable fields, nothing ever reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The rebind does nothing beyond clearing the flag.
            dirtyFlags = 0;
        }
    }
}
