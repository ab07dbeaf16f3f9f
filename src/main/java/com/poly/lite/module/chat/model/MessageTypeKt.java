/*
 * Integer display types for MessageInfo rows; toMsgInfo and msgElemType2MessageInfoType assign
 * them, and the sentinel rows in MessageInfo use the empty and loading values.
 */
package com.poly.lite.module.chat.model;

public  final class MessageTypeKt {
    /**
     * msgElemType2MessageInfoType returns -1, which is not among these constants, for element
     * kinds it does not map.
     */
    public static final int MSG_TYPE_TEXT = 0;
    public static final int MSG_TYPE_IMAGE = 32;
    public static final int MSG_TYPE_VIDEO = 64;
    public static final int MSG_TYPE_AUDIO = 48;
    public static final int MSG_TYPE_FILE = 80;
    public static final int MSG_TYPE_LOCATION = 96;
    public static final int MSG_TYPE_TIPS = 256;
    /**
     * Used by MessageInfo.EMPTY_MESSAGE; 145 below is used by LOADING_MESSAGE.
     */
    public static final int MSG_TYPE_EMPTY = 146;
    public static final int MSG_TYPE_LOADING = 145;
    public static final int MSG_TYPE_CUSTOM_FACE = 112;
    public static final int MSG_TYPE_CUSTOM_RECALL = 144;
    public static final int MSG_TYPE_CUSTOM_VIDEO_CALL_STATUS = 131;
    public static final int MSG_TYPE_CUSTOM_GIFT = 129;
    public static final int MSG_TYPE_MERGE = 129;
    public static final int MSG_TYPE_CUSTOM_REMOTE_IMAGE = 132;
    public static final int MSG_TYPE_CUSTOM_ASK_GIFT = 133;
    public static final int MSG_TYPE_CUSTOM_REMOTE_AUDIO = 134;
    public static final int MSG_TYPE_CUSTOM_DYNAMIC_EMOJI = 136;
    public static final int MSG_TYPE_CUSTOM_TYPING = 137;
    public static final int MSG_TYPE_CUSTOM_ASK_RECHARGE = 168;
    public static final int MSG_TYPE_CUSTOM_NATIVE_AD = 161;
    public static final int MSG_TYPE_CUSTOM_ANCHOR_INFO = 162;
    public static final int MSG_TYPE_CUSTOM_VIRTUAL_VIDEO = 164;
    public static final int MSG_TYPE_CUSTOM_REMOTE_VIDEO = 165;
    public static final int MSG_TYPE_CUSTOM_OFFICIAL_MESSAGE = 163;
    public static final int MSG_TYPE_CUSTOM_TRANSLATE = 169;
    /**
     * Negative, so it matches no type that toMsgInfo produces from an IM message or payload.
     */
    public static final int MSG_TYPE_HEADER_VIEW = -99;
    /**
     * Fallback type for custom payloads with a missing or unknown business ID.
     */
    public static final int MSG_TYPE_CUSTOM = 128;
    public static final int MSG_TYPE_CUSTOM_BLOCK_MSG = 167;
}
