/*
 * Concrete binding for a ConstraintLayout root with a ViewPager2, a BottomBar and a CountDownView.
 * The public constructor maps the views into a four-slot array, and the private one casts the
 * slots into HomeBarBinding's constructor and marks the binding dirty. There are no variables or
 * observed fields, so executeBindings only clears the dirty flag.
 */
package app.binding;

import com.poly.lite.R;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.poly.lite.module.home.view.BottomBar;
import com.poly.lite.widgets.CountDownView;

public class CountDownBinding extends HomeBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();


    private long dirtyFlags = -1;


    @NonNull
    private final ConstraintLayout rootLayout;

    // view id -> index in the bindings array
    static {
        // Each id's value is its slot in the mapped array. Slot 0 is taken by the root, so three
        // ids need four slots.
        sViewsWithIds.put(R.id.pager, 1);
        sViewsWithIds.put(R.id.bottomBar, 2);
        sViewsWithIds.put(R.id.countDownView, 3);
    }

    public CountDownBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CountDownBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, so the slots are passed in reverse: 3
        // (countDownView), then 2 (bottomBar), then 1 (pager).
        super(bindingComponent, root, 0
                , (CountDownView) bindings[3]
                , (BottomBar) bindings[2]
                , (ViewPager2) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until the first executeBindings, because invalidateAll leaves
     * dirtyFlags at 0x1.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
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
