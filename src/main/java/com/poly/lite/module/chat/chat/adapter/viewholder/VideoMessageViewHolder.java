/*
 * Shows a RemoteVideoMsg's thumb image in the item_message_image layout, with no bubble
 * background. Unlike the sticker holder, it sets no size and no click listener, so the cover keeps
 * the layout's own size.
 */
package com.poly.lite.module.chat.chat.adapter.viewholder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.poly.lite.R;
import com.poly.lite.module.chat.model.MessageInfo;
import com.poly.lite.module.chat.model.RemoteVideoMsg;

import java.util.List;

import app.anim.ViewExtensionsKt;
import app.binding.AvatarBinding;
import listener.MessageActionListener;

/**
 * A video sent by its address ("remote_video", type 165): its cover picture, without a bubble.
 */
public final class VideoMessageViewHolder extends BaseMessageViewHolder<AvatarBinding> {

    public VideoMessageViewHolder(@NonNull List<? extends MessageInfo> listData, @Nullable MessageActionListener listener) {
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
        // Any other custom message leaves the view untouched, so a recycled row keeps whatever it
        // showed before.
        if (model.getCustomMessage() instanceof RemoteVideoMsg) {
            ViewExtensionsKt.loadImage(binding.avatarImage, ((RemoteVideoMsg) model.getCustomMessage()).getThumb());
        }
    }
}
