/*
 * Shows a chat bubble asking for a gift, with the gift icon and a title colored by which side sent
 * it. bind takes the AskGiftMsg from the message's custom content and skips any other content
 * type. A tap on the bubble scans the downloaded gifts for the first prop whose title equals the
 * requested gift name and passes it to the listener's onGiftDownload. If nothing matches, the tap
 * does nothing.
 */
package app.chat.adapter2;

import android.view.View;

import com.poly.lite.R;
import com.poly.lite.data.model.chat.VPBProp;
import com.poly.lite.helper.gift.GiftDownloadHelper;
import com.poly.lite.module.chat.chat.adapter.viewholder.BaseMessageViewHolder;
import com.poly.lite.module.chat.model.AskGiftMsg;
import com.poly.lite.module.chat.model.CustomMsgContent;
import com.poly.lite.module.chat.model.MessageInfo;

import java.util.List;

import listener.MessageActionListener;
import app.binding.DraweeTextBinding;
import kotlin.jvm.internal.Intrinsics;
import app.anim.ViewExtensionsKt;

public final class AskGiftAdapter extends BaseMessageViewHolder<DraweeTextBinding> {

    public AskGiftAdapter(List<? extends MessageInfo> listData, MessageActionListener listener) {
        super(listData, listener);
        Intrinsics.checkNotNullParameter(listData, "listData");
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_message_ask_gift;
    }

    @Override
    public void bind(DraweeTextBinding binding, int position, MessageInfo msg) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(msg, "model");
        MessageInfo model = msg;
        CustomMsgContent content = model.getCustomMessage();
        AskGiftMsg giftMsg = content instanceof AskGiftMsg ? (AskGiftMsg) content : null;
        if (giftMsg == null) {
            return;
        }
        ViewExtensionsKt.loadImage(binding.imageView, giftMsg.getIconUrl());
        binding.titleText.setTextColor(model.isSelf()
                ? ChatColors.getSelfTextColor()
                : ChatColors.getOtherTextColor());
        // The handler captures this bind's giftMsg, so a recycled view gets a fresh handler on
        // every bind.
        binding.getRoot().setOnClickListener(view -> onGiftClick(giftMsg, AskGiftAdapter.this, view));
    }

    // Finds the downloaded gift whose title matches the requested gift name
    private static final void onGiftClick(AskGiftMsg askGiftMsg, AskGiftAdapter adapter, View it) {
        Intrinsics.checkNotNullParameter(askGiftMsg, "$askGiftMsg");
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        VPBProp matched = null;
        // Scans linearly and stops at the first match. Intrinsics.areEqual treats two nulls as
        // equal, so a null gift name matches a prop with a null title.
        for (VPBProp prop : GiftDownloadHelper.INSTANCE.getAllProps()) {
            String title = prop.title;
            if (Intrinsics.areEqual(askGiftMsg.getGiftName(), title)) {
                matched = prop;
                break;
            }
        }
        VPBProp gift = matched;
        // With no matching prop or no listener, the click ends silently.
        if (gift != null) {
            MessageActionListener listener = adapter.getListener();
            if (listener != null) {
                listener.onGiftDownload(gift);
            }
        }
    }
}
