/*
 * Binds a rounded frame that contains a cover image and an animation view. It has no variables, so
 * it only resolves views and keeps a dirty bit. Construction maps the tree into three slots,
 * passes slots 1 and 2 to SvgaBinding, keeps slot 0 as the root, tags the root with this binding
 * and requests the first pass.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;

import com.poly.lite.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.opensource.svgaplayer.SVGAImageView;
import com.poly.lite.widgets.RoundFrameLayout;

public class GiftPreviewBinding extends SvgaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.gift_cover, 1);
        viewIds.put(R.id.svgaImageView, 2);
    }

    private long dirtyFlags = -1L;
    @NonNull
    private final RoundFrameLayout frameLayout;

    public GiftPreviewBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, includedLayouts, viewIds));
    }

    private GiftPreviewBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (SimpleDraweeView) bindings[1], (SVGAImageView) bindings[2]);
        frameLayout = (RoundFrameLayout) bindings[0];
        // Clears the tag that the view-mapping step used to recognise this view, so the tag does
        // not stay on the root layout.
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
            // With no expressions to evaluate, a binding pass only marks the binding clean, and
            // hasPendingBindings then returns false until the next invalidateAll.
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
