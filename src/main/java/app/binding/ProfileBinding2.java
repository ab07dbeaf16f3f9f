/*
 * Concrete binding for a ConstraintLayout root with an avatar SimpleDraweeView, three ImageViews,
 * a LottieAnimationView and four TextViews, which it passes up to ProfileHeaderBinding. The public
 * constructor has mapBindings fill a ten-slot array. The private one casts each slot into the
 * parent constructor, clears the root's tag, registers the binding on the root and calls
 * invalidateAll. There are no variables or observed fields, so executeBindings only clears
 * dirtyFlags.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;

public class ProfileBinding2 extends ProfileHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();


    private long dirtyFlags = -1;


    @NonNull
    private final ConstraintLayout rootLayout;

    // view id -> index in the bindings array
    static {
        // Nine ids occupy slots 1 through 9 and the root sits in slot 0, so the array size is 10.
        // Renumbering an id here means the matching cast below must change as well.
        sViewsWithIds.put(R.id.ivAvatar, 1);
        sViewsWithIds.put(R.id.statusImage, 2);
        sViewsWithIds.put(R.id.likeCountText, 3);
        sViewsWithIds.put(R.id.imageLiveBadge, 4);
        sViewsWithIds.put(R.id.priceText4, 5);
        sViewsWithIds.put(R.id.tvId, 6);
        sViewsWithIds.put(R.id.action_button, 7);
        sViewsWithIds.put(R.id.tvFree, 8);
        sViewsWithIds.put(R.id.call_button, 9);
    }

    public ProfileBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ProfileBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the parent's parameter order: 1, 9, 4, 2, then 7 for the Lottie
        // view, then 5, 8, 3, 6 for the TextViews.
        super(bindingComponent, root, 0
                , (SimpleDraweeView) bindings[1]
                , (ImageView) bindings[9]
                , (ImageView) bindings[4]
                , (ImageView) bindings[2]
                , (LottieAnimationView) bindings[7]
                , (TextView) bindings[5]
                , (TextView) bindings[8]
                , (TextView) bindings[3]
                , (TextView) bindings[6]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without storing anything, because the layout has no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
