/*
 * Plays the hung_up sound, waits 500 ms, then asks the fragment's view model to cancel the video
 * call to its user. Both FaceRingFragmentClick11 and FaceRingFragmentClick12 use it.
 */
package com.poly.lite.module.live.ui

import app.session.AppSession
import com.poly.lite.R
import kotlinx.coroutines.delay
import app.anim.AudioPlayer
import app.anim.ResourceUtils

internal suspend fun playHangUpAndSwitchViewModel(fragment: FaceRingFragment) {
    AudioPlayer.INSTANCE.play(AppSession.getAppContext(), ResourceUtils.getResourceUri(R.raw.hung_up), false, null)
    delay(500)
    FaceRingFragment.getViewModel(fragment).cancelVideoCall(FaceRingFragment.getUserId(fragment))
}
