/*
 * Ends a call for lack of money: plays the hung_up sound, suspends for one second, then finishes
 * the call for the fragment's user with ERR_INSUFFICIENT_MONEY.
 */
package com.poly.lite.module.live.ui

import app.session.AppSession
import com.poly.lite.R
import com.poly.lite.module.live.viewmodel.CallEnd
import kotlinx.coroutines.delay
import app.anim.AudioPlayer
import app.anim.ResourceUtils

internal suspend fun hangUpAndFinishInsufficientMoney(fragment: FaceRingFragment) {
    AudioPlayer.INSTANCE.play(AppSession.getAppContext(), ResourceUtils.getResourceUri(R.raw.hung_up), false, null)
    delay(1000)
    fragment.finishCall(FaceRingFragment.getUserId(fragment), CallEnd.ERR_INSUFFICIENT_MONEY)
}
