/*
 * Binds layout_search_title: mapBindings collects the root, the action icon, the input field and
 * the title text into a four-slot array, and the last three become SearchBarBinding's fields.
 * Because nothing is bound from data, the dirty bit set in invalidateAll and cleared in
 * executeBindings has no effect other than marking a rebind as pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.poly.lite.R;

/**
 * Binding for layout_search_title.xml: slot 0 is the root, the views with ids follow in SearchBarBinding's order.
 */
public class LayoutSearchTitleBinding extends SearchBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actionIcon, 1);
        sViewsWithIds.put(R.id.inputField, 2);
        // Ids keep slots 1 to 3 in the order the constructor casts them: ImageView, EditText, then
        // TextView.
        sViewsWithIds.put(R.id.titleView, 3);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    private long dirtyFlags = -1;

    public LayoutSearchTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array of four: the root in 0, then one slot per id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LayoutSearchTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view of a different class under any of these ids makes its cast throw
        // ClassCastException.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (EditText) bindings[2]
                , (TextView) bindings[3]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Removes the root's string tag once mapBindings has used it to find the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding flagged at creation, so hasPendingBindings returns true until
        // executeBindings clears the flag.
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
        // Returns true for any id and keeps no value.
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
