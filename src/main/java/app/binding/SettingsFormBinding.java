/*
 * Concrete binding that finds fifteen views by id under a ConstraintLayout root and hands them to
 * FilterListBinding. The views include a checkbox, several image icons, four LinearLayouts and a
 * NoSaveTextView. It binds no data: setVariable accepts any id and field changes return false.
 * executeBindings only clears the one dirty bit that invalidateAll sets.
 */
package app.binding;

import com.poly.lite.R;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.poly.lite.widgets.NoSaveTextView;


public class SettingsFormBinding extends FilterListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // view id -> index in the bindings array
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 1 to 15 of the 16-slot array from mapBindings. Slot 0 is the root.
        sViewsWithIds.put(R.id.closeIcon, 1);
        sViewsWithIds.put(R.id.moreIcon, 2);
        sViewsWithIds.put(R.id.contentLayout3, 3);
        sViewsWithIds.put(R.id.tagLayout, 4);
        sViewsWithIds.put(R.id.coverImage, 5);
        sViewsWithIds.put(R.id.titleText6, 6);
        sViewsWithIds.put(R.id.dotLayout, 7);
        sViewsWithIds.put(R.id.playIcon, 8);
        sViewsWithIds.put(R.id.labelLayout, 9);
        sViewsWithIds.put(R.id.likeIcon, 10);
        sViewsWithIds.put(R.id.bottomLayout2, 11);
        sViewsWithIds.put(R.id.shareIcon, 12);
        sViewsWithIds.put(R.id.actionLayout, 13);
        sViewsWithIds.put(R.id.selectBox, 14);
        sViewsWithIds.put(R.id.descText, 15);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    public SettingsFormBinding(@Nullable DataBindingComponent bindingComponents, @NonNull View rootView) {
        this(bindingComponents, rootView, ViewDataBinding.mapBindings(bindingComponents, rootView, 16, sIncludes, sViewsWithIds));
    }
    private SettingsFormBinding(DataBindingComponent bindingComponents, View rootView, Object[] objs) {
        // Arguments follow the superclass order, grouped by type rather than by slot. The checkbox
        // at objs[14] comes first and objs[1] appears near the end, so a new view must go where
        // the superclass expects it, not where its index would put it.
        super(bindingComponents, rootView, 0
            , (CheckBox)objs[14]
            , (ConstraintLayout)objs[3]
            , (ConstraintLayout)objs[13]
            , (ImageView)objs[5]
            , (ImageView)objs[8]
            , (ImageView)objs[12]
            , (ImageView)objs[10]
            , (ImageView)objs[2]
            , (LinearLayout)objs[4]
            , (LinearLayout)objs[7]
            , (LinearLayout)objs[11]
            , (LinearLayout)objs[9]
            , (ImageView)objs[1]
            , (TextView)objs[6]
            , (NoSaveTextView)objs[15]
            );
        // FilterListBinding does not receive the root, so it is kept here and its tag is cleared.
        this.rootLayout = (ConstraintLayout) objs[0];
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        // Schedules executeBindings. Because that method only resets the flags, a rebind changes
        // no views.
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
