/*
 * Maps the root and thirty-one id-tagged views of an inflated layout into DetailBinding2. The
 * views include layout groups, guidelines, avatars, Lottie animations, text fields, action icons
 * and a video view. The public constructor builds a 32-slot array with mapBindings. The private
 * constructor casts slots 1 to 31 in exactly the order DetailBinding2 takes them, then clears the
 * root's tag and links the binding to the root. invalidateAll sets the dirty flag and schedules
 * executeBindings, which only clears the flag, so none of these views gets a value from this
 * binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.legacy.widget.Space;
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
 * Binding for fragment_face_ring.xml: slot 0 is the root, the views with ids follow in DetailBinding2's order.
 */
public class FragmentFaceRingBinding extends DetailBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers are argument positions in the super call. contentLayout at 1, headerLayout
        // at 3 and footerLayout at 4 are all cast to ConstraintLayout, so a swapped number would
        // not fail a cast but would silently put each view in the other's field.
        sViewsWithIds.put(R.id.contentLayout, 1);
        sViewsWithIds.put(R.id.appearAnimation, 2);
        sViewsWithIds.put(R.id.headerLayout, 3);
        sViewsWithIds.put(R.id.footerLayout, 4);
        // startGuideline and endGuideline take slots 5 and 6 and are cast to Guideline.
        sViewsWithIds.put(R.id.startGuideline, 5);
        sViewsWithIds.put(R.id.endGuideline, 6);
        sViewsWithIds.put(R.id.spacer, 7);
        sViewsWithIds.put(R.id.ivAvatarUser, 8);
        sViewsWithIds.put(R.id.ivAvatarAnchor, 9);
        sViewsWithIds.put(R.id.ivBg, 10);
        sViewsWithIds.put(R.id.back_icon, 11);
        sViewsWithIds.put(R.id.ivTitle, 12);
        sViewsWithIds.put(R.id.viewCall, 13);
        // likeAnimation at 14 and followAnimation at 15 are LottieAnimationViews. viewShake at 31
        // is the third, the last argument of the super call.
        sViewsWithIds.put(R.id.likeAnimation, 14);
        sViewsWithIds.put(R.id.followAnimation, 15);
        sViewsWithIds.put(R.id.tv_title, 16);
        sViewsWithIds.put(R.id.title_text, 17);
        sViewsWithIds.put(R.id.tvAwaiting, 18);
        sViewsWithIds.put(R.id.tvOnlineFree, 19);
        sViewsWithIds.put(R.id.descText, 20);
        sViewsWithIds.put(R.id.tvOfflineFree, 21);
        sViewsWithIds.put(R.id.priceText, 22);
        // videoView at slot 23 is the only ExoVideoView. The text views run without a gap from
        // slot 16 to 22.
        sViewsWithIds.put(R.id.videoView, 23);
        sViewsWithIds.put(R.id.viewAnswer, 24);
        sViewsWithIds.put(R.id.viewContinue, 25);
        sViewsWithIds.put(R.id.viewReject, 26);
        sViewsWithIds.put(R.id.moreText, 27);
        sViewsWithIds.put(R.id.viewMessage, 28);
        sViewsWithIds.put(R.id.videoContainer, 29);
        sViewsWithIds.put(R.id.viewCancel, 30);
        // viewShake at 31 is the highest slot, which is why mapBindings is asked for 32.
        sViewsWithIds.put(R.id.viewShake, 31);
    }

    /**
     * The layout root from slot 0, held only to clear its marker tag.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * The only binding state. It starts at -1 and stays nonzero, so hasPendingBindings reports
     * true, until executeBindings sets it to 0.
     */
    private long dirtyFlags = -1;

    public FragmentFaceRingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 = slot 0 for the root plus the 31 ids numbered 1 to 31.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }

    private FragmentFaceRingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's class in the layout: slot 7 is a legacy Space, slot 25 a
        // ConstraintLayout and slot 29 a FrameLayout. A mismatch throws ClassCastException before
        // the binding exists.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1]
                , (AppearLottieAnimationView) bindings[2]
                , (ConstraintLayout) bindings[3]
                , (ConstraintLayout) bindings[4]
                , (Guideline) bindings[5]
                , (Guideline) bindings[6]
                , (Space) bindings[7]
                , (SimpleDraweeView) bindings[8]
                , (SimpleDraweeView) bindings[9]
                , (SimpleDraweeView) bindings[10]
                , (ImageView) bindings[11]
                , (ImageView) bindings[12]
                , (LinearLayout) bindings[13]
                , (LottieAnimationView) bindings[14]
                , (LottieAnimationView) bindings[15]
                , (TextView) bindings[16]
                , (TextView) bindings[17]
                , (TextView) bindings[18]
                , (TextView) bindings[19]
                , (TextView) bindings[20]
                , (TextView) bindings[21]
                , (TextView) bindings[22]
                , (ExoVideoView) bindings[23]
                , (ImageView) bindings[24]
                , (ConstraintLayout) bindings[25]
                , (ImageView) bindings[26]
                , (TextView) bindings[27]
                , (LinearLayout) bindings[28]
                , (FrameLayout) bindings[29]
                , (ImageView) bindings[30]
                , (LottieAnimationView) bindings[31]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's slot marker tag now that mapBindings has resolved it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so a later lookup from the root view finds it.
        setRootTag(root);
        // Sets the flag to 1 and asks for a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Schedules executeBindings for later instead of running it on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                // The flag is read under the same lock that invalidateAll and executeBindings
                // write it under.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for any id while storing nothing, since executeBindings reads no
        // variable.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 observable fields, so no field change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only zeroes the flag; any value the views show comes from the layout or other code.
            dirtyFlags = 0;
        }
    }
}
