/*
 * Gathers the root and twenty id-tagged views of an inflated layout into VideoPlayerBinding2's
 * typed fields. The views include layout groups, a guideline, two Lottie animations, avatars,
 * icons, text views and a video view. mapBindings fills a 21-slot array, and the private
 * constructor casts slots 1 to 20 in order, tags the root and calls invalidateAll. A dirty flag
 * under this object's lock is the only binding state; executeBindings zeroes it and writes no view
 * property.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.poly.lite.R;

/**
 * Binding for fragment_mock_ring.xml: slot 0 is the root, the views with ids follow in VideoPlayerBinding2's order.
 */
public class FragmentMockRingBinding extends VideoPlayerBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // rootLayout takes slot 1 and the first super argument. Slot 0 is the layout root, held in
        // mboundView0.
        sViewsWithIds.put(R.id.rootLayout, 1);
        sViewsWithIds.put(R.id.guideline, 2);
        // animation_view at slot 3 and loadingAnimation at slot 20 are both cast to
        // LottieAnimationView.
        sViewsWithIds.put(R.id.animation_view, 3);
        sViewsWithIds.put(R.id.ivBg, 4);
        sViewsWithIds.put(R.id.ivAnchorAvatar, 5);
        sViewsWithIds.put(R.id.playIcon, 6);
        sViewsWithIds.put(R.id.close_icon, 7);
        // ivMineAvatar at slot 8 follows two ImageViews at 6 and 7. ivBg, ivAnchorAvatar and
        // ivMineAvatar are the three SimpleDraweeViews.
        sViewsWithIds.put(R.id.ivMineAvatar, 8);
        sViewsWithIds.put(R.id.llAnswer, 9);
        sViewsWithIds.put(R.id.llHangup, 10);
        // llAnswer, llHangup and topLayout at slots 9 to 11 are all LinearLayouts. Swapping two of
        // their numbers would not fail a cast but would swap which field holds which view.
        sViewsWithIds.put(R.id.topLayout, 11);
        sViewsWithIds.put(R.id.contentLayout, 12);
        sViewsWithIds.put(R.id.spacer, 13);
        sViewsWithIds.put(R.id.title_text, 14);
        sViewsWithIds.put(R.id.subtitle_text, 15);
        sViewsWithIds.put(R.id.timeText, 16);
        sViewsWithIds.put(R.id.durationText, 17);
        // The five TextViews run from slot 14 to 18, with countText last.
        sViewsWithIds.put(R.id.countText, 18);
        sViewsWithIds.put(R.id.videoView, 19);
        // loadingAnimation at 20 is the highest slot, so mapBindings is asked for 21.
        sViewsWithIds.put(R.id.loadingAnimation, 20);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starts at -1, is set to 1 by the constructor's invalidateAll, and drops to 0 when
     * executeBindings runs.
     */
    private long dirtyFlags = -1;

    public FragmentMockRingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: the root at 0 and the twenty ids at 1 to 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private FragmentMockRingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow slot order: slot 13 must be a legacy Space and slot 19 an ExoVideoView. Any
        // other class there throws ClassCastException during construction.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.constraintlayout.widget.Guideline) bindings[2]
                , (com.airbnb.lottie.LottieAnimationView) bindings[3]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[7]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[8]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (androidx.legacy.widget.Space) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[18]
                , (com.poly.lite.widgets.player.ExoVideoView) bindings[19]
                , (com.airbnb.lottie.LottieAnimationView) bindings[20]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's slot-0 marker tag once it has been read.
        this.mboundView0.setTag(null);
        // Records this binding on the root view for later lookup.
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so hasPendingBindings is true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // requestRebind schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                // Read under the lock shared with invalidateAll and executeBindings.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is accepted and discarded.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass tracks 0 observable fields, so this is never asked to act on a real
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resets the flag only; until invalidateAll runs again, hasPendingBindings reports
            // false.
            dirtyFlags = 0;
        }
    }
}
