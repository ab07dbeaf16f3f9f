/*
 * Collects the root and fifteen id-tagged views of an inflated layout and hands them, cast to
 * their view classes, to VideoFeedBinding. The public constructor fills a 16-slot array through
 * mapBindings. The private constructor then passes slots 1 to 15 to the superclass, tags the root
 * and calls invalidateAll, which marks the binding dirty and requests a rebind. executeBindings
 * only clears that dirty flag, so no view property is set here and variables handed in are not
 * kept.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.poly.lite.widgets.player.ExoVideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.poly.lite.R;

/**
 * Binding for fragment_aib_ring.xml: slot 0 is the root, the views with ids follow in VideoFeedBinding's order.
 */
public class FragmentAibRingBinding extends VideoFeedBinding {

    /**
     * Null because the layout has no included layouts, so no child bindings are created or
     * checked.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each slot number is also the argument position in the super call below. Changing one
        // means changing the other and its cast too: countText takes slot 1 and becomes the first
        // TextView argument.
        sViewsWithIds.put(R.id.countText, 1);
        sViewsWithIds.put(R.id.descriptionText, 2);
        sViewsWithIds.put(R.id.ivAnchorAvatar, 3);
        sViewsWithIds.put(R.id.ivBg, 4);
        sViewsWithIds.put(R.id.ivMineAvatar, 5);
        sViewsWithIds.put(R.id.llAnswer, 6);
        sViewsWithIds.put(R.id.llHangup, 7);
        sViewsWithIds.put(R.id.loadingView, 8);
        sViewsWithIds.put(R.id.lottieView, 9);
        sViewsWithIds.put(R.id.playIcon, 10);
        sViewsWithIds.put(R.id.spacer, 11);
        sViewsWithIds.put(R.id.subtitle_text, 12);
        sViewsWithIds.put(R.id.title_text, 13);
        sViewsWithIds.put(R.id.tvFree, 14);
        sViewsWithIds.put(R.id.videoView, 15);
    }

    /**
     * The layout root taken from slot 0. It is kept only so its tag can be cleared.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Nonzero means a rebind is pending. The constructor's invalidateAll replaces the starting -1
     * with 1, and executeBindings sets it back to 0.
     */
    private long dirtyFlags = -1;

    public FragmentAibRingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array length: slot 0 for the root plus slots 1 to 15 from sViewsWithIds, the
        // highest being videoView at 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private FragmentAibRingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view whose class differs from its cast throws ClassCastException while the binding is
        // built. Slots 8 and 9 are both cast to LottieAnimationView.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (SimpleDraweeView) bindings[3]
                , (SimpleDraweeView) bindings[4]
                , (SimpleDraweeView) bindings[5]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[7]
                , (LottieAnimationView) bindings[8]
                , (LottieAnimationView) bindings[9]
                , (ImageView) bindings[10]
                , (View) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[14]
                , (ExoVideoView) bindings[15]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag that marked the root for slot 0 once its view has been captured.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Schedules executeBindings to run later rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any id without storing the value, so callers see every variable as
     * accepted.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field count given to the superclass is 0, so no observable field is tracked and a
        // change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Taken under the same lock as invalidateAll, so a concurrent invalidation is not lost
            // halfway.
            dirtyFlags = 0;
        }
    }
}
