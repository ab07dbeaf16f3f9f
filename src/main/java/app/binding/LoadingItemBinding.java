/*
 * Binds a ConstraintLayout row with an icon image, a price text and a progress bar to the fields
 * of ItemVideoWidgetBinding. mapBindings fills four slots, root first, and the private constructor
 * hands the image, progress bar and text to the base in that order. invalidateAll and
 * executeBindings set and clear the only dirty bit. No view content is set from data here.
 */
package app.binding;

import com.poly.lite.R;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public class LoadingItemBinding extends ItemVideoWidgetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 3 (progress) is passed before slot 2 (priceText3) because the base constructor
        // takes the ProgressBar second.
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.priceText3, 2);
        sViewsWithIds.put(R.id.progress, 3);
    }

    @NonNull
    private final ConstraintLayout mRootView;

    private long mDirtyFlags = -1L;

    public LoadingItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));

    }

    private LoadingItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (SimpleDraweeView) bindings[1]
                , (ProgressBar) bindings[3]
                , (TextView) bindings[2]
        );
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        // Called last, after the base has its views and the root is tagged, so the scheduled
        // executeBindings sees a complete binding.
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();

    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is accepted, and nothing is kept.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
