/*
 * Binds a chat panel layout whose root holds two included layouts and ten more views that have
 * ids. The static tables tell mapBindings where each view goes in a 13-slot array. The private
 * constructor casts those slots into the parent's fields, links the two included bindings and
 * calls invalidateAll. After that, invalidateAll, hasPendingBindings and executeBindings share
 * mDirtyFlags under the object's lock, and each one passes the same step on to toolbar and
 * stickerView so the included layouts rebind together with this one.
 */
package app.binding;

import com.poly.lite.R;
import androidx.databinding.DataBindingComponent;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ChatPanelBinding extends ChatInputBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include entry for slot 0 says the root holds two included layouts, and their
        // bindings go into slots 1 and 2. The size 13 has to match the slot count given to
        // mapBindings.
        sIncludes =
                new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0,
                new String[]{"layout_title_ui", "layout_free_msg_count_remain"},
                new int[]{1, 2},
                new int[]{R.layout.layout_title_ui,
                        R.layout.layout_free_msg_count_remain});
        sViewsWithIds =
                new android.util.SparseIntArray();
        // Each id maps to a fixed slot, and every slot must stay below 13. svgaView at slot 12 is
        // therefore the highest slot the array can hold; adding a view means raising both counts.
        sViewsWithIds.put(R.id.recyclerView2, 3);
        sViewsWithIds.put(R.id.inputUi, 4);
        sViewsWithIds.put(R.id.barrier, 5);
        sViewsWithIds.put(R.id.emojisView, 6);
        sViewsWithIds.put(R.id.giftsView, 7);
        sViewsWithIds.put(R.id.inputLayout, 8);
        sViewsWithIds.put(R.id.imageView, 9);
        sViewsWithIds.put(R.id.titleText4, 10);
        sViewsWithIds.put(R.id.avatarView, 11);
        sViewsWithIds.put(R.id.svgaView, 12);
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ChatPanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ChatPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 hold the bindings of the included title and message-count layouts, not
        // plain views, which is why they are cast to binding types. The argument order follows the
        // parent constructor rather than slot numbers; for example, slot 5 (barrier) is passed
        // first.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Barrier) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.poly.lite.module.chat.widget.MessageEmojisView) bindings[6]
            , (app.binding.AbstractImageTextBinding) bindings[2]
            , (com.poly.lite.module.chat.widget.MessageGiftsView) bindings[7]
            , (com.poly.lite.module.chat.widget.InputLayoutUI) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[12]
            , (app.binding.ChatToolbar) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[11]
            );
        // The plain tag on emojiLayout is cleared before setRootTag stores this binding on the
        // root.
        this.emojiLayout.setTag(null);
        // The included bindings are linked here, before invalidateAll runs, because invalidateAll
        // calls into both of them.
        setContainedBinding(this.stickerView);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The write is locked because hasPendingBindings and executeBindings read and clear the
        // same field.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidating the included bindings too makes hasPendingBindings and executeBindings
        // cover them after a full invalidation.
        toolbar.invalidateAll();
        stickerView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included bindings are checked outside the lock. The result is true if any of the
        // three bindings has work pending.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (stickerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared first, under the lock, so an invalidateAll that arrives while
            // the included bindings execute sets them again and is not lost.
            mDirtyFlags = 0;
        }
        // This binding sets no view values itself; only the included bindings' pending work runs.
        androidx.databinding.ViewDataBinding.executeBindingsOn(toolbar);
        androidx.databinding.ViewDataBinding.executeBindingsOn(stickerView);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored, and the result is true for every id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field change ever asks for a rebind.
        return false;
    }
}
