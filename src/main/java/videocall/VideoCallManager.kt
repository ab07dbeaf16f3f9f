package videocall

import android.content.Context

/**
 * The call's media channel (Agora RTC). The media SDK is not served and has no stand-in here: a plain
 * stand-in that carries no audio or video (README, "Stand-ins"). Started with the process.
 */
object VideoCallManager {
    private var appContext: Context? = null

    @JvmStatic
    fun init(context: Context) {
        appContext = context.applicationContext
    }
}
