/*
 * Shows an image message inside the shared row, loading it from a remote URL or a local file path.
 * It sizes the view so the image's longer side equals a 200dp cap while keeping the aspect ratio.
 * Taps pass the same source string to the listener's image handler.
 */
package com.poly.lite.module.chat.chat.adapter.viewholder;

import android.net.Uri;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.poly.lite.R;
import com.poly.lite.module.chat.model.MessageInfo;

import app.binding.AvatarBinding;
import app.anim.ViewExtensionsKt;
import listener.MessageActionListener;
import app.common.UiUtils;

import java.io.File;
import java.util.List;

public class ImageMessageViewHolder extends BaseMessageViewHolder<AvatarBinding> {

    /**
     * The cap for the image's longer side, converted from 200dp to pixels once for each holder.
     */
    private final int maxImageSize;

    public ImageMessageViewHolder(@NonNull List<? extends MessageInfo> listData, @Nullable MessageActionListener listener) {
        super(listData, listener);
        maxImageSize = UiUtils.dpToPx(200);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_message_image;
    }

    @Override
    public void bind(@NonNull AvatarBinding binding, int position, @NonNull MessageInfo model) {
        // Paths starting with http are used as they are, other non-null paths become file Uris,
        // and a null path falls back to an empty string; each is turned into a String both for
        // loading and for the click callback.
        boolean isRemoteUrl = model.getDataPath() != null && model.getDataPath().startsWith("http");
        final Object imageSource = isRemoteUrl
                ? model.getDataPath()
                : (model.getDataPath() != null ? Uri.fromFile(new File(model.getDataPath())) : "");

        ViewExtensionsKt.loadImage(binding.avatarImage, String.valueOf(imageSource));
        binding.avatarImage.setLayoutParams(applySize(binding.avatarImage.getLayoutParams(), model.getImgSize()));

        final View root = binding.getRoot();
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The root is disabled for 500 ms after each tap, so repeated taps open the image
                // once.
                root.setClickable(false);
                MessageActionListener listener = getListener();
                if (listener != null) {
                    listener.onImageClick(model.isSelf(), String.valueOf(imageSource));
                }
                root.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        root.setClickable(true);
                    }
                }, 500);
            }
        });
    }

    @Override
    public boolean hasBubbleBackground() {
        // No bubble drawable is set, so the image shows without the sent or received background.
        return false;
    }

    @NonNull
    protected final ViewGroup.LayoutParams applySize(
            @NonNull ViewGroup.LayoutParams params,
            @Nullable Size imgSize) {
        // With no known size, or with a zero width or height, the params keep whatever the layout
        // set.
        if (imgSize == null) {
            return params;
        }
        if (imgSize.getWidth() != 0 && imgSize.getHeight() != 0) {
            // With a 200px cap, a 400x100 landscape image gives 200x50 and a 300x600 portrait
            // image gives 100x200; a square falls to the else branch and gets 200x200. Integer
            // division truncates, and the params are changed in place and returned.
            if (imgSize.getWidth() > imgSize.getHeight()) {
                params.width = maxImageSize;
                params.height = (params.width * imgSize.getHeight()) / imgSize.getWidth();
            } else {
                params.width = (maxImageSize * imgSize.getWidth()) / imgSize.getHeight();
                params.height = maxImageSize;
            }
        }
        return params;
    }
}
