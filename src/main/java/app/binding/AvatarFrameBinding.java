/*
 * Binds a frame layout that holds an avatar cover and a preview badge. It has no layout variables,
 * so it finds the views once and then tracks a single dirty bit. The public constructor maps the
 * view tree into a slot array. The private one passes slots 1 and 2 to BaseFrameBinding, keeps
 * slot 0 as the root and requests the first binding pass.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;

import com.poly.lite.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public class AvatarFrameBinding extends BaseFrameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        // Slot 0 is reserved for the root layout, so the tagged views take slots 1 and 2. The
        // count of 3 passed to mapBindings below must stay one more than the largest slot.
        viewIds.put(R.id.avatar_cover, 1);
        viewIds.put(R.id.preview_badge, 2);
    }

    /**
     * Starting at -1 sets every bit, so the binding reads as dirty until invalidateAll narrows it
     * to 1 and executeBindings clears it to 0.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final FrameLayout frameLayout;

    public AvatarFrameBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, includedLayouts, viewIds));
    }

    private AvatarFrameBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (SimpleDraweeView) bindings[1], (ImageView) bindings[2]);
        frameLayout = (FrameLayout) bindings[0];
        frameLayout.setTag(null);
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
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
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
