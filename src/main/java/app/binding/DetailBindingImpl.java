/*
 * Binds the detail layout whose root is the ObservableScrollView, with 25 id-bearing descendants
 * and no data variables or observable fields. The static id table gives each descendant a slot
 * from 1 to 25, mapBindings fills a 26-slot array, and the private constructor casts those slots
 * into AbstractDetailBinding's fields in its declared order. After construction, invalidateAll
 * schedules one rebind, and executeBindings only clears the dirty flag because no expressions are
 * bound.
 */
package app.binding;

import com.poly.lite.R;
import androidx.databinding.DataBindingComponent;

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
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.flexbox.FlexboxLayout;
import com.poly.lite.module.detail.view.FollowingView;
import com.poly.lite.module.detail.view.ObservableScrollView;
import com.youth.banner.Banner;

public class DetailBindingImpl extends AbstractDetailBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * A value of 1L means a rebind is pending. It is read and written only inside synchronized
     * blocks on this binding.
     */
    private long dirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actionLayout2, 1);
        sViewsWithIds.put(R.id.banner, 2);
        sViewsWithIds.put(R.id.dividerTop, 3);
        sViewsWithIds.put(R.id.dividerBottom, 4);
        sViewsWithIds.put(R.id.discountText, 5);
        sViewsWithIds.put(R.id.followingView, 6);
        sViewsWithIds.put(R.id.infoLayout, 7);
        sViewsWithIds.put(R.id.ivAvatar, 8);
        sViewsWithIds.put(R.id.likeCountText, 9);
        sViewsWithIds.put(R.id.priceText4, 10);
        sViewsWithIds.put(R.id.nameText2, 11);
        sViewsWithIds.put(R.id.tvId, 12);
        sViewsWithIds.put(R.id.titleText8, 13);
        sViewsWithIds.put(R.id.headerLayout, 14);
        sViewsWithIds.put(R.id.countText5, 15);
        sViewsWithIds.put(R.id.priceLayout, 16);
        sViewsWithIds.put(R.id.loadingAnimation, 17);
        sViewsWithIds.put(R.id.statusText3, 18);
        sViewsWithIds.put(R.id.iconImage2, 19);
        sViewsWithIds.put(R.id.ratingText, 20);
        sViewsWithIds.put(R.id.chipsLayout, 21);
        sViewsWithIds.put(R.id.descriptionText2, 22);
        sViewsWithIds.put(R.id.tagsLayout, 23);
        sViewsWithIds.put(R.id.videoFrame, 24);
        sViewsWithIds.put(R.id.frame, 25);
    }

    public DetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 26 slots. Slot 0 is the root scroll view, which has no entry in the id
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private DetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow parameter order, not slot order. For example, slot 13 (titleText8) becomes
        // tvAbout, slot 10 (priceText4) becomes tvCountry, slot 20 (ratingText) becomes tvUserId,
        // and slot 17 (loadingAnimation) becomes voiceView. Every slot from 0 to 25 is used
        // exactly once.
        super(bindingComponent, root, 0
            , (Banner) bindings[2]
            , (ConstraintLayout) bindings[14]
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[16]
            , (ConstraintLayout) bindings[1]
            , (FlexboxLayout) bindings[23]
            , (FlexboxLayout) bindings[21]
            , (FrameLayout) bindings[24]
            , (FollowingView) bindings[6]
            , (FrameLayout) bindings[25]
            , (SimpleDraweeView) bindings[8]
            , (ImageView) bindings[19]
            , (ObservableScrollView) bindings[0]
            , (View) bindings[3]
            , (View) bindings[4]
            , (TextView) bindings[13]
            , (TextView) bindings[10]
            , (TextView) bindings[22]
            , (TextView) bindings[11]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[12]
            , (TextView) bindings[20]
            , (TextView) bindings[15]
            , (TextView) bindings[18]
            , (LottieAnimationView) bindings[17]
        );
        this.dirtyFlags = -1L;
        // The scroll view is both root and field, so no separate root field exists. setRootTag
        // then stores this binding on the root under the library's own tag key, where
        // DataBindingUtil.getBinding can find it.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        // Schedules executeBindings rather than running it inside this call.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variableId and returns true without storing the value or marking anything
        // dirty.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount was passed as 0, so no observable field is registered to report a
        // change.
        return false;
    }
}
