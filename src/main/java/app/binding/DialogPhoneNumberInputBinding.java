/*
 * Maps a layout's root and seven id views: an EditText, a FrameLayout, an ImageView and four text
 * views. The seven are passed to SearchBarBinding2 in table order. The constructor then tags the
 * root with this binding and invalidates it. The resulting rebind only zeroes the dirty flag, as
 * the binding has no variables or observed fields.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.poly.lite.R;

/**
 * Binding for dialog_phone_number_input.xml: slot 0 is the root, the views with ids follow in SearchBarBinding2's order.
 */
public class DialogPhoneNumberInputBinding extends SearchBarBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 7 here must match the casts in the private constructor. The last four are all
        // TextViews, so a mismatch among them would bind the wrong text view silently.
        sViewsWithIds.put(R.id.input, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.icon, 3);
        sViewsWithIds.put(R.id.titleText, 4);
        sViewsWithIds.put(R.id.subtitleText, 5);
        sViewsWithIds.put(R.id.hintText, 6);
        sViewsWithIds.put(R.id.actionText, 7);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1, and any nonzero value means a rebind is pending.
     */
    private long dirtyFlags = -1;

    public DialogPhoneNumberInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are eight slots: the root plus seven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DialogPhoneNumberInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (EditText) bindings[1]
                , (FrameLayout) bindings[2]
                , (ImageView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]);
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
        // Claims every variable without storing it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Uses the same lock as invalidateAll, so this clear and a new set do not interleave.
            dirtyFlags = 0;
        }
    }
}
