package trackers

import app.track.TrackProvider
import com.microsoft.appcenter.analytics.Analytics
import com.poly.event.core.TrackParams

/** Hands each tracked event, with its params, to App Center Analytics, which CustomApplication starts. */
class DefaultTrackProvider : TrackProvider() {
    override fun getName(): String = "appcenter"

    override fun isEnabled(): Boolean = true

    override fun initialize() {}

    override fun track(event: String, params: TrackParams) {
        Analytics.trackEvent(event, params.associate { it.key to it.value })
    }
}
