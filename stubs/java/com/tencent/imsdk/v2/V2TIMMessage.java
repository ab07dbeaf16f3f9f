/*
 * Holds one chat message, built either locally by V2TIMMessageManager or by fromJson from a server
 * record, and turns its element back into server fields through elemParams.
 */
package com.tencent.imsdk.v2;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in of the Tencent IM SDK (README, "Stand-ins"): its cloud is stubs/server; only the members the app calls. */
public class V2TIMMessage {
    public static final int V2TIM_MSG_STATUS_SENDING = 1;
    public static final int V2TIM_MSG_STATUS_SEND_SUCC = 2;
    public static final int V2TIM_MSG_STATUS_SEND_FAIL = 3;
    public static final int V2TIM_MSG_STATUS_LOCAL_REVOKED = 6;

    public static final int V2TIM_ELEM_TYPE_NONE = 0;
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;
    public static final int V2TIM_ELEM_TYPE_SOUND = 4;
    public static final int V2TIM_ELEM_TYPE_VIDEO = 5;
    public static final int V2TIM_ELEM_TYPE_FILE = 6;
    public static final int V2TIM_ELEM_TYPE_LOCATION = 7;
    public static final int V2TIM_ELEM_TYPE_FACE = 8;
    public static final int V2TIM_ELEM_TYPE_GROUP_TIPS = 9;
    public static final int V2TIM_ELEM_TYPE_MERGER = 10;

    /** localCustomInt is this device's own mark: kept for the process, by message id. */
    private static final Map<String, Integer> LOCAL_INTS = new ConcurrentHashMap<>();

    String msgID = UUID.randomUUID().toString().replace("-", "");
    long timestamp = System.currentTimeMillis() / 1000;
    String sender = "";
    String userID = "";
    String nickName = "";
    String faceUrl = "";
    boolean self = true;
    int status = V2TIM_MSG_STATUS_SENDING;
    int elemType = V2TIM_ELEM_TYPE_NONE;
    V2TIMTextElem textElem;
    V2TIMCustomElem customElem;
    V2TIMImageElem imageElem;
    V2TIMSoundElem soundElem;

    /** A message as stubs/server keeps it, seen by selfID. */
    static V2TIMMessage fromJson(JSONObject m, String selfID) {
        V2TIMMessage msg = new V2TIMMessage();
        msg.msgID = m.optString("id");
        msg.timestamp = m.optLong("sent");
        msg.sender = m.optString("from");
        msg.self = msg.sender.equals(selfID);
        msg.userID = msg.self ? m.optString("to") : msg.sender;
        msg.nickName = m.optString("nick");
        msg.faceUrl = m.optString("face");
        msg.status = m.optBoolean("revoked") ? V2TIM_MSG_STATUS_LOCAL_REVOKED : V2TIM_MSG_STATUS_SEND_SUCC;
        String url = m.optString("url");
        // Only text, custom, image and sound elements are built here, and any other stored kind is
        // read as text, whereas the SDK also fills video, file, location and other elements.
        switch (m.optString("elem")) {
            case "custom":
                msg.setCustom(m.optString("data").getBytes(StandardCharsets.UTF_8));
                break;
            case "image":
                msg.elemType = V2TIM_ELEM_TYPE_IMAGE;
                msg.imageElem = new V2TIMImageElem(null, url, m.optInt("width"), m.optInt("height"));
                break;
            case "sound":
                msg.elemType = V2TIM_ELEM_TYPE_SOUND;
                msg.soundElem = new V2TIMSoundElem(null, m.optInt("duration"), m.optString("uuid"), url);
                break;
            default:
                msg.setText(m.optString("text"));
        }
        return msg;
    }

    void setText(String text) {
        elemType = V2TIM_ELEM_TYPE_TEXT;
        textElem = new V2TIMTextElem(text);
    }

    void setCustom(byte[] data) {
        elemType = V2TIM_ELEM_TYPE_CUSTOM;
        customElem = new V2TIMCustomElem(data);
    }

    /** The fields stubs/server stores for this message's element (files already uploaded). */
    Object[] elemParams(String uploadedUuid, String uploadedUrl) {
        switch (elemType) {
            case V2TIM_ELEM_TYPE_CUSTOM:
                return new Object[]{"elem", "custom", "data", new String(customElem.getData(), StandardCharsets.UTF_8)};
            case V2TIM_ELEM_TYPE_IMAGE:
                int[] size = V2TIMMessageManager.imageSize(imageElem.path);
                return new Object[]{"elem", "image", "url", uploadedUrl, "uuid", uploadedUuid, "width", size[0], "height", size[1]};
            case V2TIM_ELEM_TYPE_SOUND:
                return new Object[]{"elem", "sound", "url", uploadedUrl, "uuid", uploadedUuid, "duration", soundElem.duration};
            default:
                return new Object[]{"elem", "text", "text", textElem == null ? "" : textElem.getText()};
        }
    }

    public String getMsgID() {
        return msgID;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getSender() {
        return sender;
    }

    /** The other party of this one-to-one chat. */
    public String getUserID() {
        return userID;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public boolean isSelf() {
        return self;
    }

    public int getStatus() {
        return status;
    }

    public int getElemType() {
        return elemType;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    public V2TIMImageElem getImageElem() {
        return imageElem;
    }

    public V2TIMSoundElem getSoundElem() {
        return soundElem;
    }

    public int getLocalCustomInt() {
        Integer value = LOCAL_INTS.get(msgID);
        return value == null ? 0 : value;
    }

    public void setLocalCustomInt(int value) {
        LOCAL_INTS.put(msgID, value);
    }
}
