/*
 * Converts Tencent IM messages into MessageInfo rows for the chat list and builds their one-line
 * preview text. toMsgInfo first maps the element type to a display type. It then sets the preview
 * through getContentSummary or a recall notice, and finally fills the type-specific fields: text,
 * decoded custom payload, image path and size, or sound duration and path. Custom payloads are
 * JSON whose businessID, one of the constants in CustomMessageKt, decides both the content class
 * and the final type. Sound files not on disk are downloaded asynchronously, and the result object
 * is updated when the download finishes.
 */
package com.poly.lite.module.chat.model;

import com.poly.lite.R;
import static com.poly.lite.module.chat.model.CustomMessageKt.*;
import static com.poly.lite.module.chat.model.MessageTypeKt.*;

import android.content.Context;
import android.util.Log;
import android.util.Size;

import com.blankj.utilcode.util.ImageUtils;
import com.tencent.imsdk.v2.V2TIMDownloadCallback;
import com.tencent.imsdk.v2.V2TIMElem;
import com.tencent.imsdk.v2.V2TIMImageElem;
import com.tencent.imsdk.v2.V2TIMMessage;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.List;

import kotlin.text.Charsets;

import com.google.gson.Gson;

import app.common.FilePaths;

public final class MessageInfoKt {
    /**
     * toMsgInfo copies the IM message's own status instead of these values.
     */
    public static final int MSG_STATUS_NORMAL = 0;
    public static final int MSG_STATUS_SENDING = 1;
    public static final int MSG_STATUS_SEND_SUCCESS = 2;
    public static final int MSG_STATUS_SEND_FAIL = 3;
    public static final int MSG_STATUS_DOWNLOADING = 4;
    public static final int MSG_STATUS_UN_DOWNLOAD = 5;
    public static final int MSG_STATUS_DOWNLOADED = 6;

    /**
     * Returns a short preview for a message: the raw text for text messages, the text carried in
     * official and translate payloads, and a localized label for media and other known custom
     * kinds. Returns null for element types not listed, such as group tips and merged messages,
     * for custom payloads with no or unknown businessID, and when parsing fails.
     */
    public static final String getContentSummary(V2TIMMessage message, Context context) {
        Intrinsics.checkNotNullParameter(message, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        String contentSummary = null;
        switch (message.getElemType()) {
            // Text messages preview as their own text, which may be empty.
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                contentSummary = message.getTextElem().getText();
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                contentSummary = context.getString(R.string.msg_type_picture);
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_SOUND:
                contentSummary = context.getString(R.string.msg_type_voice);
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO:
                contentSummary = context.getString(R.string.msg_type_video);
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                // Any exception while reading or parsing the payload is swallowed and leaves
                // contentSummary null; for example, malformed JSON yields no preview instead of a
                // crash.
                try {
                    byte[] data = message.getCustomElem().getData();
                    Intrinsics.checkNotNullExpressionValue(data, "customElem.data");
                    // Parsed directly with Gson into MessageCustom; a null result, for example
                    // from an empty payload, leaves businessID null and the preview null.
                    MessageCustom custom = new Gson().fromJson(new String(data, Charsets.UTF_8), MessageCustom.class);
                    String businessID = custom == null ? null : custom.getBusinessID();
                    if (businessID != null) {
                        switch (businessID) {
                            case BUSINESS_ID_VIDEO_CALL_STATUS:
                                contentSummary = context.getString(R.string.msg_type_video_call);
                                break;
                            // A gift and a gift request share the same label.
                            case BUSINESS_ID_GIFT:
                                contentSummary = context.getString(R.string.msg_type_gift);
                                break;
                            case BUSINESS_ID_REQUEST_GIFT:
                                contentSummary = context.getString(R.string.msg_type_gift);
                                break;
                            case BUSINESS_ID_REMOTE_VOICE:
                                contentSummary = context.getString(R.string.msg_type_voice);
                                break;
                            case BUSINESS_ID_DYNAMIC_EMOJI:
                                contentSummary = context.getString(R.string.dynamic_emoji_summary);
                                break;
                            case BUSINESS_ID_ASK_RECHARGE:
                                contentSummary = context.getString(R.string.chat_ask_recharge_summary);
                                break;
                            case BUSINESS_ID_REMOTE_VIDEO:
                                contentSummary = context.getString(R.string.msg_type_video);
                                break;
                            case BUSINESS_OFFICIAL_MESSAGE:
                                // Official and translate messages show their own text rather than
                                // a fixed label; if getContent yields null, the call on it throws
                                // and is caught below, leaving the preview null.
                                contentSummary = custom.getContent(OfficialMsg.class).getText();
                                break;
                            case BUSINESS_ID_REMOTE_IMAGE:
                                contentSummary = context.getString(R.string.msg_type_picture);
                                break;
                            case BUSINESS_ID_TRANSLATE:
                                contentSummary = custom.getContent(TranslateTextMsg.class).getOriginalContent();
                                break;
                            // Other IDs, including typing, virtual_video and block_word, leave the
                            // preview null.
                            default:
                        }
                    }
                } catch (Exception e) {
                }
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_FILE:
                contentSummary = context.getString(R.string.msg_type_file);
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_LOCATION:
                contentSummary = context.getString(R.string.msg_type_location);
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_FACE:
                contentSummary = context.getString(R.string.msg_type_face);
                break;
        }
        return contentSummary;
    }

    /**
     * Maps the IM element type to a display type from MessageTypeKt. Anything else, including
     * custom elements, gets -1, which toMsgInfo overwrites only when a custom payload is present.
     */
    public static final int msgElemType2MessageInfoType(V2TIMMessage message) {
        int type;
        Intrinsics.checkNotNullParameter(message, "<this>");
        switch (message.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                type = MSG_TYPE_TEXT;
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                type = MSG_TYPE_IMAGE;
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_SOUND:
                type = MSG_TYPE_AUDIO;
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO:
                type = MSG_TYPE_VIDEO;
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_FILE:
                type = MSG_TYPE_FILE;
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_LOCATION:
                type = MSG_TYPE_LOCATION;
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_FACE:
                type = MSG_TYPE_CUSTOM_FACE;
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_GROUP_TIPS:
                type = MSG_TYPE_TIPS;
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_MERGER:
                type = MSG_TYPE_MERGE;
                break;
            default:
                type = -1;
        }
        return type;
    }

    /**
     * Builds a MessageInfo from an IM message. The row keeps a reference to the message and gets a
     * generated uuid, and its type is fixed only by the last setMsgType, because decoding a custom
     * payload can change it. A locally recalled message returns early as MSG_TYPE_CUSTOM_RECALL
     * with only the recall notice and no content fields.
     */
    public static final MessageInfo toMsgInfo(V2TIMMessage message, Context context) {
        String content;
        Intrinsics.checkNotNullParameter(message, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        int messageInfoType = msgElemType2MessageInfoType(message);
        String msgID = message.getMsgID();
        Intrinsics.checkNotNullExpressionValue(msgID, "msgID");
        int status = message.getStatus();
        long timestamp = message.getTimestamp();
        String faceUrl = message.getFaceUrl();
        Intrinsics.checkNotNullExpressionValue(faceUrl, "faceUrl");
        String userID = message.getUserID();
        Intrinsics.checkNotNullExpressionValue(userID, "userID");
        boolean self = message.isSelf();

        // Mask 16128 keeps the passed IM message but nulls every content field and generates the
        // uuid; the switch below fills in the fields that apply.
        MessageInfo result = new MessageInfo(msgID, messageInfoType, status, timestamp, faceUrl, userID, self, message, null, null, null, null, null, null, 16128, null);
        // A recalled message gets a notice that depends on who sent it: the own-message wording
        // when isSelf is true, and the other-user wording otherwise.
        if (message.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED) {
            content = context.getString(message.isSelf() ? R.string.you_recalled_a_message : R.string.user_recalled_a_message);
            Intrinsics.checkNotNullExpressionValue(content, "context.getString(if (is….user_recalled_a_message)");
        } else {
            content = getContentSummary(message, context);
            // Notification content must not be null because its setter rejects null, so a missing
            // preview becomes an empty string.
            if (content == null) {
                content = "";
            }
        }
        result.setNotificationContent(content);
        // Returning here skips the content switch, so a recalled message keeps null text, path and
        // size.
        if (message.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED) {
            result.setMsgType(MSG_TYPE_CUSTOM_RECALL);
            return result;
        }

        switch (message.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                // Only text messages get textContent from the element; media types use dataPath
                // instead.
                result.setTextContent(message.getTextElem().getText());
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                // If the custom element or its data is null, nothing is set and the row keeps type
                // -1 from msgElemType2MessageInfoType.
                if (message.getCustomElem() != null && message.getCustomElem().getData() != null) {
                    byte[] data = message.getCustomElem().getData();
                    Intrinsics.checkNotNullExpressionValue(data, "customElem.data");
                    Log.d("IMKIT","customElemData => " + new String(data, Charsets.UTF_8));

                    try {
                        MessageCustom.Companion companion = MessageCustom.Companion;
                        byte[] data2 = message.getCustomElem().getData();
                        Intrinsics.checkNotNullExpressionValue(data2, "customElem.data");
                        // decodeMsg parses the JSON, and the businessID in it picks both the
                        // content class and the display type.
                        MessageCustom msg = companion.decodeMsg(new String(data2, Charsets.UTF_8));
                        CustomMsgContent customMsgContent = null;
                        String businessID = msg.getBusinessID();
                        if (businessID != null) {
                            switch (businessID) {
                                case BUSINESS_ID_VIDEO_CALL_STATUS:
                                    customMsgContent = msg.getContent(VideoCallStatusMsg.class);
                                    messageInfoType = MSG_TYPE_CUSTOM_VIDEO_CALL_STATUS;
                                    break;
                                case BUSINESS_ID_GIFT:
                                    customMsgContent = msg.getContent(GiftMsg.class);
                                    messageInfoType = MSG_TYPE_CUSTOM_GIFT;
                                    break;
                                case BUSINESS_ID_REMOTE_IMAGE:
                                    customMsgContent = msg.getContent(RemoteImageMsg.class);
                                    messageInfoType = MSG_TYPE_CUSTOM_REMOTE_IMAGE;
                                    break;
                                // Typing carries no content object, so customMessage is set to
                                // null for it.
                                case BUSINESS_ID_TYPING:
                                    messageInfoType = MSG_TYPE_CUSTOM_TYPING;
                                    break;
                                case BUSINESS_ID_REQUEST_GIFT:
                                    customMsgContent = msg.getContent(AskGiftMsg.class);
                                    messageInfoType = MSG_TYPE_CUSTOM_ASK_GIFT;
                                    break;
                                case BUSINESS_ID_REMOTE_VOICE:
                                    customMsgContent = msg.getContent(RemoteVoiceMsg.class);
                                    messageInfoType = MSG_TYPE_CUSTOM_REMOTE_AUDIO;
                                    break;
                                case BUSINESS_ID_DYNAMIC_EMOJI:
                                    customMsgContent = msg.getContent(DynamicEmojiMsg.class);
                                    messageInfoType = MSG_TYPE_CUSTOM_DYNAMIC_EMOJI;
                                    break;
                                case BUSINESS_ID_ASK_RECHARGE:
                                    customMsgContent = msg.getContent(AskRechargeMsg.class);
                                    messageInfoType = MSG_TYPE_CUSTOM_ASK_RECHARGE;
                                    break;
                                case BUSINESS_ID_VIRTUAL_VIDEO:
                                    customMsgContent = msg.getContent(VideoVirtualMsg.class);
                                    messageInfoType = MSG_TYPE_CUSTOM_VIRTUAL_VIDEO;
                                    break;
                                case BUSINESS_ID_REMOTE_VIDEO:
                                    customMsgContent = msg.getContent(RemoteVideoMsg.class);
                                    messageInfoType = MSG_TYPE_CUSTOM_REMOTE_VIDEO;
                                    break;
                                case BUSINESS_OFFICIAL_MESSAGE:
                                    customMsgContent = msg.getContent(OfficialMsg.class);
                                    messageInfoType = MSG_TYPE_CUSTOM_OFFICIAL_MESSAGE;
                                    break;
                                case BUSINESS_ID_TRANSLATE:
                                    customMsgContent = msg.getContent(TranslateTextMsg.class);
                                    messageInfoType = MSG_TYPE_CUSTOM_TRANSLATE;
                                    break;
                                // Unknown IDs, such as block_word, and a missing ID both become
                                // generic custom rows with a fixed label as text and no content
                                // object.
                                default:
                                    result.setTextContent(context.getString(R.string.msg_type_custom));
                                    messageInfoType = MSG_TYPE_CUSTOM;
                                    break;
                            }
                        } else {
                            result.setTextContent(context.getString(R.string.msg_type_custom));
                            messageInfoType = MSG_TYPE_CUSTOM;
                        }
                        result.setCustomMessage(customMsgContent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        result.setTextContent(context.getString(R.string.msg_type_custom));
                        messageInfoType = 0;
                    }
                }
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:

                // The local file is used only for the user's own message when its path is
                // non-empty and the file exists. Otherwise, for example for a received image, the
                // remote entry is used.
                if (!message.isSelf() || message.getImageElem().getPath() == null || message.getImageElem().getPath().isEmpty() || !new File(message.getImageElem().getPath()).exists()) {
                    List<V2TIMImageElem.V2TIMImage> imageList = message.getImageElem().getImageList();
                    Intrinsics.checkNotNullExpressionValue(imageList, "imageElem.imageList");

                    V2TIMImageElem.V2TIMImage thumb = null;
                    // Takes the first entry whose type is 1; if none matches, dataPath and imgSize
                    // stay null.
                    for (V2TIMImageElem.V2TIMImage image : imageList) {
                        if (1 == image.getType()) {
                            thumb = image;
                            break;
                        }
                    }

                    if (thumb != null) {
                        // The thumbnail URL is stored as dataPath, so for remote images dataPath
                        // holds a URL rather than a file path.
                        result.setDataPath(thumb.getUrl());
                        int width = thumb.getWidth();
                        int height = thumb.getHeight();
                        result.setImgSize(new Size(width, height));
                    }
                } else {
                    result.setDataPath(message.getImageElem().getPath());
                    // ImageUtils.getSize returns the width at index 0 and the height at index 1,
                    // read from the file on disk.
                    int[] size = ImageUtils.getSize(message.getImageElem().getPath());
                    result.setImgSize(new Size(size[0], size[1]));
                }
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_SOUND:

                // Duration is set before the path check, so it is present even while the file is
                // still downloading.
                result.setDuration(message.getSoundElem().getDuration());
                if (!message.isSelf() || message.getSoundElem().getPath() == null || message.getSoundElem().getPath().isEmpty() || !new File(message.getSoundElem().getPath()).exists()) {
                    String sender = message.getSender();
                    // The cache name joins the download directory, the sender ID and the sound's
                    // UUID, for example directory plus u1_abc. The same sound from the same sender
                    // therefore maps to one file and is downloaded only once.
                    String localSoundPath = FilePaths.getDownloadDir(context) + sender + "_" + message.getSoundElem().getUUID();
                    if (!new File(localSoundPath).exists()) {
                        // The download finishes after toMsgInfo returns, so the returned row has a
                        // null dataPath until onSuccess sets it; on error nothing is set and it
                        // stays null.
                        V2TIMDownloadCallback callback = new V2TIMDownloadCallback() {
                            @Override
                            public void onProgress(V2TIMElem.V2ProgressInfo current) {
                            }

                            @Override
                            public void onError(int error, String message) {
                            }

                            @Override
                            public void onSuccess() {
                                result.setDataPath(localSoundPath);
                            }
                        };
                        message.getSoundElem().downloadSound(localSoundPath, callback);
                    } else {
                        result.setDataPath(localSoundPath);
                    }
                } else {
                    result.setDataPath(message.getSoundElem().getPath());
                }
                break;
        }

        // Applied last, so a type chosen by the custom-payload switch replaces the initial one
        // from msgElemType2MessageInfoType.
        result.setMsgType(messageInfoType);
        return result;
    }
}
