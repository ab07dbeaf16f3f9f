/*
 * Concrete binding for a ConstraintLayout root with two ImageViews and four TextViews, which it
 * hands to BaseImageTextBinding. Construction maps the views into a seven-slot array, clears the
 * root's tag, registers the binding on the root and calls invalidateAll. That call sets dirtyFlags
 * to 0x1 and requests a rebind. The layout has no variables, so setVariable stores nothing and
 * executeBindings only resets the flags.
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

public class ImageTextBinding5 extends BaseImageTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();


    private long dirtyFlags = -1;


    @NonNull
    private final ConstraintLayout rootLayout;

    // view id -> index in the bindings array
    static {
        // Six ids take slots 1 through 6 after the root in slot 0, which is why mapBindings is
        // given 7.
        sViewsWithIds.put(R.id.bgImage, 1);
        sViewsWithIds.put(R.id.glowView, 2);
        sViewsWithIds.put(R.id.amountText, 3);
        sViewsWithIds.put(R.id.descriptionText, 4);
        sViewsWithIds.put(R.id.messageText, 5);
        sViewsWithIds.put(R.id.confirmButton, 6);
    }

    public ImageTextBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ImageTextBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The four TextViews are passed in slot order 6, 5, 3, 4, so the confirmButton view
        // arrives before messageText, amountText and descriptionText.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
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
        // Accepts any variable id and discards the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
