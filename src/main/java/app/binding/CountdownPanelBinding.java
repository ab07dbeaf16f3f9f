/*
 * Concrete binding that resolves a layout's views from the inflated root and hands them to the
 * CountdownBinding constructor. It binds no variables: setVariable accepts any id and field
 * changes are ignored. A rebind only clears the single dirty bit that invalidateAll sets.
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

import com.poly.lite.widgets.EasyCountDownTextureView;


public class CountdownPanelBinding extends CountdownBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // view id -> index in the bindings array
        sViewsWithIds = new SparseIntArray();
        // Indices 1 to 7 are slots in the array that mapBindings fills. Slot 0 holds the root, so
        // the array size passed below is 8.
        sViewsWithIds.put(R.id.container2, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.countdownView, 3);
        sViewsWithIds.put(R.id.icon, 4);
        sViewsWithIds.put(R.id.priceText3, 5);
        sViewsWithIds.put(R.id.timeText3, 6);
        sViewsWithIds.put(R.id.tvId, 7);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    public CountdownPanelBinding(@Nullable DataBindingComponent bindingComponents, @NonNull View rootView) {
        // mapBindings walks rootView and returns an 8-slot array in which each id found in
        // sViewsWithIds lands at its mapped index.
        this(bindingComponents, rootView, ViewDataBinding.mapBindings(bindingComponents, rootView, 8, sIncludes, sViewsWithIds));
    }
    private CountdownPanelBinding(DataBindingComponent bindingComponents, View rootView, Object[] objs) {
        // Slots are passed in the order the superclass constructor expects, not in index order, so
        // objs[3] comes second. Reordering them would break the casts or put views into the wrong
        // fields.
        super(bindingComponents, rootView, 0
            , (ConstraintLayout)objs[1]
            , (EasyCountDownTextureView)objs[3]
            , (ImageView)objs[4]
            , (ConstraintLayout)objs[2]
            , (TextView)objs[5]
            , (TextView)objs[7]
            , (TextView)objs[6]
            );
        this.rootLayout = (ConstraintLayout) objs[0];
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        // Marks the binding dirty so that the first rebind pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit this binding uses. hasPendingBindings reports true until
            // executeBindings clears it.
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
