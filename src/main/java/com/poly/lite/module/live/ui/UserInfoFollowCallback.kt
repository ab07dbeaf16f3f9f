/*
 * Backs a FollowingView with an AnchorInfo, reading the user id and follow state from it.
 */
package com.poly.lite.module.live.ui

import com.poly.lite.data.model.anchor.AnchorInfo
import com.poly.lite.module.live.widget.FollowingView

class UserInfoFollowCallback(private val info :AnchorInfo):FollowingView.FollowCallback{
    override fun getUserId(): String {
        return info.userId
    }

    override fun isFollowed(): Boolean = info.isFollowed

    override fun onFollowChanged(followed: Boolean) {
        // Writes the change straight into the AnchorInfo object passed in.
        info.isFollowed=followed
    }
}
