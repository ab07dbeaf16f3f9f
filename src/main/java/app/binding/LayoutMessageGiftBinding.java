/*
 * Takes an inflated layout_message_gift root and resolves five id-tagged views: an ImageView, two
 * TextViews, a TabLayout and a ViewPager2. These go to TabToolbarBinding in slot order. The root
 * ConstraintLayout stays private in mboundView0. invalidateAll, called once at construction, sets
 * the dirty value and requests a rebind. executeBindings only clears it, because the binding holds
 * no variables.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.poly.lite.R;

/**
 * Binding for layout_message_gift.xml: slot 0 is the root, the views with ids follow in TabToolbarBinding's order.
 */
public class LayoutMessageGiftBinding extends TabToolbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each number is the slot the private constructor casts. gems_balance at 1 becomes the
        // ImageView, gift_send_button at 2 and title_text at 4 become TextViews, tabLayout at 3
        // becomes the TabLayout, and viewPager at 5 becomes the ViewPager2.
        sViewsWithIds.put(R.id.gems_balance, 1);
        sViewsWithIds.put(R.id.gift_send_button, 2);
        sViewsWithIds.put(R.id.tabLayout, 3);
        sViewsWithIds.put(R.id.title_text, 4);
        sViewsWithIds.put(R.id.viewPager, 5);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    private long dirtyFlags = -1;

    public LayoutMessageGiftBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private LayoutMessageGiftBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (TabLayout) bindings[3]
                , (TextView) bindings[4]
                , (ViewPager2) bindings[5]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs as the last step, so the rebind it queues sees a fully built binding with the root
        // already tagged.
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
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id without keeping the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
