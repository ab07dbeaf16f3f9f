/*
 * Image content at a remote URL; width and height default to 0.
 */
package com.poly.lite.module.chat.model

data class RemoteImageMsg(val imageUrl: String, val width: Int = 0, val height: Int = 0) : CustomMsgContent
