/*
 * Fills the image preview holder from a root view. Eight binding slots are mapped: slot 0 is the
 * root ConstraintLayout and slots 1 to 7 are the views listed by id. They are then passed to
 * ImagePreviewBinding. Nothing is bound, so dirtyFlags only records whether the first pass is
 * pending.
 */
package app.binding;

import com.poly.lite.R;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.makeramen.roundedimageview.RoundedImageView;
import com.poly.lite.widgets.RoundFrameLayout;


public class PhotoPreviewBinding2 extends ImagePreviewBinding {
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
        // Several ids differ from the field they end up in: bgImage becomes image, guideline
        // becomes endGuideline, frameRound becomes roundFrame and logoDraweeView becomes
        // roundedImage.
        sparseIntArray.put(R.id.bgImage, 1);
        sparseIntArray.put(R.id.spacer, 2);
        sparseIntArray.put(R.id.startGuideline, 3);
        sparseIntArray.put(R.id.guideline, 4);
        sparseIntArray.put(R.id.frameRound, 5);
        sparseIntArray.put(R.id.frameContainer, 6);
        sparseIntArray.put(R.id.logoDraweeView, 7);
    }

    public PhotoPreviewBinding2(@Nullable DataBindingComponent component, @NonNull View root) {
        // 8 is the slot count: the root plus the seven ids in the table. It has to grow if the
        // table gains an entry.
        this(component, root, ViewDataBinding.mapBindings(component, root, 8, includes, viewsWithIds));
    }

    private PhotoPreviewBinding2(DataBindingComponent component, View root, Object[] bindings) {
        // Indexes follow the superclass parameter order: the start and end guidelines are 3 and 4,
        // the spacer is 2, the image is 1, the rounded image is 7, the round frame is 5 and the
        // container is 6.
        super(component, root, 0, (Guideline) bindings[3], (Guideline) bindings[4], (Space) bindings[2], (ImageView) bindings[1], (RoundedImageView) bindings[7], (RoundFrameLayout) bindings[5], (FrameLayout) bindings[6]);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 marks the first pass as due. It stays set until executeBindings clears it.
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
