/*
 * Business ID strings carried in a custom message's JSON payload; MessageInfoKt matches them to
 * choose a content class, a display type and a preview line.
 */
package com.poly.lite.module.chat.model;

public final class CustomMessageKt {
    /**
     * typing, virtual_video and block_word get no preview text in getContentSummary, and
     * block_word has no case in toMsgInfo, so it becomes a generic custom row.
     */
    public static final String BUSINESS_ID_TYPING = "typing";
    public static final String BUSINESS_ID_GIFT = "gift";
    public static final String BUSINESS_ID_VIDEO_CALL_STATUS = "video_call_status";
    public static final String BUSINESS_ID_REMOTE_IMAGE = "remote_image";
    public static final String BUSINESS_ID_REQUEST_GIFT = "request_gift";
    public static final String BUSINESS_ID_REMOTE_VOICE = "remote_voice";
    public static final String BUSINESS_ID_DYNAMIC_EMOJI = "dynamic_emoji";
    public static final String BUSINESS_ID_ASK_RECHARGE = "ask_recharge";
    public static final String BUSINESS_ID_VIRTUAL_VIDEO = "virtual_video";
    public static final String BUSINESS_ID_REMOTE_VIDEO = "remote_video";
    public static final String BUSINESS_OFFICIAL_MESSAGE = "official_message";
    public static final String BUSINESS_ID_BLOCK_WORD = "block_word";
    public static final String BUSINESS_ID_TRANSLATE = "translate";
}
