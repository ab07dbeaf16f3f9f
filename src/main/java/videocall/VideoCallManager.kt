package videocall

import android.content.Context
import android.graphics.Color
import android.view.View
import com.poly.lite.module.live.viewmodel.CallEnd
import org.json.JSONObject
import stubserver.StubServer
import java.util.concurrent.ConcurrentHashMap

/**
 * The call's media channel (Agora RTC). The media SDK is not served and has no stand-in here: a plain
 * stand-in that carries no audio or video (README, "Stand-ins"). Started with the process. Joining and
 * leaving a call's channel, and the other party joining or going offline, come through stubs/server
 * (the /rtc routes); the video views are plain dark views.
 */
object VideoCallManager {
    private var server: StubServer? = null
    private val listeners = ConcurrentHashMap<String, VideoCallListener>()
    private var channel: String? = null
    private var token: String? = null
    private var localUserId = ""

    @JvmStatic
    fun init(context: Context) {
        server = StubServer(context.applicationContext ?: context)
    }

    fun addListener(userId: String, listener: VideoCallListener) {
        listeners[userId] = listener
    }

    fun removeListener(listener: VideoCallListener) {
        listeners.values.remove(listener)
    }

    /** Starts joining; false when there is no server or a channel is already joined. */
    fun joinChannel(channelId: String, token: String): Boolean {
        val server = server ?: return false
        if (channel != null) return false
        channel = channelId
        this.token = token
        server.async({ data, failure ->
            if (channel != channelId) return@async
            if (failure != null) {
                channel = null
                listeners.values.forEach { it.onChannelLeft(localUserId, CallEnd.ERR_JOIN_FAILED) }
                return@async
            }
            localUserId = (data as? JSONObject)?.optString("uid").orEmpty()
            listeners.values.forEach {
                it.onChannelJoined(localUserId)
                it.onNetworkEvent(channelId)
            }
            server.startPolling("/rtc/events", { onEvent(channelId, it) }, "channel", channelId, "token", token)
        }, "POST", "/rtc/join", "channel", channelId, "token", token)
        return true
    }

    private fun onEvent(channelId: String, event: JSONObject) {
        if (channel != channelId) return
        val uid = event.optString("uid")
        when (event.optString("type")) {
            "joined" -> listeners.values.forEach { it.onRemoteUserJoined(uid) }
            "offline" -> listeners.values.forEach { it.onRemoteUserOffline(uid) }
        }
    }

    fun leaveChannel(end: CallEnd) {
        channel?.let {
            server?.stopPolling()
            server?.async(null, "POST", "/rtc/leave", "channel", it, "token", token)
        }
        channel = null
        listeners.values.forEach { it.onChannelLeft(localUserId, end) }
    }

    fun createLocalView(context: Context): View = View(context).apply { setBackgroundColor(Color.DKGRAY) }

    fun createRemoteView(context: Context, userId: String): View = View(context).apply { setBackgroundColor(Color.BLACK) }

    fun release() {
        server?.stopPolling()
        channel = null
    }
}
