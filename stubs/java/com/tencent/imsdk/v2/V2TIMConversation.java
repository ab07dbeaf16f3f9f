package com.tencent.imsdk.v2;

import org.json.JSONObject;

/** Stand-in of the Tencent IM SDK (README, "Stand-ins"): its cloud is stubs/server; only the members the app calls. */
public class V2TIMConversation {
    private final String conversationID;
    private final String userID;
    private final String showName;
    private final String faceUrl;
    private final int unreadCount;
    private final boolean pinned;
    private final V2TIMMessage lastMessage;

    /** A conversation as stubs/server computes it for selfID. */
    V2TIMConversation(JSONObject c, String selfID) {
        conversationID = c.optString("id");
        userID = c.optString("peer");
        showName = c.optString("nick");
        faceUrl = c.optString("face");
        unreadCount = c.optInt("unread");
        pinned = c.optBoolean("pinned");
        JSONObject last = c.optJSONObject("last");
        lastMessage = last == null ? null : V2TIMMessage.fromJson(last, selfID);
    }

    public String getConversationID() {
        return conversationID;
    }

    public String getUserID() {
        return userID;
    }

    public String getShowName() {
        return showName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public boolean isPinned() {
        return pinned;
    }

    /** No drafts are kept here. */
    public String getDraftText() {
        return null;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }
}
