/*
 * Fills the text pair holder from a root view using three binding slots. Slot 0 is the root
 * LinearLayout and slots 1 and 2 are the views whose ids are in the table; those two go to
 * TextPairBinding. Nothing is bound, so dirtyFlags only marks the pending first pass.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;


public class TextPairItemBinding extends TextPairBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // These ids are written as numeric literals and must equal the view ids in the layout. A
        // view whose id does not match is not picked up by id.
        sparseIntArray.put(2131363770, 1);
        sparseIntArray.put(2131363684, 2);
    }

    public TextPairItemBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, includes, viewsWithIds));
    }

    private TextPairItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slot 2 becomes firstText and slot 1 becomes secondText, the reverse of the order in the
        // id table.
        super(component, root, 0, (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1]);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.rootLayout = linearLayout;
        linearLayout.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 marks the first pass as due. hasPendingBindings returns true until executeBindings
            // clears it.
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
