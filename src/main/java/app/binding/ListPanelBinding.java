/*
 * Concrete binding that finds an icon, two texts and a RecyclerView by id under a ConstraintLayout
 * root and passes them to ListBinding. Nothing is bound from data: any variable id is accepted and
 * field changes return false. The single dirty bit set by invalidateAll is cleared on rebind.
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


public class ListPanelBinding extends ListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // view id -> index in the bindings array
        sViewsWithIds = new SparseIntArray();
        // These ids map to slots 1 to 4 of a 5-slot array. Slot 0 is the root.
        sViewsWithIds.put(R.id.iconImage, 1);
        sViewsWithIds.put(R.id.descriptionText, 2);
        sViewsWithIds.put(R.id.messageText, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    public ListPanelBinding(@Nullable DataBindingComponent bindingComponents, @NonNull View rootView) {
        this(bindingComponents, rootView, ViewDataBinding.mapBindings(bindingComponents, rootView, 5, sIncludes, sViewsWithIds));
    }
    private ListPanelBinding(DataBindingComponent bindingComponents, View rootView, Object[] objs) {
        // Order follows the superclass constructor, not the slot index. objs[4] comes before the
        // texts, and objs[3] comes before objs[2].
        super(bindingComponents, rootView, 0
            , (ImageView)objs[1]
            , (RecyclerView)objs[4]
            , (TextView)objs[3]
            , (TextView)objs[2]
            );
        // ListBinding takes only child views, so the root is kept privately here. Its tag is
        // cleared once mapping is done.
        this.rootLayout = (ConstraintLayout) objs[0];
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Set under the lock, so hasPendingBindings sees the new value.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
