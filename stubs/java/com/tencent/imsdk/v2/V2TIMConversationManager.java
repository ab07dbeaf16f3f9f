package com.tencent.imsdk.v2;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Stand-in of the Tencent IM SDK (README, "Stand-ins"): its cloud is stubs/server; only the members the app calls. */
public class V2TIMConversationManager {
    private V2TIMConversationListener listener;
    /** Conversations this client has already reported, so that the next report is a change. */
    final Set<String> known = new HashSet<>();

    public void setConversationListener(V2TIMConversationListener listener) {
        this.listener = listener;
    }

    /** Pages through this user's conversations, pinned first, then by last message; nextSeq 0 is the first page. */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        V2TIMManager.getInstance().request((data, failure) -> {
            if (failure != null) {
                callback.onError(failure.code, failure.getMessage());
                return;
            }
            JSONObject page = (JSONObject) data;
            List<V2TIMConversation> list = toList(page.optJSONArray("items"));
            for (V2TIMConversation c : list) known.add(c.getConversationID());
            callback.onSuccess(new V2TIMConversationResult(list, page.optLong("next"), page.optBoolean("finished")));
        }, "GET", "/im/conversations", "seq", nextSeq, "count", count);
    }

    public void pinConversation(String conversationID, boolean isPinned, V2TIMCallback callback) {
        String peer = peerOf(conversationID);
        V2TIMManager.getInstance().request((data, failure) -> {
            V2TIMManager.done(callback).onReply(data, failure);
            if (failure == null) refresh(peer);
        }, "POST", "/im/pin", "peer", peer, "pinned", isPinned);
    }

    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        known.remove(conversationID);
        V2TIMManager.getInstance().request(V2TIMManager.done(callback), "POST", "/im/delete", "peer", peerOf(conversationID));
    }

    private static String peerOf(String conversationID) {
        return conversationID.startsWith("c2c_") ? conversationID.substring(4) : conversationID;
    }

    private List<V2TIMConversation> toList(JSONArray items) {
        List<V2TIMConversation> list = new ArrayList<>();
        for (int i = 0; items != null && i < items.length(); i++) {
            list.add(new V2TIMConversation(items.optJSONObject(i), V2TIMManager.getInstance().userID));
        }
        return list;
    }

    void syncFinished() {
        if (listener != null) listener.onSyncServerFinish();
    }

    /** Reports peer's conversation as it now stands to the listener: new the first time, changed after. */
    void refresh(String peer) {
        V2TIMManager.getInstance().request((data, failure) -> {
            if (failure != null || listener == null) return;
            List<V2TIMConversation> list = toList(((JSONObject) data).optJSONArray("items"));
            if (list.isEmpty()) return;
            if (known.add(list.get(0).getConversationID())) listener.onNewConversation(list);
            else listener.onConversationChanged(list);
        }, "GET", "/im/conversations", "peer", peer);
    }
}
