/*
 * Concrete GuidedTextBinding for a ConstraintLayout root with eight mapped child views. The table
 * assigns each id a slot from 1 to 8, mapBindings fills a nine-slot array with the root at 0, and
 * the private constructor passes the slots upward. Nothing is bound to variables, so a single
 * dirty flag is all the state: invalidateAll sets it and schedules a rebind, executeBindings
 * clears it, and hasPendingBindings reports whether it is still set.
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

public class GuidedTextBindingImpl extends GuidedTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentLayout3, 1);
        sViewsWithIds.put(R.id.detailText3, 2);
        sViewsWithIds.put(R.id.imageRight2, 3);
        sViewsWithIds.put(R.id.guideline2, 4);
        sViewsWithIds.put(R.id.priceText3, 5);
        sViewsWithIds.put(R.id.actionText3, 6);
        sViewsWithIds.put(R.id.subtitleText4, 7);
        sViewsWithIds.put(R.id.tvId, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout mRootLayout;

    public GuidedTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 9 covers slot 0 for the root plus the eight mapped slots, so the count and
        // the table must grow together.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private GuidedTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows GuidedTextBinding's constructor. For example, slot 1
        // (contentLayout3) becomes rootLayout, slot 5 (priceText3) becomes titleText, and slot 8
        // (tvId) becomes timeText.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings(){
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
