/*
 * Mutable official-message content: optional image with aspect ratio, text, expiry, and a button
 * linking to uri.
 */
package com.poly.lite.module.chat.model

data class OfficialMsg(
    var image: String? = null,
    var imageAspectRatio: String? = null,
    var text: String? = null,
    var expired: Long = 0,
    var uri: String? =
        null, // link
    var button: String? = null // link text
) : CustomMsgContent
