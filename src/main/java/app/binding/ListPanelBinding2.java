/*
 * Binds a FrameLayout panel to the fields of ButtonListBinding: an icon, a title, a message text,
 * a RecyclerView list and a confirm button. mapBindings collects six views, with the root in slot
 * 0 and the rest at the slots listed in sViewsWithIds. The private constructor passes them up with
 * the button first. No expressions run, so a rebind only clears the dirty flag.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.poly.lite.R;

public class ListPanelBinding2 extends ButtonListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 5 plus the root make up the 6 passed to mapBindings.
        sViewsWithIds.put(R.id.iconImage, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.messageText, 3);
        sViewsWithIds.put(R.id.listView, 4);
        sViewsWithIds.put(R.id.confirmButton2, 5);
    }

    @NonNull
    private final FrameLayout mRootView;

    private long mDirtyFlags = -1L;

    public ListPanelBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));

    }

    private ListPanelBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order here is button, icon, list, title, message, which differs from the slot order
        // 1 to 5. Each cast must match the view at its slot.
        super(bindingComponent, root, 0
                , (Button) bindings[5]
                , (ImageView) bindings[1]
                , (RecyclerView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        this.mRootView = (FrameLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the flag before requestRebind lets hasPendingBindings report true while the
            // rebind waits.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
