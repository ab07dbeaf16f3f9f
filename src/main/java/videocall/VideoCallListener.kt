package videocall

import com.poly.lite.module.live.viewmodel.CallEnd

/** Events of the call's media channel ([VideoCallManager]). */
interface VideoCallListener {
    fun onChannelJoined(localUserId: String)

    fun onRemoteUserJoined(remoteUserId: String)

    fun onRemoteUserOffline(remoteUserId: String)

    fun onChannelLeft(localUserId: String, end: CallEnd?)

    /** The channel's connection is up and carries data. */
    fun onNetworkEvent(channelId: String) {}
}
