/*
 * Keeps open invitations by channel, sends invites and answers through RtmClient's /rtm requests,
 * and turns polled events into listener callbacks.
 */
package io.agora.rtm;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in of the Agora RTM call-signalling SDK (not served; README, "Stand-ins"): carried by stubs/server. */
public class RtmCallManager {
    private final RtmClient client;
    private RtmCallEventListener listener;
    /** Invitations still open, by their call's channel. */
    private final Map<String, LocalInvitation> sent = new ConcurrentHashMap<>();
    private final Map<String, RemoteInvitation> received = new ConcurrentHashMap<>();

    RtmCallManager(RtmClient client) {
        this.client = client;
    }

    public void setEventListener(RtmCallEventListener listener) {
        this.listener = listener;
    }

    public LocalInvitation createLocalInvitation(String calleeId) {
        return new LocalInvitation(calleeId);
    }

    /** The callee is rung; its answer comes back as onLocalInvitationAccepted or onLocalInvitationRefused. */
    public void sendLocalInvitation(LocalInvitation invitation, ResultCallback<Void> callback) {
        // open from the send on: the callee's answer may come back before the send's own reply
        sent.put(invitation.getChannelId(), invitation);
        client.request(new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void responseInfo) {
                if (callback != null) callback.onSuccess(null);
                // Fires once the server takes the request, not when the callee's device gets it as
                // in the Agora SDK.
                if (listener != null) listener.onLocalInvitationReceivedByPeer(invitation);
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                sent.remove(invitation.getChannelId());
                if (callback != null) callback.onFailure(errorInfo);
                if (listener != null) listener.onLocalInvitationFailure(invitation, errorInfo.getErrorCode());
            }
        }, null, "/rtm/invite", "to", invitation.getCalleeId(), "channel", invitation.getChannelId(),
                "content", invitation.getContent());
    }

    public void cancelLocalInvitation(LocalInvitation invitation, ResultCallback<Void> callback) {
        client.request(callback, () -> {
            sent.remove(invitation.getChannelId());
            if (listener != null) listener.onLocalInvitationCanceled(invitation);
        }, "/rtm/cancel", "channel", invitation.getChannelId());
    }

    public void acceptRemoteInvitation(RemoteInvitation invitation, ResultCallback<Void> callback) {
        client.request(callback, () -> {
            received.remove(invitation.getChannelId());
            if (listener != null) listener.onRemoteInvitationAccepted(invitation);
        }, "/rtm/accept", "channel", invitation.getChannelId());
    }

    public void refuseRemoteInvitation(RemoteInvitation invitation, ResultCallback<Void> callback) {
        client.request(callback, () -> {
            received.remove(invitation.getChannelId());
            if (listener != null) listener.onRemoteInvitationRefused(invitation);
        }, "/rtm/refuse", "channel", invitation.getChannelId());
    }

    /** stubs/server's call events: ring (a new invitation), accepted, refused or cancelled by the other party. */
    void onEvent(JSONObject event) {
        String type = event.optString("type");
        String channel = event.optString("channel");
        if ("ring".equals(type)) {
            RemoteInvitation invitation = new RemoteInvitation(event.optString("from"), channel, event.optString("content"));
            received.put(channel, invitation);
            if (listener != null) listener.onRemoteInvitationReceived(invitation);
            return;
        }
        LocalInvitation mine = sent.remove(channel);
        RemoteInvitation theirs = mine == null ? received.remove(channel) : null;
        if (listener == null) return;
        // Any event other than accepted counts as a refusal, and the response is always empty,
        // unlike the Agora SDK, which passes the callee's.
        if (mine != null && "accepted".equals(type)) listener.onLocalInvitationAccepted(mine, "");
        else if (mine != null) listener.onLocalInvitationRefused(mine, "");
        else if (theirs != null) listener.onRemoteInvitationCanceled(theirs);
    }
}
