/*
 * Sets the local gems balance from remainCoins, then reports the ended call for the view model's
 * userId.
 */
package com.poly.lite.module.live.viewmodel

import com.poly.lite.app.user.UserState
import com.poly.lite.data.model.call.EndVideoCallModel

internal fun BaseVideoCallViewModel.applyEndedCall(endVideoCallModel: EndVideoCallModel) {
    // 更新本地余额
    UserState.INSTANCE.setGemsBalance(endVideoCallModel.remainCoins)
    onCallEnded(userId, endVideoCallModel)
}
