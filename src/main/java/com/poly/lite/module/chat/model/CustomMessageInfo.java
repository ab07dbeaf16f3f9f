/*
 * Wraps an arbitrary app-side object in a MessageInfo that has no IM message behind it. The row is
 * marked as sent successfully by the local user at the current time, and it gets a freshly
 * generated uuid.
 */
package com.poly.lite.module.chat.model;

import com.tencent.imsdk.v2.V2TIMMessage;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

//message with custom object
public final class CustomMessageInfo extends MessageInfo {
    private final Object customObject;

    public CustomMessageInfo(int msgType, String msgID, Object customObject) {
        // checkMsgID runs the null check before super, because the super call must come first;
        // mask 16256 makes the superclass null every optional field and generate the uuid.
        super(checkMsgID(msgID),
                msgType,
                V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC,
                System.currentTimeMillis(),
                "",
                "",
                true,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                16256,
                null);
        this.customObject = customObject;
    }

    private static String checkMsgID(String msgID) {
        Intrinsics.checkNotNullParameter(msgID, "msgID");
        return msgID;
    }

    public final Object getCustomObject() {
        return this.customObject;
    }

    public CustomMessageInfo(int msgType, String msgID, Object customObject, int mask, DefaultConstructorMarker marker) {
        this(msgType, msgID, (mask & 4) != 0 ? null : customObject);
    }
}
