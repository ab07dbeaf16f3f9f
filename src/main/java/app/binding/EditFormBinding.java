/*
 * Fills the rating-dialog view holder from a root view. Fifteen binding slots are mapped: slot 0
 * is the root ConstraintLayout and slots 1 to 14 are the views listed by id. Each slot is then
 * passed to the superclass constructor. No values are bound, so the dirty flag only tracks whether
 * the first, empty pass has run.
 */
package app.binding;

import com.poly.lite.R;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;


public class EditFormBinding extends EditProfileBinding {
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
        // These numbers are indexes into the bindings array. The stars are numbered out of order
        // (ivStar3 is 8, ivStar1 is 11), so the constructor must pick each star by this number,
        // not by its position in the list.
        sparseIntArray.put(R.id.iconImage, 1);
        sparseIntArray.put(R.id.imageStart, 2);
        sparseIntArray.put(R.id.layoutFeedback, 3);
        sparseIntArray.put(R.id.btnRate, 4);
        sparseIntArray.put(R.id.tvRateTip, 5);
        sparseIntArray.put(R.id.layoutStars, 6);
        sparseIntArray.put(R.id.descriptionText, 7);
        sparseIntArray.put(R.id.ivStar3, 8);
        sparseIntArray.put(R.id.ivStar2, 9);
        sparseIntArray.put(R.id.ivStar4, 10);
        sparseIntArray.put(R.id.ivStar1, 11);
        sparseIntArray.put(R.id.ivStar5, 12);
        sparseIntArray.put(R.id.tvRateTitle, 13);
        sparseIntArray.put(R.id.ivRateIcon, 14);
    }

    public EditFormBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 15, includes, viewsWithIds));
    }

    private EditFormBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slot to field: layoutFeedback 3 goes to the EditText, imageStart 2 to guideline,
        // iconImage 1 to ivHandle, tvRateTitle 13 to tvTitle and descriptionText 7 to btnLater. A
        // wrong index still compiles when the two types match.
        super(component, root, 0, (EditText) bindings[3], (Guideline) bindings[2], (ImageView) bindings[1], (ImageView) bindings[14], (ImageView) bindings[11], (ImageView) bindings[9], (ImageView) bindings[8], (ImageView) bindings[10], (ImageView) bindings[12], (ImageView) bindings[6], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[13], (TextView) bindings[7]);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 marks a pass as pending. It stays set until executeBindings runs, and until then
            // hasPendingBindings returns true.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound here. Clearing the flag only records that the pass took place.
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
