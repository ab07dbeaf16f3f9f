/*
 * One process-wide instance owns the StubServer, the login state and the managers; initSDK has to
 * run before login, because login and every request go through the server that initSDK creates.
 */
package com.tencent.imsdk.v2;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * Stand-in of the Tencent IM SDK (README, "Stand-ins"): the served SDK is native code that needs its
 * cloud. Here stubs/server is the cloud: login checks the user's signature there, every call is a plain
 * HTTP request to its /im routes, and after login a background thread polls GET /im/events and hands
 * new messages, read receipts and revokes to the listeners on the main looper. Only the members the app calls.
 */
public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private final V2TIMMessageManager messageManager = new V2TIMMessageManager();
    private final V2TIMConversationManager conversationManager = new V2TIMConversationManager();
    private final V2TIMFriendshipManager friendshipManager = new V2TIMFriendshipManager();
    private final V2TIMOfflinePushManager offlinePushManager = new V2TIMOfflinePushManager();
    StubServer server;
    private V2TIMSDKListener sdkListener;
    String userID;
    private String userSig;
    private int loginStatus = V2TIM_STATUS_LOGOUT;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return INSTANCE.messageManager;
    }

    public static V2TIMConversationManager getConversationManager() {
        return INSTANCE.conversationManager;
    }

    public static V2TIMFriendshipManager getFriendshipManager() {
        return INSTANCE.friendshipManager;
    }

    public static V2TIMOfflinePushManager getOfflinePushManager() {
        return INSTANCE.offlinePushManager;
    }

    /**
     * sdkAppID and config are ignored and true is always returned, unlike the SDK, which uses the
     * app ID to reach its cloud and can fail to initialise.
     */
    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        server = new StubServer(context);
        sdkListener = listener;
        return true;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        loginStatus = V2TIM_STATUS_LOGINING;
        server.async((data, failure) -> {
            if (failure != null) {
                loginStatus = V2TIM_STATUS_LOGOUT;
                if (sdkListener != null) {
                    if (failure.code == 70001) sdkListener.onUserSigExpired();
                    else sdkListener.onConnectFailed(failure.code, failure.getMessage());
                }
                if (callback != null) callback.onError(failure.code, failure.getMessage());
                return;
            }
            this.userID = userID;
            this.userSig = userSig;
            loginStatus = V2TIM_STATUS_LOGINED;
            if (sdkListener != null) sdkListener.onConnectSuccess();
            if (callback != null) callback.onSuccess();
            conversationManager.syncFinished();
            server.startPolling("/im/events", this::onEvent, "uid", userID, "sig", userSig);
        }, "POST", "/im/login", "uid", userID, "sig", userSig);
    }

    /**
     * Nothing is sent to the server here and the callback always succeeds once polling stops and
     * the user state is cleared, unlike the SDK, whose logout goes to its cloud.
     */
    public void logout(V2TIMCallback callback) {
        if (server != null) server.stopPolling();
        userID = null;
        userSig = null;
        loginStatus = V2TIM_STATUS_LOGOUT;
        conversationManager.known.clear();
        if (callback != null) StubServer.onMain(callback::onSuccess);
    }

    public int getLoginStatus() {
        return loginStatus;
    }

    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        request((data, failure) -> {
            if (failure != null) {
                callback.onError(failure.code, failure.getMessage());
                return;
            }
            List<V2TIMUserFullInfo> users = new ArrayList<>();
            JSONArray list = (JSONArray) data;
            for (int i = 0; i < list.length(); i++) {
                JSONObject u = list.optJSONObject(i);
                V2TIMUserFullInfo info = new V2TIMUserFullInfo();
                info.userID = u.optString("uid");
                info.nickName = u.optString("nick");
                info.faceUrl = u.optString("face");
                info.selfSignature = u.optString("signature");
                users.add(info);
            }
            callback.onSuccess(users);
        }, "GET", "/im/users", "ids", String.join(",", userIDList));
    }

    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        request(done(callback), "POST", "/im/profile", "nick", nz(info.nickName), "face", nz(info.faceUrl),
                "signature", nz(info.selfSignature));
    }

    /** An /im request signed as the logged-in user; refused with 6014 when nobody is logged in. */
    void request(StubServer.Reply reply, String method, String path, Object... params) {
        if (loginStatus != V2TIM_STATUS_LOGINED) {
            StubServer.onMain(() -> reply.onReply(null, new StubServer.Failure(6014, "not logged in")));
            return;
        }
        server.async(reply, method, path, signed(params));
    }

    Object[] signed(Object... params) {
        Object[] all = new Object[params.length + 4];
        all[0] = "uid";
        all[1] = userID;
        all[2] = "sig";
        all[3] = userSig;
        System.arraycopy(params, 0, all, 4, params.length);
        return all;
    }

    static StubServer.Reply done(V2TIMCallback callback) {
        return (data, failure) -> {
            if (callback == null) return;
            if (failure == null) callback.onSuccess();
            else callback.onError(failure.code, failure.getMessage());
        };
    }

    static String nz(String s) {
        return s == null ? "" : s;
    }

    private void onEvent(JSONObject event) {
        if (userID == null) return;
        switch (event.optString("type")) {
            case "im_message":
                V2TIMMessage msg = V2TIMMessage.fromJson(event.optJSONObject("msg"), userID);
                messageManager.received(msg);
                conversationManager.refresh(msg.getUserID());
                break;
            case "im_read":
                messageManager.readBy(new V2TIMMessageReceipt(event.optString("from"), event.optLong("at")));
                break;
            case "im_revoke":
                messageManager.revoked(event.optString("id"));
                conversationManager.refresh(event.optString("from"));
                break;
        }
    }
}
