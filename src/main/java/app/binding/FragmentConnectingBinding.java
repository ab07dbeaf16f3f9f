/*
 * Collects the root and sixteen id-tagged views of an inflated layout and passes them, slot by
 * slot and cast to their classes, to VideoPlayerBinding4. mapBindings builds a 17-slot array. The
 * private constructor hands over slots 1 to 16, clears the root's tag, links the binding to the
 * root and calls invalidateAll. A single dirty flag under this object's lock is the only state:
 * invalidateAll sets it and requests a rebind, and executeBindings zeroes it without touching any
 * view.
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
import com.poly.lite.widgets.AppearLottieAnimationView;
import com.poly.lite.widgets.player.ExoVideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.poly.lite.R;

/**
 * Binding for fragment_connecting.xml: slot 0 is the root, the views with ids follow in VideoPlayerBinding4's order.
 */
public class FragmentConnectingBinding extends VideoPlayerBinding4 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // container at slot 1 and overlayLayout at slot 3 are both cast to ConstraintLayout.
        // Swapping their numbers would not fail a cast but would put each view in the other's
        // field.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.appearAnimation, 2);
        sViewsWithIds.put(R.id.overlayLayout, 3);
        sViewsWithIds.put(R.id.lottieView, 4);
        sViewsWithIds.put(R.id.ivBg, 5);
        sViewsWithIds.put(R.id.playIcon, 6);
        sViewsWithIds.put(R.id.ivLeftAvatar, 7);
        sViewsWithIds.put(R.id.divider, 8);
        sViewsWithIds.put(R.id.ivRightAvatar, 9);
        sViewsWithIds.put(R.id.actionContainer, 10);
        sViewsWithIds.put(R.id.title_text, 11);
        sViewsWithIds.put(R.id.subtitle_text, 12);
        sViewsWithIds.put(R.id.durationText, 13);
        sViewsWithIds.put(R.id.videoView, 14);
        // close_icon at 15 and countText at 16 come after videoView. 16 is the highest slot, which
        // is why the array holds 17.
        sViewsWithIds.put(R.id.close_icon, 15);
        sViewsWithIds.put(R.id.countText, 16);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starts at -1 and becomes 1 in the constructor's invalidateAll. Any nonzero value makes
     * hasPendingBindings return true.
     */
    private long dirtyFlags = -1;

    public FragmentConnectingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root at 0 and the sixteen ids at 1 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private FragmentConnectingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 must really be an AppearLottieAnimationView and slot 14 an ExoVideoView, or the
        // cast throws while the binding is constructed.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1]
                , (AppearLottieAnimationView) bindings[2]
                , (ConstraintLayout) bindings[3]
                , (LottieAnimationView) bindings[4]
                , (SimpleDraweeView) bindings[5]
                , (ImageView) bindings[6]
                , (SimpleDraweeView) bindings[7]
                , (View) bindings[8]
                , (SimpleDraweeView) bindings[9]
                , (LinearLayout) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (ExoVideoView) bindings[14]
                , (ImageView) bindings[15]
                , (TextView) bindings[16]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the marker tag on the root once the view is captured in slot 0.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view for later lookup from it.
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // requestRebind schedules executeBindings rather than calling it directly.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                // Checked under the lock so the read sees the latest write from invalidateAll or
                // executeBindings.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is accepted and dropped.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field count is 0, so no observable field exists to report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resets the flag only. The views keep what the layout set.
            dirtyFlags = 0;
        }
    }
}
