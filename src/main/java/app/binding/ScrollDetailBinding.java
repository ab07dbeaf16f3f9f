package app.binding;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.legacy.widget.Space;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.opensource.svgaplayer.SVGAImageView;
import com.youth.banner.Banner;


public class ScrollDetailBinding extends LiveRoomBinding3 {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        // The 28 ids fill slots 1 to 28, and slot 0 is the scroll root, so mapBindings gets a size
        // of 29. Some keys also appear in other binding classes, and each class keeps its own slot
        // numbers.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(2131362391, 1);
        viewsWithIds.put(2131362633, 2);
        viewsWithIds.put(2131363767, 3);
        viewsWithIds.put(2131362690, 4);
        viewsWithIds.put(2131362382, 5);
        viewsWithIds.put(2131363721, 6);
        viewsWithIds.put(2131362765, 7);
        viewsWithIds.put(2131362715, 8);
        viewsWithIds.put(2131362022, 9);
        viewsWithIds.put(2131363680, 10);
        viewsWithIds.put(2131363711, 11);
        viewsWithIds.put(2131362694, 12);
        viewsWithIds.put(2131362289, 13);
        viewsWithIds.put(2131363660, 14);
        viewsWithIds.put(2131362378, 15);
        viewsWithIds.put(2131362731, 16);
        viewsWithIds.put(2131363674, 17);
        viewsWithIds.put(2131363720, 18);
        viewsWithIds.put(2131363712, 19);
        viewsWithIds.put(2131363755, 20);
        viewsWithIds.put(2131363683, 21);
        viewsWithIds.put(2131363699, 22);
        viewsWithIds.put(2131362294, 23);
        viewsWithIds.put(2131362394, 24);
        viewsWithIds.put(2131362291, 25);
        viewsWithIds.put(2131362393, 26);
        viewsWithIds.put(2131363853, 27);
        viewsWithIds.put(2131363782, 28);
    }

    @NonNull
    private final NestedScrollView scrollRoot;

    private long dirtyFlags;

    public ScrollDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, includedLayouts, viewsWithIds));

    }

    private ScrollDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so slots are read out of sequence (9,
        // 13, 25, 23, and so on). Every cast must match the view type at that slot. Adding or
        // moving a view means updating this list, the map above and the size of 29 together.
        super(bindingComponent, root, 0, (Space) bindings[9],
                (SVGAImageView) bindings[13], (Banner) bindings[25],
                (Barrier) bindings[23], (ConstraintLayout) bindings[15],
                (ConstraintLayout) bindings[5], (ConstraintLayout) bindings[1],
                (ConstraintLayout) bindings[26], (ConstraintLayout) bindings[24],
                (Space) bindings[2], (ImageView) bindings[4],
                (SimpleDraweeView) bindings[12], (ImageView) bindings[8],
                (ImageView) bindings[16], (ImageView) bindings[7],
                (TextView) bindings[14], (TextView) bindings[17],
                (TextView) bindings[10], (TextView) bindings[21],
                (TextView) bindings[22], (TextView) bindings[11],
                (TextView) bindings[19], (TextView) bindings[18],
                (TextView) bindings[6], (TextView) bindings[20],
                (TextView) bindings[3], (TextView) bindings[28],
                (LottieAnimationView) bindings[27]);
        // The value -1 sets every flag bit during construction. invalidateAll below narrows it to
        // 1.
        this.dirtyFlags = -1;

        this.scrollRoot = (NestedScrollView) bindings[0];
        this.scrollRoot.setTag(null);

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
