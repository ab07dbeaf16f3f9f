/*
 * Maps a layout's root, an image view and three text views. The four children are passed to
 * IconTextsBinding in the order icon, label, value, extra. The constructor tags the root with this
 * binding and requests one rebind. Because no data is bound, that rebind only clears the dirty
 * flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.poly.lite.R;

/**
 * Binding for dialog_vip_subscribed.xml: slot 0 is the root, the views with ids follow.
 */
public class DialogVipSubscribedBinding extends IconTextsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 here line up with the casts in the private constructor: slot 1 goes to
        // ImageView, and slots 2 to 4 go to TextView.
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.label, 2);
        sViewsWithIds.put(R.id.value, 3);
        sViewsWithIds.put(R.id.extra, 4);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    public DialogVipSubscribedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five slots: the root at 0 and the four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogVipSubscribedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3],
                (TextView) bindings[4]);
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
        // Queues executeBindings instead of binding right away.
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
        // Returns true for every id, and no value is kept.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resets the flag checked by hasPendingBindings.
            dirtyFlags = 0;
        }
    }
}
