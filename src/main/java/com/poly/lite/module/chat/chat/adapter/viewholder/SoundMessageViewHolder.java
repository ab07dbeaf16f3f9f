package com.poly.lite.module.chat.chat.adapter.viewholder;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import app.anim.ResourceUtils;
import app.binding.BadgeBinding;
import app.chat.adapter2.ChatColors;
import app.common.AudioController;
import app.common.FilePaths;
import app.common.UiUtils;
import app.session.AppSession;

import com.poly.lite.R;
import com.poly.lite.module.chat.model.MessageInfo;
import com.tencent.imsdk.v2.V2TIMDownloadCallback;
import com.tencent.imsdk.v2.V2TIMElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSoundElem;

import java.io.File;
import java.util.List;

import listener.MessageActionListener;

/**
 * Binds a voice message. Self messages are mirrored to the right, and an unread badge is driven by
 * the message's local custom int.
 */
public class SoundMessageViewHolder extends BaseMessageViewHolder<BadgeBinding> {

    private final int readMark = 1;
    /**
     * Never assigned here, so it is always 0. A peer message whose local custom int is 0 counts as
     * unread.
     */
    private int unreadMark;

    public SoundMessageViewHolder(
            @NonNull List<? extends MessageInfo> listData,
            @Nullable MessageActionListener listener
    ) {
        super(listData, listener);
    }

    /**
     * The file lives at download dir + sound UUID. If it exists, the model gets the path at once.
     * Otherwise it is downloaded and the path is set only on success. Errors are ignored, so the
     * path stays empty and the next bind tries again. Nothing is downloaded when the element is
     * null.
     */
    private void ensureSoundDownloaded(
            MessageInfo msg,
            V2TIMSoundElem currentSoundView) {
        final String dataPath = FilePaths.getDownloadDir(AppSession.getAppContext()) + (currentSoundView != null ? currentSoundView.getUUID() : null);
        File f = new File(dataPath);
        if (!f.exists()) {
            if (currentSoundView != null) {
                currentSoundView.downloadSound(dataPath, new V2TIMDownloadCallback() {
                    @Override
                    public void onProgress(V2TIMElem.V2ProgressInfo v2ProgressInfo) {
                    }

                    @Override
                    public void onError(int i, String s) {

                    }

                    @Override
                    public void onSuccess() {
                        // A view already bound keeps the empty path it captured, so playback works
                        // only after the item is bound again.
                        msg.setDataPath(dataPath);
                    }
                });

            }
        } else {
            msg.setDataPath(dataPath);
        }
    }

    protected final int getReadMark() {
        return readMark;
    }

    protected final int getUnreadMark() {
        return unreadMark;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_message_audio;
    }
    @Override
    public void bind(@NonNull BadgeBinding binding,
                     int position,
                     @NonNull MessageInfo model)
    {
        int textColor;
        // Captured once. The click handler below uses this value, not a later one from the model.
        final String dataPath = model.getDataPath();
        // check data file
        if (dataPath == null || dataPath.length() == 0) {
            V2TIMMessage timMessage = model.getV2TIMMessage();
            ensureSoundDownloaded(model, timMessage != null ? timMessage.getSoundElem() : null);
        }
        ConstraintSet cs;
        if (model.isSelf()) {
            // Self message
            ViewGroup.LayoutParams textCountLayoutParams = binding.textCount.getLayoutParams();
            // Margins are adjusted only when the parent is a ConstraintLayout.
            ConstraintLayout.LayoutParams currentParams = (textCountLayoutParams instanceof ConstraintLayout.LayoutParams) ? (ConstraintLayout.LayoutParams) textCountLayoutParams : null;
            if (currentParams != null) {
                // The self bubble sits at the end, so the gap goes on the end side, next to the
                // icon.
                currentParams.setMarginStart(UiUtils.dpToPx( 0));
                currentParams.setMarginEnd(UiUtils.dpToPx( 10));
            }
            // Flipped so the play icon faces the other way in a right-aligned bubble.
            binding.imageIcon.setRotation(180f);
            cs = new ConstraintSet();
            // Cloned after the margins are set, so applyTo keeps them instead of restoring the old
            // ones. The opposite side is cleared because a recycled holder may still carry the
            // other layout. Self order from the right edge: icon, text, time.
            cs.clone(binding.rootLayout);
            cs.connect(R.id.imageIcon, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
            cs.clear(R.id.imageIcon, ConstraintSet.START);
            cs.connect(R.id.textCount, ConstraintSet.END, R.id.imageIcon, ConstraintSet.START);
            cs.clear(R.id.textCount, ConstraintSet.START);
            cs.connect(R.id.unreadCountText, ConstraintSet.END, R.id.textCount, ConstraintSet.START);
            cs.clear(R.id.unreadCountText, ConstraintSet.START);

            textColor = ChatColors.getSelfTextColor();
        } else {
            // Other message
            ViewGroup.LayoutParams textCountLayoutParams = binding.textCount.getLayoutParams();
            ConstraintLayout.LayoutParams currentParams = (textCountLayoutParams instanceof ConstraintLayout.LayoutParams) ? (ConstraintLayout.LayoutParams) textCountLayoutParams : null;
            if (currentParams != null) {
                currentParams.setMarginStart(UiUtils.dpToPx( 10));
                currentParams.setMarginEnd(UiUtils.dpToPx( 0));
            }
            // icon
            binding.imageIcon.setRotation(0f);
            cs = new ConstraintSet();
            cs.clone(binding.rootLayout);
            // Peer order from the left edge: icon, text, time.
            cs.connect(R.id.imageIcon, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            cs.clear(R.id.imageIcon, ConstraintSet.END);
            cs.connect(R.id.textCount, ConstraintSet.START, R.id.imageIcon, ConstraintSet.END);
            cs.clear(R.id.textCount, ConstraintSet.END);
            cs.connect(R.id.unreadCountText, ConstraintSet.START, R.id.textCount, ConstraintSet.END);
            cs.clear(R.id.unreadCountText, ConstraintSet.END);
            // duration color
            textColor = ChatColors.getOtherTextColor();
        }
        cs.applyTo(binding.rootLayout);
        // apply duration, colors and status
        binding.textCount.setText(ResourceUtils.getFormattedString(R.string.str_range_time, model.getDuration()));
        binding.textCount.setTextColor(textColor);
        // The badge shows only for peer messages still marked unread.
        binding.tvUnread.setVisibility(
                (!model.isSelf() &&
                        model.getV2TIMMessage() != null &&
                        model.getV2TIMMessage().getLocalCustomInt() == unreadMark)
                        ? View.VISIBLE : View.GONE
        );
        // icon
        Drawable d = ContextCompat.getDrawable(binding.getRoot().getContext(), R.drawable.ic_chat_play_icon);
        if (d != null) {
            DrawableCompat.setTint(d, textColor);
            binding.imageIcon.setImageDrawable(d);
        }
        // click play
        View root = binding.getRoot();
        // AudioController is one shared player. A tap while anything is playing stops it rather
        // than starting this message.
        root.setOnClickListener(view -> {
            // Taps are ignored for 500 ms to absorb double taps.
            root.setClickable(false);
            AudioController mgr = AudioController.instance;
            if (mgr.isPlaying()) {
                mgr.stopPlayback();
            } else {
                // With no local file yet, a toast is shown instead of playing.
                if (dataPath == null || dataPath.length() == 0) {
                    UiUtils.showToast(binding.getRoot().getContext(), R.string.chat_msg_downloading_not_ready);
                } else {
                    // icon
                    Drawable pd = ContextCompat.getDrawable(binding.getRoot().getContext(), R.drawable.play_voice_message);
                    if (pd != null) {
                        DrawableCompat.setTint(pd, textColor);
                        binding.imageIcon.setImageDrawable(pd);
                    }
                    // Animates only if the drawable set is an AnimationDrawable. It stays null if
                    // the resource failed to load.
                    final AnimationDrawable drawable = (binding.imageIcon.getDrawable() instanceof AnimationDrawable)
                            ? (AnimationDrawable) binding.imageIcon.getDrawable() : null;
                    if (drawable != null) {
                        drawable.start();
                    }
                    // apply unread status
                    V2TIMMessage v2TIMMessage = model.getV2TIMMessage();
                    if (v2TIMMessage != null) {
                        // Marked read before playback starts, so the badge is hidden even if
                        // playback is rejected.
                        v2TIMMessage.setLocalCustomInt(getReadMark());
                    }
                    binding.tvUnread.setVisibility(View.GONE);
                    mgr.startPlayback(dataPath, new AudioController.Callback() {
                        @Override
                        public void onFinished(boolean rejected) {
                            // Posted so the icon is restored on the UI thread. This happens
                            // whether or not playback was rejected.
                            binding.imageIcon.post(() -> {
                                if (drawable != null) {
                                    drawable.stop();
                                }
                                Drawable d2 = ContextCompat.getDrawable(binding.getRoot().getContext(), R.drawable.ic_chat_play_icon);
                                if (d2 != null) {
                                    DrawableCompat.setTint(d2, textColor);
                                    binding.imageIcon.setImageDrawable(d2);
                                }
                            });
                        }
                    });
                }
            }
            long delayMillis = 500L;
            (root).postDelayed(() -> root.setClickable(true), delayMillis);
        });
    }
}
