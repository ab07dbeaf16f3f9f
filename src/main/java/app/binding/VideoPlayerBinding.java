/*
 * Binds a player layout whose FrameLayout root holds a ConstraintLayout, a LottieAnimationView, an
 * ExoVideoView and several image and text views. The public constructor maps thirteen slots by id.
 * The private constructor passes twelve of them to LottieBinding in a fixed order, registers this
 * binding on the root and requests the first pass. No variables or observables are bound, so
 * executeBindings only clears the dirty flag.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import com.poly.lite.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.poly.lite.widgets.player.ExoVideoView;

public class VideoPlayerBinding extends LottieBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * The FrameLayout root, kept here apart from the twelve views handed to the parent.
     */
    @NonNull
    private final FrameLayout rootLayout5;
    /**
     * All bits are set until the first executeBindings; invalidateAll later sets only bit 1.
     */
    private long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        // The first id comes from a library's R class rather than the app's. The twelve ids take
        // slots 1 to 12 after the root in slot 0, so mapBindings is sized 13.
        viewsWithIds.put(net.aihelp.R.id.content, 1);
        viewsWithIds.put(R.id.tvBadge, 2);
        viewsWithIds.put(R.id.ivPlay, 3);
        viewsWithIds.put(R.id.tvTitle, 4);
        viewsWithIds.put(R.id.ivCollect, 5);
        viewsWithIds.put(R.id.ivFeedback, 6);
        viewsWithIds.put(R.id.tvMinus, 7);
        viewsWithIds.put(R.id.tvDateTime, 8);
        viewsWithIds.put(R.id.tvLocation, 9);
        viewsWithIds.put(R.id.tvStatTitle, 10);
        viewsWithIds.put(R.id.tvContent, 11);
        viewsWithIds.put(R.id.lottieView, 12);
    }

    public VideoPlayerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 13, includes, viewsWithIds));
    }

    private VideoPlayerBinding(DataBindingComponent bindingComponent, View view, Object[] bindingComponents) {
        // Arguments are chosen by index, not in slot order. Slot 1 (content) becomes the
        // ConstraintLayout, slot 12 (lottieView) the LottieAnimationView, and slot 2 (tvBadge) the
        // ExoVideoView. A layout view of another type under any of these ids makes its cast throw
        // ClassCastException.
        super(bindingComponent, view, 0, (ConstraintLayout) bindingComponents[1]
                , (ImageView) bindingComponents[5]
                , (ImageView) bindingComponents[6]
                , (LottieAnimationView) bindingComponents[12]
                , (TextView) bindingComponents[8]
                , (TextView) bindingComponents[11]
                , (TextView) bindingComponents[7]
                , (TextView) bindingComponents[10]
                , (TextView) bindingComponents[9]
                , (TextView) bindingComponents[4]
                , (ImageView) bindingComponents[3]
                , (ExoVideoView) bindingComponents[2]);
        this.rootLayout5 = (FrameLayout) bindingComponents[0];
        // Clears the tag mapBindings read on the root, then setRootTag stores this binding on the
        // view.
        this.rootLayout5.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
