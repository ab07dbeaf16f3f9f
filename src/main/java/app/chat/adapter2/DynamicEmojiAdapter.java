/*
 * Shows an animated sticker message with no bubble background behind it. bind reads the
 * DynamicEmojiMsg from the message's custom content, skipping other types, then loads the
 * animation from the sticker asset folder and starts it. A long press on the item reports the root
 * view and the message to the listener.
 */
package app.chat.adapter2;

import android.view.View;

import com.poly.lite.R;
import com.poly.lite.module.chat.chat.adapter.viewholder.BaseMessageViewHolder;
import com.poly.lite.module.chat.model.CustomMsgContent;
import com.poly.lite.module.chat.model.DynamicEmojiMsg;
import com.poly.lite.module.chat.model.MessageInfo;

import java.util.List;

import listener.MessageActionListener;
import app.binding.DynamicEmojiBinding;
import kotlin.jvm.internal.Intrinsics;

public final class DynamicEmojiAdapter extends BaseMessageViewHolder<DynamicEmojiBinding> {

    public DynamicEmojiAdapter(List<? extends MessageInfo> listData, MessageActionListener listener) {
        super(listData, listener);
        Intrinsics.checkNotNullParameter(listData, "listData");
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_message_emoji;
    }

    @Override
    public boolean hasBubbleBackground() {
        return false;
    }

    @Override
    public void bind(DynamicEmojiBinding binding, int position, MessageInfo msg) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(msg, "model");
        MessageInfo model = msg;
        CustomMsgContent content = model.getCustomMessage();
        DynamicEmojiMsg emojiMsg = content instanceof DynamicEmojiMsg ? (DynamicEmojiMsg) content : null;
        if (emojiMsg == null) {
            return;
        }
        // The file name is appended to the folder prefix. For example, a name of "wave.json" loads
        // "sticker/wave.json".
        binding.animationView.setAnimation("sticker/" + emojiMsg.getFileName());
        binding.animationView.playAnimation();
        binding.getRoot().setOnLongClickListener(v -> {
            MessageActionListener listener = getListener();
            if (listener != null) {
                View rootView = binding.getRoot();
                Intrinsics.checkNotNullExpressionValue(rootView, "binding.root");
                listener.onMessageLongClick(rootView, model);
            }
            // Returning true consumes the long press even when there is no listener, so no
            // ordinary click follows it.
            return true;
        });
    }
}
