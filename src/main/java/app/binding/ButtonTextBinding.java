/*
 * Concrete binding for a LinearLayout root that holds a text view and a button. The public
 * constructor has mapBindings fill a three-slot array, and the private one passes the button and
 * text view up to BaseButtonTextBinding and marks the binding dirty. The layout has no variables
 * or observed fields, so a rebind only clears the dirty flag.
 */
package app.binding;

import com.poly.lite.R;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ButtonTextBinding extends BaseButtonTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();


    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to the single bit 0x1,
     * and executeBindings resets it to 0.
     */
    private long dirtyFlags = -1;


    @NonNull
    private final LinearLayout rootLayout;

    // view id -> index in the bindings array
    static {
        // Slot 0 holds the root and these ids take slots 1 and 2, so mapBindings is asked for 3
        // slots.
        sViewsWithIds.put(R.id.messageText, 1);
        sViewsWithIds.put(R.id.button, 2);
    }

    public ButtonTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ButtonTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameter order, not slot order, decides the order here: slot 2 (button) is
        // passed before slot 1 (messageText).
        super(bindingComponent, root, 0
                , (Button) bindings[2]
                , (TextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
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
