/*
 * Renders a chat row that reports how a video call ended. bind takes the VideoCallStatusMsg from
 * the message and picks a text color by sender. It matches the numeric call status against the
 * MessageStatus codes to choose a string, then tints a call icon with the same color. The icon
 * goes on the right for the current user's messages and on the left for others. Tapping the row
 * sends the message's user ID to the listener, with a short lockout against repeated taps.
 */
package com.poly.lite.module.chat.chat.adapter.viewholder;

import android.graphics.drawable.Drawable;
import android.view.View;

import app.anim.ResourceUtils;
import app.binding.TitleTextBinding;
import app.chat.adapter2.ChatColors;

import com.poly.lite.R;
import com.poly.lite.module.chat.model.CustomMsgContent;
import com.poly.lite.module.chat.model.MessageInfo;
import com.poly.lite.module.chat.model.VideoCallStatusMsg;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import java.util.List;

import listener.MessageActionListener;

/**
 * View holder for TitleTextBinding; the message list and nullable listener go to
 * BaseMessageViewHolder, and the click handler later fetches the listener through getListener.
 */
public final class CallStatusViewHolder extends BaseMessageViewHolder<TitleTextBinding> {

    public CallStatusViewHolder(@NonNull List<? extends MessageInfo> listData, @Nullable MessageActionListener listener) {
        super(listData, listener);
    }

    @Override
    public int getLayoutResId() {
        // Layout for this row type; its views are reached through TitleTextBinding, where
        // titleText holds both the status text and the icon.
        return R.layout.item_message_video_call_status;
    }

    @Override
    public void bind(@NonNull TitleTextBinding binding,
                     final int position,
                     @NonNull MessageInfo model)
    {
        CustomMsgContent customMsg = model.getCustomMessage();
        // Messages whose custom content is absent or of another type fail the instanceof test,
        // become null and make bind return before touching any view.
        VideoCallStatusMsg callMsg = (customMsg instanceof VideoCallStatusMsg) ? (VideoCallStatusMsg) customMsg : null;
        if (callMsg == null) {
            return;
        }
        final int textColor;
        // A single color, chosen by whether the current user sent the message, is used for both
        // the text and the icon tint, so the two always match.
        if (model.isSelf()) {
            // Self message
            textColor = ChatColors.getSelfTextColor();
        } else {
            // Other message
            textColor = ChatColors.getOtherTextColor();
        }

        Drawable icon = null;
        // Each branch compares the raw status number against one MessageStatus code in turn, from
        // 1 to 6; a status of 7, or any value outside 1 to 6, falls through to the final else.
        if (callMsg.getCallStatus() == MessageStatus.CallWithCancel.getStatus()) {
            // CallWithCancel = 1
            MessageStatus callWithStatus = MessageStatus.CallWithCancel;
            // Own messages use the enum's mine string and others use its other string; for
            // example, a status of 4 from the current user resolves to R.string.str_call_offline,
            // and from someone else to R.string.str_call_offline_self.
            binding.titleText.setText(ResourceUtils.getString(model.isSelf() ? callWithStatus.getMineMsgId() : callWithStatus.getOtherMsgId()));
            binding.titleText.setTextColor(textColor);
            // The drawable is looked up from the row's own context on every bind.
            icon = ContextCompat.getDrawable(binding.getRoot().getContext(), R.drawable.ic_video_call_history);
            // If the drawable cannot be loaded, the text is still shown, just without an icon.
            if (icon != null) {
                DrawableCompat.setTint(icon, textColor);
                // set icon
                if (model.isSelf()) {
                    // setCompoundDrawablesWithIntrinsicBounds takes left, top, right, bottom, so
                    // own messages get the icon on the right and others get it on the left.
                    binding.titleText.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
                } else {
                    binding.titleText.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
                }
            }
        } else if (callMsg.getCallStatus() == MessageStatus.CallWithError.getStatus()) {
            // CallWithError = 2
            MessageStatus callWithStatus = MessageStatus.CallWithError;
            binding.titleText.setText(ResourceUtils.getString(model.isSelf() ? callWithStatus.getMineMsgId() : callWithStatus.getOtherMsgId()));
            binding.titleText.setTextColor(textColor);
            icon = ContextCompat.getDrawable(binding.getRoot().getContext(), R.drawable.ic_video_call_history);
            if (icon != null) {
                DrawableCompat.setTint(icon, textColor);
                // set icon
                if (model.isSelf()) {
                    binding.titleText.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
                } else {
                    binding.titleText.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
                }
            }
        } else if (callMsg.getCallStatus() == MessageStatus.CallWithNoAnswer.getStatus()) {
            // CallWithNoAnswer = 3
            MessageStatus callWithStatus = MessageStatus.CallWithNoAnswer;
            binding.titleText.setText(ResourceUtils.getString(model.isSelf() ? callWithStatus.getMineMsgId() : callWithStatus.getOtherMsgId()));
            binding.titleText.setTextColor(textColor);
            icon = ContextCompat.getDrawable(binding.getRoot().getContext(), R.drawable.ic_video_call_history);
            if (icon != null) {
                DrawableCompat.setTint(icon, textColor);
                // set icon
                if (model.isSelf()) {
                    binding.titleText.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
                } else {
                    binding.titleText.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
                }
            }
        } else if (callMsg.getCallStatus() == MessageStatus.CallWithOffline.getStatus()) {
            // CallWithOffline = 4
            MessageStatus callWithStatus = MessageStatus.CallWithOffline;
            binding.titleText.setText(ResourceUtils.getString(model.isSelf() ? callWithStatus.getMineMsgId() : callWithStatus.getOtherMsgId()));
            binding.titleText.setTextColor(textColor);
            icon = ContextCompat.getDrawable(binding.getRoot().getContext(), R.drawable.ic_video_call_history);
            if (icon != null) {
                DrawableCompat.setTint(icon, textColor);
                // set icon
                if (model.isSelf()) {
                    binding.titleText.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
                } else {
                    binding.titleText.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
                }
            }
        } else if (callMsg.getCallStatus() == MessageStatus.CallWithBusy.getStatus()) {
            // CallWithBusy = 5
            MessageStatus callWithStatus = MessageStatus.CallWithBusy;
            binding.titleText.setText(ResourceUtils.getString(model.isSelf() ? callWithStatus.getMineMsgId() : callWithStatus.getOtherMsgId()));
            binding.titleText.setTextColor(textColor);
            icon = ContextCompat.getDrawable(binding.getRoot().getContext(), R.drawable.ic_video_call_history);
            if (icon != null) {
                DrawableCompat.setTint(icon, textColor);
                // set icon
                if (model.isSelf()) {
                    binding.titleText.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
                } else {
                    binding.titleText.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
                }
            }
        } else if (callMsg.getCallStatus() == MessageStatus.CallWithRejected.getStatus()) {
            // CallWithRejected = 6
            MessageStatus callWithStatus = MessageStatus.CallWithRejected;
            binding.titleText.setText(ResourceUtils.getString(model.isSelf() ? callWithStatus.getMineMsgId() : callWithStatus.getOtherMsgId()));
            binding.titleText.setTextColor(textColor);
            icon = ContextCompat.getDrawable(binding.getRoot().getContext(), R.drawable.ic_video_call_history);
            if (icon != null) {
                DrawableCompat.setTint(icon, textColor);
                // set icon
                if (model.isSelf()) {
                    binding.titleText.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
                } else {
                    binding.titleText.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
                }
            }
        } else {
            // CallWithOtherAccept = 7
            // default
            binding.titleText.setText(ResourceUtils.getFormattedString(R.string.voip_chat_call_success, callMsg.getDuration()));
            // In this fallback branch the text is the voip_chat_call_success string filled with
            // callMsg.getDuration() instead of an enum lookup, so unknown status values also
            // display as a completed call.
            binding.titleText.setTextColor(textColor);
            icon = ContextCompat.getDrawable(binding.getRoot().getContext(), R.drawable.ic_video_call_history);
            if (icon != null) {
                DrawableCompat.setTint(icon, textColor);
                // set icon
                if (model.isSelf()) {
                    binding.titleText.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
                } else {
                    binding.titleText.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
                }
            }
        }

        View root = binding.getRoot();
        // Clickability is turned off as soon as the row is tapped and restored 500 ms later
        // through the view's message queue, so taps in that window are dropped instead of
        // delivering the user ID several times.
        root.setOnClickListener(view -> {
            root.setClickable(false);
            MessageActionListener l = getListener();
            // The listener is nullable, so a row built without one still accepts taps but reports
            // nothing.
            if (l != null) l.onUserClick(model.getUserID());
            root.postDelayed(() -> root.setClickable(true), 500L);
        });
    }
}
