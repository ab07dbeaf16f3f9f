/*
 * Concrete binding whose root ConstraintLayout is itself one of the views handed to
 * UserInfoBinding, along with a frame, a spacer, an image view, a badge and three texts found by
 * id. It binds no variables: setVariable accepts any id and field changes return false.
 * executeBindings only clears the dirty bit that invalidateAll sets.
 */
package app.binding;

import com.poly.lite.R;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.facebook.drawee.view.SimpleDraweeView;


public class ProfileCardBinding extends UserInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // view id -> index in the bindings array
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 1 to 7 of an 8-slot array. Slot 0 is the root layout.
        sViewsWithIds.put(R.id.spacer, 1);
        sViewsWithIds.put(R.id.descriptionText, 2);
        sViewsWithIds.put(R.id.badgeImage, 3);
        sViewsWithIds.put(R.id.frame, 4);
        sViewsWithIds.put(R.id.ivAvatar, 5);
        sViewsWithIds.put(R.id.ageText, 6);
        sViewsWithIds.put(R.id.nameText4, 7);
    }
    private long dirtyFlags = -1;

    public ProfileCardBinding(@Nullable DataBindingComponent bindingComponents, @NonNull View rootView) {
        this(bindingComponents, rootView, ViewDataBinding.mapBindings(bindingComponents, rootView, 8, sIncludes, sViewsWithIds));
    }
    private ProfileCardBinding(DataBindingComponent bindingComponents, View rootView, Object[] objs) {
        // Arguments follow the superclass order, not the slot index. The root at objs[0] goes
        // first, and objs[5] comes before objs[3].
        super(bindingComponents, rootView, 0
            , (ConstraintLayout)objs[0]
            , (FrameLayout)objs[4]
            , (Space)objs[1]
            , (SimpleDraweeView)objs[5]
            , (ImageView)objs[3]
            , (TextView)objs[7]
            , (TextView)objs[6]
            , (TextView)objs[2]
            );
        // The root is passed up rather than kept locally, so its tag is cleared through the
        // inherited field.
        this.containerLayout.setTag(null);
        setRootTag(rootView);
        // Leaves one dirty bit set so that the first rebind pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
