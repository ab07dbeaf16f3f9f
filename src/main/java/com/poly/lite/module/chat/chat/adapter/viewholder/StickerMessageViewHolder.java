/*
 * Binds a RemoteImageMsg into the layout inherited from ImageMessageViewHolder. It loads the
 * picture from its address and sizes the view with the parent's applySize from the message's width
 * and height. Taps on the whole row go to the listener with the sender side and the same address.
 */
package com.poly.lite.module.chat.chat.adapter.viewholder;

import android.util.Size;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.poly.lite.module.chat.model.MessageInfo;
import com.poly.lite.module.chat.model.RemoteImageMsg;

import java.util.List;

import app.anim.ViewExtensionsKt;
import app.binding.AvatarBinding;
import listener.MessageActionListener;

/**
 * A picture sent by its address ("remote_image", type 132): shown without a bubble at the size the message gives,
 * as an image message is; a tap opens it.
 */
public final class StickerMessageViewHolder extends ImageMessageViewHolder {

    public StickerMessageViewHolder(@NonNull List<? extends MessageInfo> listData, @Nullable MessageActionListener listener) {
        super(listData, listener);
    }

    @Override
    public void bind(@NonNull AvatarBinding binding, int position, @NonNull MessageInfo model) {
        // For any other custom message the method returns at once, so a recycled row keeps the
        // image, size and click listener it had before.
        if (!(model.getCustomMessage() instanceof RemoteImageMsg)) {
            return;
        }
        RemoteImageMsg image = (RemoteImageMsg) model.getCustomMessage();
        String url = image.getImageUrl();
        ViewExtensionsKt.loadImage(binding.avatarImage, url);
        binding.avatarImage.setLayoutParams(applySize(binding.avatarImage.getLayoutParams(), new Size(image.getWidth(), image.getHeight())));
        // The listener is read when the tap happens; if there is none, the tap does nothing.
        binding.getRoot().setOnClickListener(view -> {
            if (getListener() != null) {
                getListener().onImageClick(model.isSelf(), url);
            }
        });
    }
}
