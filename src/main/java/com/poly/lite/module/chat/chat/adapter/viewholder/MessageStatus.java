/*
 * Maps each numeric call status code to two string resources, one for the current user's messages
 * and one for others. CallStatusViewHolder compares incoming status numbers against getStatus and
 * picks a string through getMineMsgId or getOtherMsgId.
 */
package com.poly.lite.module.chat.chat.adapter.viewholder;

import com.poly.lite.R;

enum MessageStatus {
    CallWithCancel(1, R.string.str_call_cancel, R.string.str_call_cancel),
    CallWithError(2, R.string.str_call_error, R.string.str_call_error),
    CallWithNoAnswer(3, R.string.str_call_no_answer, R.string.str_call_no_answer),
    /**
     * Only this entry has different mine and other strings; every other entry repeats a single
     * resource.
     */
    CallWithOffline(4, R.string.str_call_offline, R.string.str_call_offline_self),
    CallWithBusy(5, R.string.str_call_busy, R.string.str_call_busy),
    CallWithRejected(6, R.string.str_call_rejected, R.string.str_call_rejected),
    CallWithOtherAccept(7, R.string.voip_chat_call_success, R.string.voip_chat_call_success);

    private final int status;
    private final int mineMsgId;
    private final int otherMsgId;

    MessageStatus(int status, int mineMsgId, int otherMsgId) {
        this.status = status;
        this.mineMsgId = mineMsgId;
        this.otherMsgId = otherMsgId;
    }

    public final int getMineMsgId() {
        return mineMsgId;
    }

    public final int getOtherMsgId() {
        return otherMsgId;
    }

    public final int getStatus() {
        return status;
    }
}
