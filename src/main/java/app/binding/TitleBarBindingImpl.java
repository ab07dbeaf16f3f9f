/*
 * Binds a layout with four views that have ids to OfficialMsgBinding: a ConstraintLayout under
 * layout_title_bar and three TextViews. The constructor maps and casts them, tags the root and
 * requests a rebind. With no variables, the dirty flag is the only state, and it is guarded by the
 * instance lock.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import com.poly.lite.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class TitleBarBindingImpl extends OfficialMsgBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * -1 until the constructor's invalidateAll sets 1; 0 after executeBindings.
     */
    private long dirtyFlags = -1L;

    // View ids and their index in the mapped bindings array
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_title_bar, 1);
        sViewsWithIds.put(R.id.text_title, 2);
        sViewsWithIds.put(R.id.text_hide, 3);
        sViewsWithIds.put(R.id.text_stop, 4);
    }

    public TitleBarBindingImpl(@Nullable DataBindingComponent bc, @NonNull View view) {
        // 5 slots: the root at 0, the ids at 1 to 4.
        this(bc, view, ViewDataBinding.mapBindings(bc, view, 5, sIncludes, sViewsWithIds));
    }

    private TitleBarBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Superclass order is layout_title_bar 1, text_hide 3, text_stop 4, text_title 2; the
        // three TextView casts cannot catch a swapped index.
        super(bindingComponent, view, 0, (ConstraintLayout) objArr[1], (TextView) objArr[3], (TextView) objArr[4], (TextView) objArr[2]);
        this.rootLayout = (ConstraintLayout) objArr[0];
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
