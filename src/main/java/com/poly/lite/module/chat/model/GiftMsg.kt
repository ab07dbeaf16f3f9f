/*
 * Mutable gift payload, serialized through toJson together with its nested user.
 */
package com.poly.lite.module.chat.model

data class GiftMsg(
    var giftId: String, var receiverId: String, var sendTime: String,
    var giftName: String,
    var imageUrl: String,
    var user: User
) : CustomMsgContent
