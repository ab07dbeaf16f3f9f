/*
 * Takes an inflated layout_input_ui root, resolves eleven id-tagged views and passes them to
 * AbstractChatInputBinding in slot order. These are ImageViews, a ConstraintLayout, an EditText, a
 * FrameLayout, an InputAudioView and a LottieAnimationView. The root itself stays private here in
 * rootLayout. invalidateAll sets a single dirty value and executeBindings clears it; no variable
 * or observed field feeds the views, so rebinding changes nothing on screen.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.poly.lite.R;
import com.poly.lite.module.chat.widget.InputAudioView;

/**
 * Binding for layout_input_ui.xml: slot 0 is the root, the views with ids follow.
 */
public class LayoutInputUiBinding extends AbstractChatInputBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers are the indexes the private constructor reads. For example, slot 4
        // (messageEdit) is cast to EditText and slot 7 (audioInput) to InputAudioView. Changing
        // the order on one side without the other swaps or mis-casts views.
        sViewsWithIds.put(R.id.leftIcon, 1);
        sViewsWithIds.put(R.id.rightIcon, 2);
        sViewsWithIds.put(R.id.inputLayout, 3);
        sViewsWithIds.put(R.id.messageEdit, 4);
        sViewsWithIds.put(R.id.recordLayout, 5);
        sViewsWithIds.put(R.id.sendIcon, 6);
        sViewsWithIds.put(R.id.audioInput, 7);
        sViewsWithIds.put(R.id.emojiIcon, 8);
        sViewsWithIds.put(R.id.moreIcon, 9);
        sViewsWithIds.put(R.id.recordAnimation, 10);
        sViewsWithIds.put(R.id.cancelIcon, 11);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    public LayoutInputUiBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root at 0 and the eleven ids above at 1 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private LayoutInputUiBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent constructor's parameter order fixes this sequence. A slot holding a view of
        // another type throws ClassCastException here.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2], (ConstraintLayout) bindings[3],
                (EditText) bindings[4], (FrameLayout) bindings[5], (ImageView) bindings[6], (InputAudioView) bindings[7],
                (ImageView) bindings[8], (ImageView) bindings[9], (LottieAnimationView) bindings[10], (ImageView) bindings[11]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's marker tag before this binding is attached to the root.
        this.rootLayout.setTag(null);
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
