/*
 * Fills a header view holder from a root view. Twelve binding slots are mapped: slot 0 is the root
 * ConstraintLayout and slots 1 to 11 are the views listed by id. They are handed to the superclass
 * constructor in its parameter order. Nothing is bound, so dirtyFlags only records whether the
 * first pass is still pending.
 */
package app.binding;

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
import com.poly.lite.widgets.CircleScaleView;
import com.poly.lite.widgets.GradientAnimImageView;

import com.poly.lite.R;


public class HomeHeaderBinding extends CountdownOverlayBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // These are slot indexes, not constructor order. For example, circleProgress is slot 3 but
        // is the first view passed on.
        sparseIntArray.put(R.id.gradientImage, 1);
        sparseIntArray.put(R.id.panelTop, 2);
        sparseIntArray.put(R.id.circleProgress, 3);
        sparseIntArray.put(R.id.iconRight, 4);
        sparseIntArray.put(R.id.animationView, 5);
        sparseIntArray.put(R.id.labelCount, 6);
        sparseIntArray.put(R.id.top, 7);
        sparseIntArray.put(R.id.moreIcon, 8);
        sparseIntArray.put(R.id.labelTitle, 9);
        sparseIntArray.put(R.id.labelSubtitle, 10);
        sparseIntArray.put(R.id.labelHint, 11);
    }

    public HomeHeaderBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 12, includes, viewsWithIds));
    }

    private HomeHeaderBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Views are passed in this order: circleProgress, gradientImage, moreIcon, iconRight,
        // panelTop, animationView, top, labelTitle, labelSubtitle, labelCount, labelHint. Each
        // cast must match the view's real class, or construction fails with a ClassCastException.
        super(component, root, 0, (CircleScaleView) bindings[3], (GradientAnimImageView) bindings[1], (ImageView) bindings[8], (ImageView) bindings[4], (ConstraintLayout) bindings[2], (LottieAnimationView) bindings[5], (ConstraintLayout) bindings[7], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[6], (TextView) bindings[11]);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 means the first pass is due. executeBindings resets it to 0, after which
            // hasPendingBindings returns false.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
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
