/*
 * Concrete VideoLoadingBinding with a FrameLayout root that binds no data. It connects an
 * ExoVideoView, a cover ImageView, an overlay FrameLayout and a ProgressBar to the parent's
 * fields. mapBindings fills a five-slot array, and the private constructor casts slots 1 to 4 and
 * keeps slot 0 as the root. It then attaches the binding to the root and requests a first pass.
 * invalidateAll, executeBindings and hasPendingBindings share a dirty flag guarded by the instance
 * lock.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.poly.lite.R;
import com.poly.lite.widgets.player.ExoVideoView;


public class VideoPlayerBinding3 extends VideoLoadingBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.videoView, 1);
        viewsWithIds.put(R.id.coverImage2, 2);
        viewsWithIds.put(R.id.overlayLayout2, 3);
        viewsWithIds.put(R.id.progress_bar, 4);
    }

    @NonNull
    private final FrameLayout rootLayout;

    private long dirtyFlags;

    public VideoPlayerBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));

    }

    private VideoPlayerBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The video view sits in slot 1 but is passed last, because the parent's parameters are
        // ordered differently from the id table.
        super(bindingComponent, root, 0, (ImageView) bindings[2],
                (FrameLayout) bindings[3], (ProgressBar) bindings[4],
                (ExoVideoView) bindings[1]);
        this.dirtyFlags = -1;

        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
        this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // There is nothing to write to the views, so clearing the flag is the whole pass and
        // hasPendingBindings then returns false.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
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
