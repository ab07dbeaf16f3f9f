/*
 * Builds an invitation from the created call's token and channelId plus the view model's call
 * type, and sends it to userId through CallManager.
 */
package com.poly.lite.module.live.viewmodel

import com.poly.lite.data.model.call.CreateVideoCallModel
import com.poly.lite.data.model.call.InvitationCallModel
import com.poly.lite.module.live.rtm.CallManager

internal fun BaseVideoCallViewModel.sendCreatedInvitation(
    userId: String,
    videoCallModel: CreateVideoCallModel,
) {
    val invitationCallModel = InvitationCallModel(videoCallModel.token, callType.type, videoCallModel.channelId)
    CallManager.sendCallInvitation(userId, invitationCallModel)
}
