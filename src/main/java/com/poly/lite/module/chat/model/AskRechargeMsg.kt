/*
 * Custom message payload asking for a recharge, with every field kept as a string.
 */
package com.poly.lite.module.chat.model

data class AskRechargeMsg(
    val productId: String,/*商品ID*/
    val price: String,
    val count: String,
    val currency: String,
) : CustomMsgContent
