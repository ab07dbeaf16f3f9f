/*
 * Creates messages, then sends, stores, reads, revokes and deletes them through the StubServer,
 * and passes the server events that V2TIMManager receives on to every registered listener.
 */
package com.tencent.imsdk.v2;

import android.graphics.BitmapFactory;
import android.util.Base64;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stubserver.StubServer;

/** Stand-in of the Tencent IM SDK (README, "Stand-ins"): its cloud is stubs/server; only the members the app calls. */
public class V2TIMMessageManager {
    private final List<V2TIMAdvancedMsgListener> listeners = new CopyOnWriteArrayList<>();

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public V2TIMMessage createTextMessage(String text) {
        V2TIMMessage msg = new V2TIMMessage();
        msg.setText(text);
        return msg;
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        V2TIMMessage msg = new V2TIMMessage();
        msg.setCustom(data);
        return msg;
    }

    public V2TIMMessage createImageMessage(String imagePath) {
        V2TIMMessage msg = new V2TIMMessage();
        msg.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE;
        int[] size = imageSize(imagePath);
        msg.imageElem = new V2TIMImageElem(imagePath, null, size[0], size[1]);
        return msg;
    }

    public V2TIMMessage createSoundMessage(String soundPath, int duration) {
        V2TIMMessage msg = new V2TIMMessage();
        msg.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_SOUND;
        msg.soundElem = new V2TIMSoundElem(soundPath, duration, "", null);
        return msg;
    }

    static int[] imageSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new int[]{Math.max(options.outWidth, 0), Math.max(options.outHeight, 0)};
    }

    /** Uploads the image or sound file first; the callback runs on the main looper. Returns the message id. */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority,
                              boolean onlineUserOnly, V2TIMOfflinePushInfo offlinePushInfo,
                              V2TIMSendCallback<V2TIMMessage> callback) {
        // groupID, priority, onlineUserOnly and offlinePushInfo are ignored, so every send here is
        // one-to-one to receiver, and onProgress is never called; the SDK sends to groupID when it
        // is set and reports upload progress.
        V2TIMManager im = V2TIMManager.getInstance();
        message.self = true;
        message.sender = V2TIMManager.nz(im.userID);
        message.userID = receiver;
        message.status = V2TIMMessage.V2TIM_MSG_STATUS_SENDING;
        StubServer.background(() -> {
            try {
                if (im.userID == null) throw new StubServer.Failure(6014, "not logged in");
                String path = message.imageElem != null ? message.imageElem.path
                        : message.soundElem != null ? message.soundElem.path : null;
                JSONObject file = new JSONObject();
                if (path != null) {
                    byte[] bytes;
                    try (FileInputStream in = new FileInputStream(new File(path))) {
                        bytes = StubServer.readAll(in);
                    } catch (java.io.IOException e) {
                        throw new StubServer.Failure(6017, "cannot read " + path);
                    }
                    file = (JSONObject) im.server.call("POST", "/im/upload",
                            im.signed("b64", Base64.encodeToString(bytes, Base64.NO_WRAP)));
                }
                List<Object> params = new ArrayList<>(java.util.Arrays.asList(im.signed("to", receiver, "id", message.msgID)));
                params.addAll(java.util.Arrays.asList(message.elemParams(file.optString("uuid"), file.optString("url"))));
                JSONObject sent = (JSONObject) im.server.call("POST", "/im/send", params.toArray());
                message.timestamp = sent.optLong("sent");
                message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
                StubServer.onMain(() -> {
                    if (callback != null) callback.onSuccess(message);
                    V2TIMManager.getConversationManager().refresh(receiver);
                });
            } catch (StubServer.Failure f) {
                message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
                if (callback != null) StubServer.onMain(() -> callback.onError(f.code, f.getMessage()));
            }
        });
        return message.msgID;
    }

    /** Stores the message in this user's history only, as sent by sender to userID; nothing is delivered. */
    public void insertC2CMessageToLocalStorage(V2TIMMessage message, String userID, String sender,
                                               V2TIMValueCallback<V2TIMMessage> callback) {
        List<Object> params = new ArrayList<>(java.util.Arrays.asList("to", userID, "sender", sender, "id", message.msgID));
        params.addAll(java.util.Arrays.asList(message.elemParams("", "")));
        V2TIMManager.getInstance().request((data, failure) -> {
            if (failure != null) {
                if (callback != null) callback.onError(failure.code, failure.getMessage());
                return;
            }
            V2TIMMessage stored = V2TIMMessage.fromJson((JSONObject) data, V2TIMManager.getInstance().userID);
            if (callback != null) callback.onSuccess(stored);
        }, "POST", "/im/insert", params.toArray());
    }

    /** count messages with userID, newest first, older than lastMsg (the newest page when it is null). */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg,
                                         V2TIMValueCallback<List<V2TIMMessage>> callback) {
        V2TIMManager im = V2TIMManager.getInstance();
        im.request((data, failure) -> {
            if (failure != null) {
                callback.onError(failure.code, failure.getMessage());
                return;
            }
            List<V2TIMMessage> list = new ArrayList<>();
            JSONArray items = (JSONArray) data;
            for (int i = 0; i < items.length(); i++) list.add(V2TIMMessage.fromJson(items.optJSONObject(i), im.userID));
            callback.onSuccess(list);
        }, "GET", "/im/history", "peer", userID, "count", count, "before", lastMsg == null ? "" : lastMsg.msgID);
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        V2TIMManager.getInstance().request((data, failure) -> {
            V2TIMManager.done(callback).onReply(data, failure);
            if (failure == null) V2TIMManager.getConversationManager().refresh(userID);
        }, "POST", "/im/read", "peer", userID);
    }

    public void revokeMessage(V2TIMMessage message, V2TIMCallback callback) {
        V2TIMManager.getInstance().request((data, failure) -> {
            if (failure == null) message.status = V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED;
            V2TIMManager.done(callback).onReply(data, failure);
        }, "POST", "/im/revoke", "id", message.msgID);
    }

    public void deleteMessages(List<V2TIMMessage> messages, V2TIMCallback callback) {
        List<String> ids = new ArrayList<>();
        for (V2TIMMessage m : messages) ids.add(m.msgID);
        V2TIMManager.getInstance().request(V2TIMManager.done(callback), "POST", "/im/delete", "ids", String.join(",", ids));
    }

    /** This device's copy is the server's history of this user, so it goes the same way. */
    public void deleteMessageFromLocalStorage(V2TIMMessage message, V2TIMCallback callback) {
        deleteMessages(java.util.Collections.singletonList(message), callback);
    }

    void received(V2TIMMessage message) {
        for (V2TIMAdvancedMsgListener l : listeners) l.onRecvNewMessage(message);
    }

    void readBy(V2TIMMessageReceipt receipt) {
        List<V2TIMMessageReceipt> list = java.util.Collections.singletonList(receipt);
        for (V2TIMAdvancedMsgListener l : listeners) l.onRecvC2CReadReceipt(list);
    }

    void revoked(String msgID) {
        for (V2TIMAdvancedMsgListener l : listeners) l.onRecvMessageRevoked(msgID);
    }
}
