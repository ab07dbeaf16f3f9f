/*
 * Takes an inflated item_video_history root, resolves eight id-tagged views and hands them to
 * LottieListItemBinding in slot order. The slot numbers in sViewsWithIds and the casts in the
 * private constructor must agree. The parent receives views of four kinds: TextView,
 * LottieAnimationView, SimpleDraweeView and ImageView. A single dirty value is tracked:
 * invalidateAll sets it and schedules a rebind, and executeBindings clears it without touching any
 * view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.poly.lite.R;

/**
 * Binding for item_video_history.xml: slot 0 is the root, the views with ids follow in LottieListItemBinding's order.
 */
public class ItemVideoHistoryBinding extends LottieListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each slot number here is the index the private constructor reads. For example, slot 2
        // (action_button) is cast to LottieAnimationView and slot 3 (avatar) to SimpleDraweeView.
        sViewsWithIds.put(R.id.actionText, 1);
        sViewsWithIds.put(R.id.action_button, 2);
        sViewsWithIds.put(R.id.avatar, 3);
        sViewsWithIds.put(R.id.call_button, 4);
        sViewsWithIds.put(R.id.icon_image, 5);
        sViewsWithIds.put(R.id.subtitle_text, 6);
        sViewsWithIds.put(R.id.timeText, 7);
        sViewsWithIds.put(R.id.title_text, 8);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    private long dirtyFlags = -1;

    public ItemVideoHistoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0 plus the eight ids above at 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    /**
     * A slot holding a view of a different type than its cast throws ClassCastException here,
     * during construction.
     */
    private ItemVideoHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (LottieAnimationView) bindings[2]
                , (SimpleDraweeView) bindings[3]
                , (ImageView) bindings[4]
                , (ImageView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's marker tag left for mapBindings, then setRootTag attaches this binding
        // to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            if (dirtyFlags != 0) {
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

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
