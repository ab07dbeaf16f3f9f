/*
 * Custom message payload that carries a single fileName string.
 */
package com.poly.lite.module.chat.model

data class DynamicEmojiMsg(val fileName: String) : CustomMsgContent
