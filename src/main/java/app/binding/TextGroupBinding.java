/*
 * Binds a group of four TextViews inside a ConstraintLayout root. The public constructor maps five
 * slots by id. The private constructor hands the four text views to FourTextBinding in a fixed
 * reordering, registers this binding on the root and requests the first pass. With no variables or
 * observables, executeBindings only clears the dirty flag.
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

public class TextGroupBinding extends FourTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * All bits are set at first, so the binding stays pending until the first executeBindings;
     * invalidateAll later sets only bit 1.
     */
    private long dirtyFlags = -1L;

    static {
        // The root holds slot 0, so the four ids take slots 1 to 4 and mapBindings is sized 5.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tvGroupTitle, 1);
        viewsWithIds.put(R.id.tvGroupSubTitle, 2);
        viewsWithIds.put(R.id.tvGroupValue, 3);
        viewsWithIds.put(R.id.tvGroupValueTitle, 4);
    }

    public TextGroupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, includes, viewsWithIds));
    }

    private TextGroupBinding(DataBindingComponent bindingComponent, View view, Object[] bindingComponents) {
        // Slots go in the order 3, 4, 2, 1, so the parent's first TextView parameter receives
        // tvGroupValue and its last receives tvGroupTitle.
        super(bindingComponent, view, 0, (TextView) bindingComponents[3]
                , (TextView) bindingComponents[4]
                , (TextView) bindingComponents[2]
                , (TextView) bindingComponents[1]);
        this.rootLayout = (ConstraintLayout) bindingComponents[0];
        // Clears the tag mapBindings used on the root before setRootTag stores this binding on the
        // view.
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports true for any variable id without storing it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
