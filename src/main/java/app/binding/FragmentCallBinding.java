/*
 * Gathers the root and fifteen id-tagged views of an inflated layout into PlayerLayoutBinding's
 * typed fields. mapBindings fills a 16-slot array. The private constructor casts slots 1 to 15, in
 * order, into the superclass, tags the root and schedules a rebind through invalidateAll. The
 * rebind, executeBindings, just zeroes the dirty flag, so the views keep what the layout gave
 * them.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.poly.lite.R;

/**
 * Binding for fragment_call.xml: slot 0 is the root, the views with ids follow in PlayerLayoutBinding's order.
 */
public class FragmentCallBinding extends PlayerLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The view with id rootLayout takes slot 1 and becomes the first superclass argument. Slot
        // 0 is filled by the layout root, which is stored in mboundView0.
        sViewsWithIds.put(R.id.rootLayout, 1);
        sViewsWithIds.put(R.id.guidelineStart, 2);
        sViewsWithIds.put(R.id.guidelineEnd, 3);
        sViewsWithIds.put(R.id.ivBg, 4);
        sViewsWithIds.put(R.id.ivAvatar, 5);
        sViewsWithIds.put(R.id.closeButton, 6);
        sViewsWithIds.put(R.id.topPanel, 7);
        sViewsWithIds.put(R.id.llHangup, 8);
        // svContainer sits at slot 9 and is cast to NoFocusScrollView. Renumbering it here needs
        // the same move in the super call.
        sViewsWithIds.put(R.id.svContainer, 9);
        sViewsWithIds.put(R.id.playIcon, 10);
        sViewsWithIds.put(R.id.title_text, 11);
        sViewsWithIds.put(R.id.timeText, 12);
        sViewsWithIds.put(R.id.durationText, 13);
        sViewsWithIds.put(R.id.speedText, 14);
        sViewsWithIds.put(R.id.videoView, 15);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Read and written only under this object's monitor. 1 means a rebind is pending; 0 means
     * executeBindings has run.
     */
    private long dirtyFlags = -1;

    public FragmentCallBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 16 is slot 0 plus the highest index in sViewsWithIds, 15 for videoView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private FragmentCallBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow slot order: slots 2 and 3 are cast to Guideline and slot 15 to
        // ExoVideoView. If the layout holds another class at a slot, the cast throws here.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.constraintlayout.widget.Guideline) bindings[2]
                , (androidx.constraintlayout.widget.Guideline) bindings[3]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[8]
                , (com.poly.lite.widgets.NoFocusScrollView) bindings[9]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (com.poly.lite.widgets.player.ExoVideoView) bindings[15]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Removes the root's slot-0 tag now that mapBindings has used it.
        this.mboundView0.setTag(null);
        // Records this binding on the root so it can be found from that view later.
        setRootTag(root);
        // Sets the flag to 1 and asks for a rebind, so executeBindings runs once after
        // construction.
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
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flag under the lock. With no included layouts, nothing else is checked.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for any id but stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole rebind; no view property is written.
            dirtyFlags = 0;
        }
    }
}
