package trackers

import android.content.Context
import android.os.Bundle
import app.track.TrackProvider
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.poly.event.core.TrackParams

/** Logs each tracked event as a Facebook app event through a logger made on the given context, once the SDK is set up. */
class ContextTrackProvider(private val context: Context) : TrackProvider() {
    private val logger by lazy { AppEventsLogger.newLogger(context) }

    override fun getName(): String = "facebook"

    override fun isEnabled(): Boolean = FacebookSdk.isInitialized()

    override fun initialize() {}

    override fun track(event: String, params: TrackParams) {
        if (!isEnabled) return
        logger.logEvent(event, Bundle().apply { params.forEach { putString(it.key, it.value) } })
    }
}
