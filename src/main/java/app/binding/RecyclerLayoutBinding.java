/*
 * Fills the two-list holder from a root view using six binding slots. Slot 0 is the outer
 * ConstraintLayout, kept privately as mainLayout, and slots 1 to 5 are the views listed by id,
 * which go to RecyclerPairBinding. No data is bound, so the flag only tracks the pending first
 * pass.
 */
package app.binding;

import com.poly.lite.R;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;


public class RecyclerLayoutBinding extends RecyclerPairBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags = -1;
    /**
     * The outer root. It is a different view from the inherited rootLayout, which is the inner
     * view with id rootLayout2.
     */
    @NonNull
    private final ConstraintLayout mainLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.rootLayout2, 1);
        sparseIntArray.put(R.id.imageView2, 2);
        sparseIntArray.put(R.id.titleView2, 3);
        sparseIntArray.put(R.id.firstRecyclerView, 4);
        sparseIntArray.put(R.id.secondRecyclerView, 5);
    }

    public RecyclerLayoutBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, includes, viewsWithIds));
    }

    private RecyclerLayoutBinding(DataBindingComponent component, View root, Object[] bindings) {
        // rootLayout2 is slot 1, imageView2 is 2, titleView2 is 3 and the two RecyclerViews are 4
        // and 5. The indexes do not follow the superclass parameter order.
        super(component, root, 0, (ConstraintLayout) bindings[1], (ImageView) bindings[2], (RecyclerView) bindings[4], (RecyclerView) bindings[5], (TextView) bindings[3]);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mainLayout = constraintLayout;
        constraintLayout.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Starts a pass. executeBindings only resets this to 0.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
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
