/*
 * Text content that pairs the original string with its translation.
 */
package com.poly.lite.module.chat.model

data class TranslateTextMsg(val originalContent: String, val translateContent: String) : CustomMsgContent
