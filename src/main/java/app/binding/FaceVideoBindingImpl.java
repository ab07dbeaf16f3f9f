/*
 * Builds the binding for a layout with twenty-one mapped slots: the root, two included layouts and
 * eighteen views found by id. mapBindings fills the array from both the include table and the id
 * table, and the private constructor casts each slot into FaceCameraBinding. The two nested
 * bindings, countdownOverlay and bottomBarBinding, are then registered as children of this one.
 * invalidateAll, hasPendingBindings and executeBindings each act on this binding's own dirty flag
 * and then forward to both children, so a rebind here also refreshes the included layouts.
 */
package app.binding;

import com.poly.lite.R;
import androidx.databinding.DataBindingComponent;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class FaceVideoBindingImpl extends FaceCameraBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include table is sized to the same 21 slots; entry 0 says the root holds two
        // includes, with layout_face_loading going to slot 1 and layout_face_cover to slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0,
            new String[] {"layout_face_loading", "layout_face_cover"},
            new int[] {1, 2},
            new int[] {R.layout.layout_face_loading, R.layout.layout_face_cover});
        // Ids start at slot 3 because slots 0 to 2 are already taken by the root and the two
        // includes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.faceLayout, 3);
        sViewsWithIds.put(R.id.guideline, 4);
        sViewsWithIds.put(R.id.roundFrame, 5);
        sViewsWithIds.put(R.id.videoPlayer, 6);
        sViewsWithIds.put(R.id.imageD, 7);
        sViewsWithIds.put(R.id.imageA, 8);
        sViewsWithIds.put(R.id.dividerView, 9);
        sViewsWithIds.put(R.id.cardContainer, 10);
        sViewsWithIds.put(R.id.avatarImage, 11);
        sViewsWithIds.put(R.id.overlayView, 12);
        sViewsWithIds.put(R.id.imageE, 13);
        sViewsWithIds.put(R.id.imageB, 14);
        sViewsWithIds.put(R.id.imageF, 15);
        sViewsWithIds.put(R.id.imageG, 16);
        sViewsWithIds.put(R.id.contentLayout2, 17);
        sViewsWithIds.put(R.id.imageC, 18);
        sViewsWithIds.put(R.id.textB, 19);
        sViewsWithIds.put(R.id.textA, 20);
    }

    public FaceVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FaceVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1, the loading include, is cast to ImagePreviewBinding, and slot 2, the cover
        // include, to CountdownOverlayBinding; argument order follows FaceCameraBinding's
        // constructor, not slot order.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[12]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[11]
            , (CountdownOverlayBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (com.poly.lite.module.faceu.view.FaceLayout) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (com.poly.lite.module.faceu.player.ShowVideoWrapPlayer) bindings[6]
            , (ImagePreviewBinding) bindings[1]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (com.poly.lite.widgets.RoundFrameLayout) bindings[5]
            , (android.view.View) bindings[9]
            );
        // Registering the includes as contained bindings comes after super, since only then are
        // the countdownOverlay and bottomBarBinding fields set.
        setContainedBinding(this.countdownOverlay);
        setContainedBinding(this.bottomBarBinding);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks work as pending; the method then marks both children and
                // schedules a single rebind through requestRebind.
                mDirtyFlags = 0x4L;
        }
        bottomBarBinding.invalidateAll();
        countdownOverlay.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The own flag is read under the lock and the children are asked outside it; pending work
        // in any one of the three makes the answer true.
        if (bottomBarBinding.hasPendingBindings()) {
            return true;
        }
        if (countdownOverlay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Once the own flag is cleared, each child's pending bindings run immediately within this
        // same pass.
        executeBindingsOn(bottomBarBinding);
        executeBindingsOn(countdownOverlay);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final ConstraintLayout mboundView0;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
