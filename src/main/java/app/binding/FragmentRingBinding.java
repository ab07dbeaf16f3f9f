/*
 * Binds a 21-slot layout to VideoPageBinding's fields and evaluates no data expressions. The slots
 * hold the ConstraintLayout root plus 20 views with ids, among them a video view, two Lottie
 * animations and three drawee images. mapBindings places each view by id, and the private
 * constructor casts the slots in order into the superclass constructor. The only state is
 * dirtyFlags: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reads it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.legacy.widget.Space;
import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.poly.lite.widgets.player.ExoVideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.poly.lite.R;

/**
 * Binding for fragment_ring.xml: slot 0 is the root, the views with ids follow in VideoPageBinding's order.
 */
public class FragmentRingBinding extends VideoPageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot order must match VideoPageBinding's parameters. For example, R.id.videoView at 19
        // is cast to ExoVideoView and R.id.loadingView at 20 to LottieAnimationView; swapping them
        // would make a cast throw ClassCastException when the layout is bound.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rootLayout, 1);
        sViewsWithIds.put(R.id.guideline, 2);
        sViewsWithIds.put(R.id.lottieView, 3);
        sViewsWithIds.put(R.id.ivBg, 4);
        sViewsWithIds.put(R.id.ivMineAvatar, 5);
        sViewsWithIds.put(R.id.badgeImage, 6);
        sViewsWithIds.put(R.id.playIcon, 7);
        sViewsWithIds.put(R.id.ivAnchorAvatar, 8);
        sViewsWithIds.put(R.id.topBar, 9);
        sViewsWithIds.put(R.id.llHangup, 10);
        sViewsWithIds.put(R.id.llAnswer, 11);
        sViewsWithIds.put(R.id.contentLayout, 12);
        sViewsWithIds.put(R.id.spacer, 13);
        sViewsWithIds.put(R.id.title_text, 14);
        sViewsWithIds.put(R.id.subtitle_text, 15);
        sViewsWithIds.put(R.id.tvFree, 16);
        sViewsWithIds.put(R.id.timeText, 17);
        sViewsWithIds.put(R.id.durationText, 18);
        sViewsWithIds.put(R.id.videoView, 19);
        sViewsWithIds.put(R.id.loadingView, 20);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    private long dirtyFlags = -1;

    public FragmentRingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: index 0 for the root and 1 to 20 for the ids above. A new id needs both a slot
        // here and a matching superclass parameter.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private FragmentRingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1]
                , (Guideline) bindings[2]
                , (LottieAnimationView) bindings[3]
                , (SimpleDraweeView) bindings[4]
                , (SimpleDraweeView) bindings[5]
                , (ImageView) bindings[6]
                , (ImageView) bindings[7]
                , (SimpleDraweeView) bindings[8]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[11]
                , (ConstraintLayout) bindings[12]
                , (Space) bindings[13]
                , (TextView) bindings[14]
                , (TextView) bindings[15]
                , (TextView) bindings[16]
                , (TextView) bindings[17]
                , (TextView) bindings[18]
                , (ExoVideoView) bindings[19]
                , (LottieAnimationView) bindings[20]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag once it has been captured. setRootTag then ties this binding to
        // the root so the binding can be retrieved from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is set, so the rebind it requests sees a fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks a rebind as pending, and 1 is the single flag this binding
            // uses.
            dirtyFlags = 1L;
        }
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, a rebind only clears the flag. hasPendingBindings then
        // returns false until the next invalidateAll.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
