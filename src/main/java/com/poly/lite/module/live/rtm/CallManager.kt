package com.poly.lite.module.live.rtm

import android.content.Context
import io.agora.rtm.RtmClient
import io.agora.rtm.RtmMessage

/**
 * Call signalling (Agora RTM): one client for the process, created at start, logged out with the account.
 */
object CallManager : ClientEventListener {

    /** The RTM app id is not in the first commit; the RTM stand-in (stubs/java) does not read it. */
    private const val APP_ID = ""

    var rtmClient: RtmClient? = null
        private set

    @JvmStatic
    fun init(context: Context) {
        rtmClient = RtmClient.createInstance(context, APP_ID, this)
    }

    @JvmStatic
    fun logout() {
        rtmClient?.logout(null)
    }

    override fun onConnectionStateChanged(state: Int, reason: Int) =
        ClientEventListener.ClientEventLogs.logConnectionStateChanged(this, state, reason)

    override fun onMessageReceived(message: RtmMessage?, peerId: String?) =
        ClientEventListener.ClientEventLogs.logMessageReceived(this, message, peerId)

    override fun onPeersOnlineStatusChanged(status: MutableMap<String, Int>?) =
        ClientEventListener.ClientEventLogs.logPeersOnlineStatusChanged(this, status)
}
