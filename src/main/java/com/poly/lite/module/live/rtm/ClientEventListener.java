/*
 * Extends the Agora RTM client listener with static helpers that turn client events into log lines
 * under the tag "VideoCallViewModel", the same tag the call invitation logs use.
 */
package com.poly.lite.module.live.rtm;

import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmMessage;

import java.util.Map;

import logging.Logger;

public interface ClientEventListener extends RtmClientListener {

    // Logging implementations of the client event callbacks.
    public static final class ClientEventLogs {
        /**
         * Only the numeric message type is logged, not the message text or the peer id in str; a
         * null message logs "null".
         */
        public static void logMessageReceived(ClientEventListener clientEventListener, RtmMessage rtmMessage, String str) {
            Integer num;
            StringBuilder sb = new StringBuilder();
            sb.append("onMessageReceived: messageType=");
            if (rtmMessage != null) {
                num = Integer.valueOf(rtmMessage.getMessageType());
            } else {
                num = null;
            }
            sb.append(num);
            Logger.log("VideoCallViewModel", sb.toString());
        }

        public static void logPeersOnlineStatusChanged(ClientEventListener clientEventListener, Map<String, Integer> map) {
            Logger.log("VideoCallViewModel", "onPeersOnlineStatusChanged: " + map);
        }

        /**
         * State and reason are logged as raw numbers.
         */
        public static void logConnectionStateChanged(ClientEventListener clientEventListener, int i, int i2) {
            Logger.log("VideoCallViewModel", "onConnectionStateChanged: state=" + i + ", reason=" + i2);
        }
    }
}
