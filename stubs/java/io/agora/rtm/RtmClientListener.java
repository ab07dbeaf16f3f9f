package io.agora.rtm;

import java.util.Map;

/** Stand-in of the Agora RTM call-signalling SDK (not served; README, "Stand-ins"): carried by stubs/server. */
public interface RtmClientListener {
    void onConnectionStateChanged(int state, int reason);

    void onMessageReceived(RtmMessage message, String peerId);

    void onPeersOnlineStatusChanged(Map<String, Integer> status);
}
