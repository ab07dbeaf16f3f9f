/*
 * Binds a live video screen layout. It resolves forty tagged views plus the root and passes them
 * to LiveRoomBinding2, and it binds no variables or observable fields. The public constructor
 * walks the view tree once through mapBindings. The private one casts each slot to the type the
 * superclass expects, clears the root's tag, registers itself on the root and requests the first
 * pass. After that only a dirty bit changes: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reads it, all under the instance lock.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;

import com.poly.lite.R;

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
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.kyleduo.switchbutton.SwitchButton;
import com.opensource.svgaplayer.SVGAImageView;
import com.poly.lite.module.live.widget.AskGiftView;
import com.poly.lite.module.live.widget.AskRechargeView;
import com.poly.lite.module.live.widget.ClockCountDownView;
import com.poly.lite.module.live.widget.CountDownRing;
import com.poly.lite.module.live.widget.DragVideoContainer;
import com.poly.lite.module.live.widget.EmojisView;
import com.poly.lite.module.live.widget.FollowingView;
import com.poly.lite.module.live.widget.GiftsView;
import com.poly.lite.module.live.widget.MockCallRechargeView;
import com.poly.lite.module.live.widget.MockCallUnlockVoiceView;
import com.poly.lite.module.live.widget.VideoChatInputView;
import com.poly.lite.widgets.RoundFrameLayout;

public class LiveStreamBinding extends LiveRoomBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        // Each id maps to its slot in the bindings array: top_spaceR lands in slot 1, full_red in
        // slot 40, and slot 0 is kept for the root layout. Adding an id means taking the next free
        // slot and raising the 41 passed to mapBindings.
        viewIds.put(R.id.top_spaceR, 1);
        viewIds.put(R.id.gallery_layout, 2);
        viewIds.put(R.id.layout_avatar, 3);
        viewIds.put(R.id.layout_dialog, 4);
        viewIds.put(R.id.switch_gift_number, 5);
        viewIds.put(R.id.txtTime, 6);
        viewIds.put(R.id.fgvv_following, 7);
        viewIds.put(R.id.streaming_widget, 8);
        viewIds.put(R.id.txt_streaming_txt, 9);
        viewIds.put(R.id.live_toolbar, 10);
        viewIds.put(R.id.switch_beauty, 11);
        viewIds.put(R.id.btn_options, 12);
        viewIds.put(R.id.live_parent, 13);
        viewIds.put(R.id.countdown, 14);
        viewIds.put(R.id.root_ring, 15);
        viewIds.put(R.id.iv_ring, 16);
        viewIds.put(R.id.iv_close, 17);
        viewIds.put(R.id.rechargeView, 18);
        viewIds.put(R.id.bottom_spaceR, 19);
        viewIds.put(R.id.clock_count_down, 20);
        viewIds.put(R.id.voiceBtnAnimView, 21);
        viewIds.put(R.id.live_watch, 22);
        viewIds.put(R.id.overlayHost, 23);
        viewIds.put(R.id.layoutOverlay, 24);
        viewIds.put(R.id.giftGallery, 25);
        viewIds.put(R.id.btn_miaoliao, 26);
        viewIds.put(R.id.container_userInput, 27);
        viewIds.put(R.id.btn_gift, 28);
        viewIds.put(R.id.btn_gift_new, 29);
        viewIds.put(R.id.imgComment, 30);
        viewIds.put(R.id.giftTray, 31);
        viewIds.put(R.id.btn_tray, 32);
        viewIds.put(R.id.giftTray_close, 33);
        viewIds.put(R.id.viewPager, 34);
        viewIds.put(R.id.tabLayout, 35);
        viewIds.put(R.id.textViewJewel, 36);
        viewIds.put(R.id.textViewJewel1, 37);
        viewIds.put(R.id.btnAdd, 38);
        viewIds.put(R.id.svgaImageView, 39);
        viewIds.put(R.id.full_red, 40);
    }

    /**
     * -1 sets every bit, so the binding counts as dirty until the constructor's invalidateAll
     * narrows it to 1.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout7;

    public LiveStreamBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // The 41 slots are the 40 tagged ids plus the root. A smaller count would leave no room in
        // the array for the highest slot.
        this(component, root, ViewDataBinding.mapBindings(component, root, 41, includedLayouts, viewIds));
    }

    private LiveStreamBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 16 goes first and
        // slot 24 last. Each cast must match both the view in that slot and the parameter it
        // fills, or a ClassCastException is thrown during construction.
        super(
            component,
            root,
            0,
            (AskGiftView) bindings[16],
            (AskRechargeView) bindings[17],
            (Barrier) bindings[7],
            (SwitchButton) bindings[11],
            (CountDownRing) bindings[14],
            (ConstraintLayout) bindings[3],
            (ClockCountDownView) bindings[20],
            (LottieAnimationView) bindings[40],
            (EmojisView) bindings[36],
            (LottieAnimationView) bindings[28],
            (FollowingView) bindings[8],
            (FrameLayout) bindings[32],
            (GiftsView) bindings[37],
            (Space) bindings[1],
            (VideoChatInputView) bindings[35],
            (SimpleDraweeView) bindings[4],
            (ImageView) bindings[22],
            (ImageView) bindings[13],
            (ImageView) bindings[31],
            (ImageView) bindings[27],
            (ImageView) bindings[29],
            (LinearLayout) bindings[25],
            (ImageView) bindings[12],
            (LinearLayout) bindings[9],
            (MockCallRechargeView) bindings[33],
            (RecyclerView) bindings[18],
            (Space) bindings[15],
            (SVGAImageView) bindings[39],
            (TextView) bindings[10],
            (TextView) bindings[6],
            (TextView) bindings[23],
            (TextView) bindings[30],
            (TextView) bindings[26],
            (TextView) bindings[5],
            (MockCallUnlockVoiceView) bindings[34],
            (DragVideoContainer) bindings[19],
            (FrameLayout) bindings[2],
            (RoundFrameLayout) bindings[21],
            (SimpleDraweeView) bindings[38],
            (ConstraintLayout) bindings[24]
        );
        rootLayout7 = (ConstraintLayout) bindings[0];
        // Clearing the root's tag keeps the mapping tag off the view. setRootTag then stores this
        // binding on the root so it can be found from the view later.
        rootLayout7.setTag(null);
        setRootTag(root);
        // Goes through invalidateAll, and so through requestRebind, so that executeBindings runs
        // once even though it has nothing to evaluate.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No layout variables exist, so the value is not stored, and the method returns true for
        // any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (fieldCount is 0), so no field change can trigger a
        // rebind.
        return false;
    }
}
