/*
 * Finishes the call with ERR_PERMISSION_DENY after a 500 ms pause. The hung_up sound plays first,
 * but only while the fragment reports online status.
 */
package com.poly.lite.module.live.ui

import app.session.AppSession
import com.poly.lite.R
import com.poly.lite.module.live.viewmodel.CallEnd
import kotlinx.coroutines.delay
import app.anim.AudioPlayer
import app.anim.ResourceUtils

internal suspend fun hangUpAndFinishBusy(fragment: FaceRingFragment) {
    if (FaceRingFragment.isOnlineStatus(fragment)) {
        AudioPlayer.INSTANCE.play(AppSession.getAppContext(), ResourceUtils.getResourceUri(R.raw.hung_up), false, null)
    }
    // The pause applies whether or not the sound was played.
    delay(500)
    fragment.finishCall(FaceRingFragment.getUserId(fragment), CallEnd.ERR_PERMISSION_DENY)
}
