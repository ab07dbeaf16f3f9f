/*
 * Holds one chat row for display. Identity, type, send status, sender and the source IM message
 * come from the constructor, while text, image size, file path, duration and translation state are
 * filled in afterwards through setters, mostly by toMsgInfo in MessageInfoKt. The sixteen-argument
 * constructor takes a bit mask that swaps trailing optional arguments for null or, for the uuid, a
 * newly generated id. Two shared sentinel rows, one for the empty state and one for loading, are
 * exposed through Companion.
 */
package com.poly.lite.module.chat.model;

import android.util.Size;

import com.tencent.imsdk.v2.V2TIMMessage;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.UUID;

import kotlin.text.StringsKt;

public class MessageInfo {
    public static final Companion Companion = new Companion(null);
    /**
     * Type 146 equals MSG_TYPE_EMPTY and 145 below equals MSG_TYPE_LOADING; mask 16256 sets the
     * seven bits 128 through 8192, so every optional field is null and a uuid is generated.
     */
    private static final MessageInfo EMPTY_MESSAGE =
            new MessageInfo("", 146, V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC, 0L, "", "", false, null, null, null, null, null, null, null, 16256, null);
    private static final MessageInfo LOADING_MESSAGE =
            new MessageInfo("", 145, V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC, 0L, "", "", false, null, null, null, null, null, null, null, 16256, null);
    /**
     * msgID and msgType stay mutable: toMsgInfo overwrites msgType after decoding a custom
     * payload, and it retypes a recalled message.
     */
    private String msgID;
    private int msgType;
    private int status;
    private final long timestamp;
    private final String faceUrl;
    private final String userID;
    private final boolean isSelf;
    private final V2TIMMessage v2TIMMessage;
    private CustomMsgContent customMessage;
    private String textContent;
    private Size imgSize;
    private String dataPath;
    private Integer duration;
    /**
     * Local id independent of msgID, generated when the mask sets bit 8192.
     */
    private final String uuid;
    /**
     * Preview line for list display; it starts as an empty string and is never null, since its
     * setter rejects null.
     */
    private String notificationContent;
    /**
     * Translation state; both start unset (false and null) because the constructor does not touch
     * them.
     */
    private boolean translateing;
    private String translateRes;
    private boolean isMultiSelect;


    /**
     * Only msgID, faceUrl, userID and uuid are checked for null; every other reference may be
     * null, and notificationContent is set to empty here rather than taken as an argument.
     */
    public MessageInfo(String msgID, int msgType, int status, long timestamp, String faceUrl, String userID, boolean isSelf, V2TIMMessage v2TIMMessage, CustomMsgContent customMessage, String textContent, Size imgSize, String dataPath, Integer duration, String uuid) {
        Intrinsics.checkNotNullParameter(msgID, "msgID");
        Intrinsics.checkNotNullParameter(faceUrl, "faceUrl");
        Intrinsics.checkNotNullParameter(userID, "userID");
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        this.msgID= msgID;
        this.msgType = msgType;
        this.status = status;
        this.timestamp = timestamp;
        this.faceUrl = faceUrl;
        this.userID =  userID;
        this.isSelf = isSelf;
        this.v2TIMMessage = v2TIMMessage;
        this.customMessage = customMessage;
        this.textContent = textContent;
        this.imgSize = imgSize;
        this.dataPath = dataPath;
        this.duration = duration;
        this.uuid = uuid;
        this.notificationContent = "";
    }

    public final CustomMsgContent getCustomMessage() {
        return this.customMessage;
    }

    public final String getDataPath() {
        return this.dataPath;
    }

    public final Integer getDuration() {
        return this.duration;
    }

    public final String getFaceUrl() {
        return this.faceUrl;
    }

    public final Size getImgSize() {
        return this.imgSize;
    }

    public final String getMsgID() {
        return this.msgID;
    }

    public final int getMsgType() {
        return this.msgType;
    }

    /**
     * Reads the nickname from the wrapped IM message and turns both a missing message and a null
     * nickname into an empty string, so callers never get null.
     */
    public final String getNickName() {
        String nickName;
        V2TIMMessage message = this.v2TIMMessage;
        if (message!=null) {
            nickName = message.getNickName();
        } else {
            nickName = null;
        }

        if(null==nickName){
            return "";
        }
        return nickName ;
    }

    public final String getNotificationContent() {
        return this.notificationContent;
    }

    public final int getStatus() {
        return this.status;
    }

    public final String getTextContent() {
        return this.textContent;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final String getTranslateRes() {
        return this.translateRes;
    }

    public final boolean getTranslateing() {
        return this.translateing;
    }

    public final String getUserID() {
        return this.userID;
    }

    public final String getUuid() {
        return this.uuid;
    }

    public final V2TIMMessage getV2TIMMessage() {
        return this.v2TIMMessage;
    }

    public final boolean isMultiSelect() {
        return this.isMultiSelect;
    }

    public final boolean isSelf() {
        return this.isSelf;
    }

    public final void setCustomMessage( CustomMsgContent customMessage) {
        this.customMessage = customMessage;
    }

    public final void setDataPath(String dataPath) {
        this.dataPath = dataPath;
    }

    public final void setDuration( Integer duration) {
        this.duration = duration;
    }

    public final void setImgSize( Size imgSize) {
        this.imgSize = imgSize;
    }

    /**
     * Null is rejected here as in the constructor, keeping msgID non-null for the object's life.
     */
    public final void setMsgID( String msgID) {
        Intrinsics.checkNotNullParameter(msgID, "<set-?>");
        this.msgID = msgID;
    }

    public final void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public final void setMultiSelect(boolean multiSelect) {
        this.isMultiSelect = multiSelect;
    }

    public final void setNotificationContent( String notificationContent) {
        Intrinsics.checkNotNullParameter(notificationContent, "<set-?>");
        this.notificationContent = notificationContent;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setTextContent( String textContent) {
        this.textContent = textContent;
    }

    public final void setTranslateRes( String translateRes) {
        this.translateRes = translateRes;
    }

    public final void setTranslateing(boolean translateing) {
        this.translateing = translateing;
    }


    /**
     * Each mask bit replaces one trailing argument: 128 v2TIMMessage, 256 customMessage, 512
     * textContent, 1024 imgSize, 2048 dataPath and 4096 duration with null, and 8192 uuid with
     * generateUuid(). For example, toMsgInfo passes 16128, which is 16256 minus 128, so it keeps
     * the IM message and nulls the rest.
     */
    public MessageInfo(String msgID, int msgType, int status, long timestamp, String faceUrl, String userID, boolean isSelf, V2TIMMessage v2TIMMessage, CustomMsgContent customMessage, String textContent, Size imgSize, String dataPath, Integer duration, String uuid, int mask, DefaultConstructorMarker marker) {
        this(msgID, msgType, status, timestamp, faceUrl, userID, isSelf,
                ( mask & 128 ) != 0 ? null : v2TIMMessage,
                ( mask & 256 ) != 0 ? null : customMessage,
                ( mask & 512 ) != 0 ? null : textContent,
                ( mask & 1024 ) != 0 ? null : imgSize,
                ( mask & 2048 ) != 0 ? null : dataPath,
                ( mask & 4096 ) != 0 ? null : duration,
                ( mask & 8192 ) != 0 ? generateUuid() : uuid);
    }

    // random UUID without dashes, followed by the current time in milliseconds
    private static String generateUuid() {
        // Removing the four dashes from the 36-character form leaves 32 hex characters before the
        // millisecond suffix.
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(uuid, "randomUUID().toString()");
        uuid = StringsKt.replace(uuid, "-", "", false);
        return uuid + System.currentTimeMillis();
    }


    /**
     * Static holder for the two sentinels; each getter returns the same shared instance every
     * time, so calling a setter on one changes it for every caller.
     */
    public  static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final MessageInfo getEMPTY_MESSAGE() {
            return MessageInfo.EMPTY_MESSAGE;
        }

        public final MessageInfo getLOADING_MESSAGE() {
            return MessageInfo.LOADING_MESSAGE;
        }
    }
}
