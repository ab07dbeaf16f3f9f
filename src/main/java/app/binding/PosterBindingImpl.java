/*
 * Binds a ConstraintLayout-rooted layout to ProgressDraweeBinding. The constructor maps seven
 * views with ids, casts them into the superclass's parameters, tags the root and calls
 * invalidateAll. No variables are bound, so a rebind only clears the one dirty flag under the
 * instance lock.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import com.poly.lite.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public class PosterBindingImpl extends ProgressDraweeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout rootLayout6;

    /**
     * -1 marks everything dirty until the constructor's invalidateAll sets exactly 1;
     * executeBindings resets it to 0.
     */
    private long dirtyFlags = -1L;

    // View ids and their index in the mapped bindings array
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleText, 1);
        sViewsWithIds.put(R.id.image_close, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.loading_bar, 4);
        sViewsWithIds.put(R.id.image_paused, 5);
        sViewsWithIds.put(R.id.overlayContainer, 6);
        sViewsWithIds.put(R.id.image_error, 7);
    }

    public PosterBindingImpl(@Nullable DataBindingComponent bc, @NonNull View view) {
        // 8 slots: index 0 for the root, 1 to 7 for the ids below.
        this(bc, view, ViewDataBinding.mapBindings(bc, view, 8, sIncludes, sViewsWithIds));
    }

    private PosterBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Superclass order is container 3, overlayContainer 6, image_close 2, image_error 7,
        // image_paused 5, loading_bar 4, titleText 1. image_close and image_error are both cast to
        // SimpleDraweeView while image_paused is a plain ImageView, so swapping the two drawee
        // indexes still runs but puts the views in the wrong fields.
        super(bindingComponent, view, 0, (ConstraintLayout) objArr[3], (FrameLayout) objArr[6], (SimpleDraweeView) objArr[2], (SimpleDraweeView) objArr[7], (ImageView) objArr[5], (ProgressBar) objArr[4], (TextView) objArr[1]);
        this.rootLayout6 = (ConstraintLayout) objArr[0];
        // Clears rootLayout's tag; setRootTag then records this binding on the passed view.
        this.rootLayout6.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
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
