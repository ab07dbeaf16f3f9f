/*
 * Shows a sent-gift message: the gift image is loaded into the avatar view, and the name text is
 * colored by which side sent it.
 */
package app.chat.adapter2;

import com.poly.lite.R;
import com.poly.lite.module.chat.chat.adapter.viewholder.BaseMessageViewHolder;
import com.poly.lite.module.chat.model.CustomMsgContent;
import com.poly.lite.module.chat.model.GiftMsg;
import com.poly.lite.module.chat.model.MessageInfo;

import java.util.List;

import listener.MessageActionListener;
import app.binding.AvatarNameBinding;
import kotlin.jvm.internal.Intrinsics;
import app.anim.ViewExtensionsKt;

public final class GiftAdapter extends BaseMessageViewHolder<AvatarNameBinding> {

    public GiftAdapter(List<? extends MessageInfo> listData, MessageActionListener listener) {
        super(listData, listener);
        Intrinsics.checkNotNullParameter(listData, "listData");
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_message_gift;
    }

    @Override
    public void bind(AvatarNameBinding binding, int position, MessageInfo msg) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(msg, "model");
        MessageInfo model = msg;
        CustomMsgContent content = model.getCustomMessage();
        // A message whose custom content is not a GiftMsg returns before any view is touched,
        // leaving a recycled row as it was.
        GiftMsg giftMsg = content instanceof GiftMsg ? (GiftMsg) content : null;
        if (giftMsg == null) {
            return;
        }
        ViewExtensionsKt.loadImage(binding.avatar, giftMsg.getImageUrl());
        // Own messages use the self color, and all others use the black other-color from
        // ChatColors.
        binding.name.setTextColor(model.isSelf()
                ? ChatColors.getSelfTextColor()
                : ChatColors.getOtherTextColor());
    }
}
