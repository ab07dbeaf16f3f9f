/*
 * Binds a layout rooted at a ConstraintLayout that holds a SectorProgressView, an icon, frame and
 * linear containers and six texts, with no data variables. The ten-entry id table places each
 * child in slots 1 to 10 of an eleven-slot array. The constructor passes them to
 * AbstractLiveProgressBinding in that class's parameter order, while slot 0 becomes the private
 * root.
 */
package app.binding;

import com.poly.lite.R;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.poly.lite.module.live.widget.SectorProgressView;

public class LiveProgressBindingImpl extends AbstractLiveProgressBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long dirtyFlags;

    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iconImage, 1);
        sViewsWithIds.put(R.id.descriptionText, 2);
        sViewsWithIds.put(R.id.messageText, 3);
        sViewsWithIds.put(R.id.frameContainer2, 4);
        sViewsWithIds.put(R.id.progressView, 5);
        sViewsWithIds.put(R.id.labelText3, 6);
        sViewsWithIds.put(R.id.confirmButton, 7);
        sViewsWithIds.put(R.id.containerLayout, 8);
        sViewsWithIds.put(R.id.footerText, 9);
        sViewsWithIds.put(R.id.timeText4, 10);
    }

    public LiveProgressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private LiveProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Mapping by slot: 8 to containerLayout, 4 to frameContainer, 1 to iconImage, 9
        // (footerText) to titleText, 5 to progressView, 10 (timeText4) to timeText, 7
        // (confirmButton) to valueText, 6 (labelText3) to labelText, 3 (messageText) to
        // statusText, and 2 (descriptionText) to actionText.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[8]
            , (FrameLayout) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[9]
            , (SectorProgressView) bindings[5]
            , (TextView) bindings[10]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
        );
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Slot 0 has no public field in the parent, so the root is kept here and its plain tag is
        // cleared.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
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
        // The lock makes a check from another thread see the value last written by invalidateAll
        // or executeBindings.
        synchronized(this) {
            if (dirtyFlags != 0L) {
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
