/*
 * Each function passes its receiver as the first argument of the matching static helper and
 * returns that helper's result unchanged. The track functions default params to null, so a caller
 * may give only the event name.
 */
package app.event.track

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.poly.event.core.TrackParams

/*
 * The tracking helpers of EventTrackingKt and TrackParamsBundleKt as Kotlin extension functions, in
 * the form Kotlin callers use them.
 */

fun Fragment.trackFragment(eventName: String, params: TrackParams? = null): TrackParams? =
    EventTrackingKt.trackFragment(this, eventName, params)

fun Activity.trackActivity(eventName: String, params: TrackParams? = null): TrackParams? =
    EventTrackingKt.trackActivity(this, eventName, params)

/**
 * The Intent and Bundle overloads share names, and Kotlin picks the helper by receiver type.
 */
fun Intent.getTrackParams(): TrackParams? = TrackParamsBundleKt.getTrackParams(this)

fun Bundle.getTrackParams(): TrackParams? = TrackParamsBundleKt.getTrackParams(this)

fun Intent.setTrackParams(params: TrackParams?) = TrackParamsBundleKt.setTrackParams(this, params)

fun Bundle.setTrackParams(params: TrackParams?) = TrackParamsBundleKt.setTrackParams(this, params)
