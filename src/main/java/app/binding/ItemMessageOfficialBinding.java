/*
 * Wraps the official-message row, which has six id'd views: a SimpleDraweeView, an ImageView, a
 * ProgressBar and three TextViews. mapBindings fills slots 1 to 6 with them from sViewsWithIds,
 * and the root takes slot 0. The private constructor casts each slot and hands all six to
 * LoadingItemBinding2 in parameter order. Since no variables or observed fields exist, dirtyFlags
 * just goes to 1 on invalidateAll and back to 0 in executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.poly.lite.R;

/**
 * Binding for item_message_official.xml: slot 0 is the root, the views with ids follow.
 */
public class ItemMessageOfficialBinding extends LoadingItemBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivIcon, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(R.id.titleText, 4);
        sViewsWithIds.put(R.id.subtitleText, 5);
        // The index numbers must follow LoadingItemBinding2's parameter order: ivIcon, icon,
        // progressBar, then title, subtitle and footer text.
        sViewsWithIds.put(R.id.footerText, 6);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    public ItemMessageOfficialBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the root plus six views, one above the largest index, 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemMessageOfficialBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type the layout gives that id; a mismatch throws
        // ClassCastException while inflating the row.
        super(bindingComponent, root, 0, (SimpleDraweeView) bindings[1], (ImageView) bindings[2],
                (ProgressBar) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        // Every id is accepted and its value discarded.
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
