/*
 * Declares the callback surface for one-to-one call invitations over Agora RTM: four outcome
 * callbacks that implementers must supply, plus default versions of the RTM call events. Each
 * default forwards this listener and the invitation to a matching static method in
 * CallInvitationLogs, which builds a one-line message and writes it to Logger under the tag
 * "VideoCallViewModel". Local invitations are the ones this client sent, so their lines show the
 * callee id; remote invitations came from another user, so their lines show the caller id. An
 * implementer that overrides a callback drops its log line unless it calls the helper itself.
 */
package com.poly.lite.module.live.rtm;

import io.agora.rtm.LocalInvitation;
import io.agora.rtm.RemoteInvitation;
import io.agora.rtm.RtmCallEventListener;

import logging.Logger;

public interface CallInvitationListener extends RtmCallEventListener {

    /** The other party took the call: the media channel can be joined. */
    void onPeerJoined(String userId, com.poly.lite.module.live.viewmodel.RoleType roleType);

    /** roleType is the other party's side; so are the three below. */
    void onCallCancelled(String userId, com.poly.lite.module.live.viewmodel.RoleType roleType);

    void onCallRejected(String userId, com.poly.lite.module.live.viewmodel.RoleType roleType);

    /**
     * Alone among the four outcome callbacks, this one also carries a reason string.
     */
    void onCallFailed(String userId, String reason, com.poly.lite.module.live.viewmodel.RoleType roleType);

    /**
     * The defaults only log: they change no state and invoke none of the outcome callbacks above,
     * so mapping RTM events to onPeerJoined and the rest is left to the implementer.
     */
    @Override
    default void onLocalInvitationReceivedByPeer(LocalInvitation invitation) {
        CallInvitationLogs.logLocalInvitationReceivedByPeer(this, invitation);
    }

    @Override
    default void onLocalInvitationAccepted(LocalInvitation invitation, String response) {
        CallInvitationLogs.logLocalInvitationAccepted(this, invitation, response);
    }

    @Override
    default void onLocalInvitationRefused(LocalInvitation invitation, String response) {
        CallInvitationLogs.logLocalInvitationRefused(this, invitation, response);
    }

    @Override
    default void onLocalInvitationCanceled(LocalInvitation invitation) {
        CallInvitationLogs.logLocalInvitationCanceled(this, invitation);
    }

    @Override
    default void onLocalInvitationFailure(LocalInvitation invitation, int errorCode) {
        // The int error code goes into the log line unchanged.
        CallInvitationLogs.logLocalInvitationFailure(this, invitation, errorCode);
    }

    /**
     * Incoming calls arrive here; the default only records the caller id, so ringing or answering
     * has to come from an override.
     */
    @Override
    default void onRemoteInvitationReceived(RemoteInvitation invitation) {
        CallInvitationLogs.logRemoteInvitationReceived(this, invitation);
    }

    @Override
    default void onRemoteInvitationAccepted(RemoteInvitation invitation) {
        CallInvitationLogs.logRemoteInvitationAccepted(this, invitation);
    }

    @Override
    default void onRemoteInvitationRefused(RemoteInvitation invitation) {
        CallInvitationLogs.logRemoteInvitationRefused(this, invitation);
    }

    @Override
    default void onRemoteInvitationCanceled(RemoteInvitation invitation) {
        CallInvitationLogs.logRemoteInvitationCanceled(this, invitation);
    }

    @Override
    default void onRemoteInvitationFailure(RemoteInvitation invitation, int errorCode) {
        CallInvitationLogs.logRemoteInvitationFailure(this, invitation, errorCode);
    }

    // Logging implementations of the call event callbacks.
    public static final class CallInvitationLogs {
        /**
         * A null invitation is not an error: the id stays null and StringBuilder writes the text
         * "null"; every helper in this class uses the same guard.
         */
        public static void logRemoteInvitationReceived(CallInvitationListener callInvitationListener, RemoteInvitation remoteInvitation) {
            String str;
            StringBuilder sb = new StringBuilder();
            sb.append("onRemoteInvitationReceived: callerId=");
            if (remoteInvitation != null) {
                str = remoteInvitation.getCallerId();
            } else {
                str = null;
            }
            sb.append(str);
            // All call lines share this tag with the client event logs in ClientEventListener, so
            // both can be filtered together.
            Logger.log("VideoCallViewModel", sb.toString());
        }

        /**
         * The caller id comes before the error code here, while the local failure line puts the
         * code first; keep this in mind when searching logs.
         */
        public static void logRemoteInvitationFailure(CallInvitationListener callInvitationListener, RemoteInvitation remoteInvitation, int i) {
            String str;
            StringBuilder sb = new StringBuilder();
            sb.append("onRemoteInvitationFailure: callerId=");
            if (remoteInvitation != null) {
                str = remoteInvitation.getCallerId();
            } else {
                str = null;
            }
            sb.append(str);
            sb.append(" errCode=");
            sb.append(i);
            Logger.log("VideoCallViewModel", sb.toString());
        }

        public static void logLocalInvitationFailure(CallInvitationListener callInvitationListener, LocalInvitation localInvitation, int errCode) {
            String str;
            StringBuilder sb = new StringBuilder();
            sb.append("onLocalInvitationFailure: errCode=");
            sb.append(errCode);
            sb.append(" calleeId=");
            if (localInvitation != null) {
                str = localInvitation.getCalleeId();
            } else {
                str = null;
            }
            sb.append(str);
            Logger.log("VideoCallViewModel", sb.toString());
        }

        public static void logLocalInvitationReceivedByPeer(CallInvitationListener callInvitationListener, LocalInvitation localInvitation) {
            String str;
            StringBuilder sb = new StringBuilder();
            sb.append("onLocalInvitationReceivedByPeer: calleeId=");
            if (localInvitation != null) {
                str = localInvitation.getCalleeId();
            } else {
                str = null;
            }
            sb.append(str);
            Logger.log("VideoCallViewModel", sb.toString());
        }

        public static void logRemoteInvitationRefused(CallInvitationListener callInvitationListener, RemoteInvitation remoteInvitation) {
            String str;
            StringBuilder sb = new StringBuilder();
            sb.append("onRemoteInvitationRefused: callerId=");
            if (remoteInvitation != null) {
                str = remoteInvitation.getCallerId();
            } else {
                str = null;
            }
            sb.append(str);
            Logger.log("VideoCallViewModel", sb.toString());
        }

        public static void logRemoteInvitationCanceled(CallInvitationListener callInvitationListener, RemoteInvitation remoteInvitation) {
            String str;
            StringBuilder sb = new StringBuilder();
            sb.append("onRemoteInvitationCanceled: callerId=");
            if (remoteInvitation != null) {
                str = remoteInvitation.getCallerId();
            } else {
                str = null;
            }
            sb.append(str);
            Logger.log("VideoCallViewModel", sb.toString());
        }

        /**
         * The response text passed by RTM is not written; only the callee id is logged.
         */
        public static void logLocalInvitationRefused(CallInvitationListener callInvitationListener, LocalInvitation localInvitation, String str) {
            String str2;
            StringBuilder sb = new StringBuilder();
            sb.append("onLocalInvitationRefused: calleeId=");
            if (localInvitation != null) {
                str2 = localInvitation.getCalleeId();
            } else {
                str2 = null;
            }
            sb.append(str2);
            Logger.log("VideoCallViewModel", sb.toString());
        }

        /**
         * As with refusals, the response string is left out of the log line.
         */
        public static void logLocalInvitationAccepted(CallInvitationListener callInvitationListener, LocalInvitation localInvitation, String str) {
            String str2;
            StringBuilder sb = new StringBuilder();
            sb.append("onLocalInvitationAccepted: calleeId=");
            if (localInvitation != null) {
                str2 = localInvitation.getCalleeId();
            } else {
                str2 = null;
            }
            sb.append(str2);
            Logger.log("VideoCallViewModel", sb.toString());
        }

        public static void logRemoteInvitationAccepted(CallInvitationListener callInvitationListener, RemoteInvitation remoteInvitation) {
            String str;
            StringBuilder sb = new StringBuilder();
            sb.append("onRemoteInvitationAccepted: callerId=");
            if (remoteInvitation != null) {
                str = remoteInvitation.getCallerId();
            } else {
                str = null;
            }
            sb.append(str);
            Logger.log("VideoCallViewModel", sb.toString());
        }

        public static void logLocalInvitationCanceled(CallInvitationListener callInvitationListener, LocalInvitation localInvitation) {
            String str;
            StringBuilder sb = new StringBuilder();
            sb.append("onLocalInvitationCanceled: calleeId=");
            if (localInvitation != null) {
                str = localInvitation.getCalleeId();
            } else {
                str = null;
            }
            sb.append(str);
            Logger.log("VideoCallViewModel", sb.toString());
        }
    }
}
