package io.agora.rtm;

import android.content.Context;

import org.json.JSONObject;

import stubserver.StubServer;

/**
 * Stand-in of the Agora RTM call-signalling SDK (not served; README, "Stand-ins"). stubs/server carries
 * it: login checks the user's rtm token there, invitations and peer messages are plain HTTP requests to
 * its /rtm routes, and after login a background thread polls GET /rtm/events (the anchor's ring, accept,
 * refuse, cancel and messages) and hands them to the listeners on the main looper. Only what the app calls.
 */
public class RtmClient {
    public static final int CONNECTION_STATE_DISCONNECTED = 1;
    public static final int CONNECTION_STATE_CONNECTED = 3;
    public static final int CONNECTION_CHANGE_REASON_LOGIN_SUCCESS = 2;
    public static final int CONNECTION_CHANGE_REASON_LOGOUT = 8;

    final StubServer server;
    private final RtmClientListener listener;
    private final RtmCallManager callManager = new RtmCallManager(this);
    String userId;
    String token;

    private RtmClient(Context context, RtmClientListener listener) {
        this.server = new StubServer(context);
        this.listener = listener;
    }

    public static RtmClient createInstance(Context context, String appId, RtmClientListener listener) {
        return new RtmClient(context, listener);
    }

    public void login(String token, String userId, ResultCallback<Void> callback) {
        server.async((data, failure) -> {
            if (failure != null) {
                fail(callback, failure);
                return;
            }
            this.userId = userId;
            this.token = token;
            if (listener != null) {
                listener.onConnectionStateChanged(CONNECTION_STATE_CONNECTED, CONNECTION_CHANGE_REASON_LOGIN_SUCCESS);
            }
            if (callback != null) callback.onSuccess(null);
            server.startPolling("/rtm/events", this::onEvent, "uid", userId, "token", token);
        }, "POST", "/rtm/login", "uid", userId, "token", token);
    }

    public void logout(ResultCallback<Void> callback) {
        server.stopPolling();
        userId = null;
        if (listener != null) {
            listener.onConnectionStateChanged(CONNECTION_STATE_DISCONNECTED, CONNECTION_CHANGE_REASON_LOGOUT);
        }
        if (callback != null) StubServer.onMain(() -> callback.onSuccess(null));
    }

    public void release() {
        server.stopPolling();
        userId = null;
    }

    public RtmCallManager getRtmCallManager() {
        return callManager;
    }

    public RtmMessage createMessage(String text) {
        return new RtmMessage(text);
    }

    public void sendMessageToPeer(String peerId, RtmMessage message, ResultCallback<Void> callback) {
        request(callback, null, "/rtm/message", "to", peerId, "text", message.getText());
    }

    /** A signed /rtm request; done runs on success before the callback. */
    void request(ResultCallback<Void> callback, Runnable done, String path, Object... params) {
        if (userId == null) {
            StubServer.onMain(() -> fail(callback, new StubServer.Failure(102, "not logged in")));
            return;
        }
        Object[] all = new Object[params.length + 4];
        all[0] = "uid";
        all[1] = userId;
        all[2] = "token";
        all[3] = token;
        System.arraycopy(params, 0, all, 4, params.length);
        server.async((data, failure) -> {
            if (failure != null) {
                fail(callback, failure);
                return;
            }
            if (done != null) done.run();
            if (callback != null) callback.onSuccess(null);
        }, "POST", path, all);
    }

    static void fail(ResultCallback<Void> callback, StubServer.Failure failure) {
        if (callback != null) callback.onFailure(new ErrorInfo(failure.code, failure.getMessage()));
    }

    private void onEvent(JSONObject event) {
        if ("rtm_message".equals(event.optString("type"))) {
            if (listener != null) listener.onMessageReceived(new RtmMessage(event.optString("text")), event.optString("from"));
        } else {
            callManager.onEvent(event);
        }
    }
}
