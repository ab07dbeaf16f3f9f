/*
 * Binds a large ConstraintLayout screen to the fields of LiveRoomBinding: cover and logo images,
 * an avatar, a live badge, mute, share, beauty, filter, close and gift icons, several texts, two
 * Lottie animations, a shimmer layout, a countdown line and container frames. The public
 * constructor has mapBindings collect 35 views, with the root in slot 0 and slots 1 to 34 assigned
 * by sViewsWithIds. The private constructor casts each slot to its type and passes them up in the
 * order the base expects. No expressions are bound: invalidateAll marks the binding dirty and
 * schedules a rebind, and executeBindings only clears the flag.
 */
package app.binding;

import com.poly.lite.R;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.poly.lite.module.faceu.view.CountDownLineView;
import com.poly.lite.module.live.widget.FollowingView;
import com.poly.lite.widgets.RoundFrameLayout;

public class ContentPageBinding extends LiveRoomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts as -1, with all bits set, so hasPendingBindings reports true from construction until
     * executeBindings runs. invalidateAll then narrows the flag to bit 1.
     */
    private long mDirtyFlags = -1;

    @NonNull
    private final ConstraintLayout mRootView;

    static {
        // Slot numbers run from 1 to 34 without gaps. A new view id needs the next slot, and the
        // count in the public constructor must rise to match, for example from 35 to 36 for slot
        // 35.
        sViewsWithIds.put(R.id.spacer, 1);
        sViewsWithIds.put(R.id.guideline, 2);
        sViewsWithIds.put(R.id.coverDraweeView, 3);
        sViewsWithIds.put(R.id.divider2, 4);
        sViewsWithIds.put(R.id.leftContainer2, 5);
        sViewsWithIds.put(R.id.ivAvatar, 6);
        sViewsWithIds.put(R.id.likeCountText, 7);
        sViewsWithIds.put(R.id.imageLiveBadge, 8);
        sViewsWithIds.put(R.id.priceText4, 9);
        sViewsWithIds.put(R.id.barrier, 10);
        sViewsWithIds.put(R.id.followingView, 11);
        sViewsWithIds.put(R.id.messageText, 12);
        sViewsWithIds.put(R.id.imageMute, 13);
        sViewsWithIds.put(R.id.dividerView, 14);
        sViewsWithIds.put(R.id.spaceTop, 15);
        sViewsWithIds.put(R.id.frameRound, 16);
        sViewsWithIds.put(R.id.frameContainer, 17);
        sViewsWithIds.put(R.id.logoDraweeView, 18);
        sViewsWithIds.put(R.id.shimmerLayout, 19);
        sViewsWithIds.put(R.id.imageShare, 20);
        sViewsWithIds.put(R.id.textDesc, 21);
        sViewsWithIds.put(R.id.frameTop, 22);
        sViewsWithIds.put(R.id.imageF, 23);
        sViewsWithIds.put(R.id.imageBeauty, 24);
        sViewsWithIds.put(R.id.imageFilter, 25);
        sViewsWithIds.put(R.id.imageClose, 26);
        sViewsWithIds.put(R.id.descriptionText, 27);
        sViewsWithIds.put(R.id.animationLoading, 28);
        sViewsWithIds.put(R.id.animationCountDown, 29);
        sViewsWithIds.put(R.id.imageCover, 30);
        sViewsWithIds.put(R.id.imageGift, 31);
        sViewsWithIds.put(R.id.textName, 32);
        sViewsWithIds.put(R.id.layoutBottom, 33);
        sViewsWithIds.put(R.id.countDownLine, 34);
    }

    public ContentPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 35 is the array size: one root slot plus the 34 mapped ids.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 35, sIncludes, sViewsWithIds));
    }

    private ContentPageBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The argument order follows the base constructor, not the slot order. For example, slot
        // 15 (spaceTop) comes first and slot 1 (spacer) comes ninth, so a swapped index would
        // either cast the wrong view and throw ClassCastException, or bind the wrong widget.
        super(bindingComponent, view, 0, (Space) objArr[15], (ImageView) objArr[30], (Barrier) objArr[10], (View) objArr[4], (CountDownLineView) objArr[34], (ConstraintLayout) objArr[5], (FollowingView) objArr[11], (Guideline) objArr[2], (Space) objArr[1], (SimpleDraweeView) objArr[6], (ImageView) objArr[8], (ImageView) objArr[31], (ImageView) objArr[24], (ImageView) objArr[25], (SimpleDraweeView) objArr[3], (ImageView) objArr[13], (ImageView) objArr[26], (ImageView) objArr[20], (LottieAnimationView) objArr[28], (ImageView) objArr[23], (LottieAnimationView) objArr[29], (TextView) objArr[9], (TextView) objArr[12], (TextView) objArr[32], (TextView) objArr[7], (TextView) objArr[27], (TextView) objArr[21], (SimpleDraweeView) objArr[18], (RoundFrameLayout) objArr[16], (FrameLayout) objArr[17], (ShimmerFrameLayout) objArr[19], (View) objArr[14], (LinearLayout) objArr[33], (FrameLayout) objArr[22]);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.mRootView = constraintLayout;
        // mapBindings has already read the root's tag, so it is cleared here; setRootTag then
        // links the root view to this binding.
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // requestRebind schedules executeBindings for later rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flag is read under the same lock the writers use, so a flag set on another
            // thread is seen here.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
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
