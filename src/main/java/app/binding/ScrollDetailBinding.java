/*
 * Concrete LiveRoomBinding3 whose root is a NestedScrollView; it binds no data variables, only
 * views. mapBindings walks the inflated tree into a 29-slot array using the id table built in the
 * static block. The private constructor casts 28 of those slots to widget types such as Banner,
 * SVGAImageView and LottieAnimationView, passes them to the parent and keeps slot 0 as the root.
 * After that the binding is attached to the root and marked dirty. The dirty flag, read and
 * written under the instance lock, is the only mutable state.
 */
package app.binding;

import com.poly.lite.R;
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
        // Each of the 28 ids has its own slot from 1 to 28. Adding an id means adding a new slot,
        // raising the array size below and adding a matching argument to the parent constructor.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.footerLayout, 1);
        viewsWithIds.put(R.id.spacer, 2);
        viewsWithIds.put(R.id.descriptionText, 3);
        viewsWithIds.put(R.id.imageTop, 4);
        viewsWithIds.put(R.id.leftContainer2, 5);
        viewsWithIds.put(R.id.likeCountText, 6);
        viewsWithIds.put(R.id.imageBadge, 7);
        viewsWithIds.put(R.id.imageLeft2, 8);
        viewsWithIds.put(R.id.spaceTop, 9);
        viewsWithIds.put(R.id.priceText4, 10);
        viewsWithIds.put(R.id.nameText2, 11);
        viewsWithIds.put(R.id.ivAvatar, 12);
        viewsWithIds.put(R.id.svgaView2, 13);
        viewsWithIds.put(R.id.tvBind, 14);
        viewsWithIds.put(R.id.contentLayout4, 15);
        viewsWithIds.put(R.id.imageRight2, 16);
        viewsWithIds.put(R.id.tvCountry, 17);
        viewsWithIds.put(R.id.hintText, 18);
        viewsWithIds.put(R.id.emptyText, 19);
        viewsWithIds.put(R.id.infoText, 20);
        viewsWithIds.put(R.id.countText4, 21);
        viewsWithIds.put(R.id.nameText6, 22);
        viewsWithIds.put(R.id.barrier, 23);
        viewsWithIds.put(R.id.overlayLayout, 24);
        viewsWithIds.put(R.id.banner, 25);
        viewsWithIds.put(R.id.bottomLayout3, 26);
        viewsWithIds.put(R.id.lottieView, 27);
        viewsWithIds.put(R.id.detailText, 28);
    }

    @NonNull
    private final NestedScrollView scrollRoot;

    private long dirtyFlags;

    public ScrollDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 29 is one more than the highest slot, 28, leaving slot 0 for the root
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, includedLayouts, viewsWithIds));

    }

    private ScrollDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: the first is slot 9
        // (spaceTop) and the last is slot 27 (lottieView). Slots 9 and 2 are cast to the
        // androidx.legacy Space type, so the layout must use that class or the cast throws.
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
        // The value -1 sets every bit, but invalidateAll below replaces it with 1 before the
        // constructor returns.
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
        // Accepts every variable id without storing it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
