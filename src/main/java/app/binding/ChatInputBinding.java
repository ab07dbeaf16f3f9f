/*
 * Abstract holder for the chat input screen's views. A concrete subclass finds each view and
 * passes it to the protected constructor, which stores it in a public final field that callers
 * read directly. It holds no binding logic of its own; the base class tracks observable fields,
 * and their count arrives as fieldCount.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.opensource.svgaplayer.SVGAImageView;
import com.poly.lite.module.chat.widget.InputLayoutUI;
import com.poly.lite.module.chat.widget.MessageEmojisView;
import com.poly.lite.module.chat.widget.MessageGiftsView;

public abstract class ChatInputBinding extends ViewDataBinding {

    @NonNull
    public final Barrier barrier;
    @NonNull
    public final ConstraintLayout inputLayout;
    @NonNull
    public final ConstraintLayout emojiLayout;
    @NonNull
    public final SimpleDraweeView avatarView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final MessageEmojisView emojisView;
    @NonNull
    public final MessageGiftsView giftsView;
    @NonNull
    public final InputLayoutUI inputUi;
    @NonNull
    public final SVGAImageView svgaView;
    @NonNull
    public final ChatToolbar toolbar;
    /**
     * Unlike the other fields, this one holds a binding type rather than a view type, so its own
     * views are reached through it.
     */
    @NonNull
    public final AbstractImageTextBinding stickerView;

    /**
     * The parameters come in a different order from the field declarations, with emojisView before
     * stickerView and avatarView last. A subclass must follow this parameter list, not the field
     * list, or views of the same type, such as the two ConstraintLayouts, could be swapped without
     * any compile error.
     */
    protected ChatInputBinding(
        Object component,
        View root,
        int fieldCount,
        Barrier barrier,
        ConstraintLayout inputLayout,
        ConstraintLayout emojiLayout,
        MessageEmojisView emojisView,
        AbstractImageTextBinding stickerView,
        MessageGiftsView giftsView,
        InputLayoutUI inputUi,
        ImageView imageView,
        RecyclerView recyclerView,
        SVGAImageView svgaView,
        ChatToolbar toolbar,
        TextView titleText,
        SimpleDraweeView avatarView
    ) {
        super(component, root, fieldCount);
        this.barrier = barrier;
        this.inputLayout = inputLayout;
        this.emojiLayout = emojiLayout;
        this.emojisView = emojisView;
        this.stickerView = stickerView;
        this.giftsView = giftsView;
        this.inputUi = inputUi;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.svgaView = svgaView;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.avatarView = avatarView;
    }
}
