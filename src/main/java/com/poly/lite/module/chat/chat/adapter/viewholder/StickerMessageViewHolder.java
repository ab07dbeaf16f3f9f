package com.poly.lite.module.chat.chat.adapter.viewholder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.poly.lite.R;
import com.poly.lite.module.chat.model.MessageInfo;
import com.poly.lite.module.chat.model.RemoteImageMsg;

import java.util.List;

import app.anim.ViewExtensionsKt;
import app.binding.AvatarBinding;
import listener.MessageActionListener;

/**
 * A picture sent by its address ("remote_image", type 132): shown without a bubble, a tap opens it.
 */
public final class StickerMessageViewHolder extends BaseMessageViewHolder<AvatarBinding> {

    public StickerMessageViewHolder(@NonNull List<? extends MessageInfo> listData, @Nullable MessageActionListener listener) {
        super(listData, listener);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_message_image;
    }

    @Override
    public boolean hasBubbleBackground() {
        return false;
    }

    @Override
    public void bind(@NonNull AvatarBinding binding, int position, @NonNull MessageInfo model) {
        if (!(model.getCustomMessage() instanceof RemoteImageMsg)) {
            return;
        }
        String url = ((RemoteImageMsg) model.getCustomMessage()).getImageUrl();
        ViewExtensionsKt.loadImage(binding.avatarImage, url);
        binding.getRoot().setOnClickListener(view -> {
            if (getListener() != null) {
                getListener().onImageClick(model.isSelf(), url);
            }
        });
    }
}
