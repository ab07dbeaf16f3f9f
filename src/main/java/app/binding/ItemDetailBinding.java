/*
 * Binds an order or item detail layout of twelve views. The root ConstraintLayout is kept
 * privately, and eleven views go into the parent's fields. mapBindings fills the slots from the
 * table, and the private constructor reorders them to match the parent constructor. After
 * construction, the dirty flag only tracks whether a rebind was requested, because executeBindings
 * clears the flag and sets no view values.
 */
package app.binding;

import com.poly.lite.R;
import androidx.databinding.DataBindingComponent;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemDetailBinding extends OrderDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds =
                new android.util.SparseIntArray();
        // The slot number comes from this table, but the parent field comes from the argument
        // position. For example, nameText2 fills slot 2, which is passed tenth and ends up in
        // remarkText, and optionText's slot 10 is passed last and ends up in actionText.
        sViewsWithIds.put(R.id.iconImage, 1);
        sViewsWithIds.put(R.id.nameText2, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.titleText3, 4);
        sViewsWithIds.put(R.id.subtitleText2, 5);
        sViewsWithIds.put(R.id.priceText2, 6);
        sViewsWithIds.put(R.id.countText2, 7);
        sViewsWithIds.put(R.id.statusText2, 8);
        sViewsWithIds.put(R.id.dateText, 9);
        sViewsWithIds.put(R.id.optionText, 10);
        sViewsWithIds.put(R.id.ivAvatar, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ItemDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 12 is one more than the highest slot, ivAvatar at 11, so that every mapped
        // view fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor's first parameter is ivAvatar, so slot 11 comes first. Most of
        // the following parameters are TextViews, so passing them in the wrong order would not
        // fail a cast. It would silently expose the wrong views.
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            );
        // The root is not one of the parent's fields, so it is kept here. Its plain tag is cleared
        // before setRootTag stores the binding on the root.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With bit 0x1 set, hasPendingBindings reports true until executeBindings clears
                // it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flags are reset; no view is updated.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored, and the result is true for every id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
