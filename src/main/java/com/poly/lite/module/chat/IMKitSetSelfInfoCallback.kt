/*
 * Handles a user-info query result by copying a new face URL, nickname and signature onto the
 * first returned profile and saving it back with setSelfInfo.
 */
package com.poly.lite.module.chat

import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback

internal class IMKitSetSelfInfoCallback(
    val nickname: String,
    val faceUrl: String,
    private val signature: String
) : V2TIMValueCallback<List<V2TIMUserFullInfo>> {
    override fun onError(code: Int, desc: String?) {
    }

    override fun onSuccess(userInfoList: List<V2TIMUserFullInfo>?) {
        // Null or empty lists end here, so nothing is saved.
        if (userInfoList == null || userInfoList.isEmpty()) {
            return
        }

        // An empty nickname skips the whole update, even when the face URL or signature are set.
        if (nickname.isNotEmpty()) {
            userInfoList[0].faceUrl = faceUrl
            userInfoList[0].setNickname(nickname)
            userInfoList[0].selfSignature = signature
            // 设置新的用户信息
            V2TIMManager.getInstance()
                .setSelfInfo(
                    userInfoList[0],
                    IMKitSelfInfoCallback()
                )
        }
    }
}
