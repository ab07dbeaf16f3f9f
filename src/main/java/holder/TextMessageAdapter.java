/*
 * Binds a text message row: it sets the text and picks a colour by whether the message is the
 * user's own.
 */
package holder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.poly.lite.R;
import com.poly.lite.module.chat.chat.adapter.viewholder.BaseMessageViewHolder;
import com.poly.lite.module.chat.model.MessageInfo;

import java.util.List;

import app.binding.ItemMessageTextBinding;
import app.chat.adapter2.ChatColors;
import listener.MessageActionListener;

/**
 * A text message in the chat bubble, coloured by side, as the other rows colour their text.
 */
public final class TextMessageAdapter extends BaseMessageViewHolder<ItemMessageTextBinding> {

    /**
     * Hands the message list and the listener to the base holder unchanged.
     */
    public TextMessageAdapter(@NonNull List<? extends MessageInfo> listData, @Nullable MessageActionListener listener) {
        super(listData, listener);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_message_text;
    }

    @Override
    public void bind(@NonNull ItemMessageTextBinding binding, int position, @NonNull MessageInfo model) {
        binding.messageText.setText(model.getTextContent());
        // Set on every bind, because a reused view may still carry the other side's colour.
        binding.messageText.setTextColor(model.isSelf() ? ChatColors.getSelfTextColor() : ChatColors.getOtherTextColor());
    }
}
