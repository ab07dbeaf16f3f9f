/*
 * Typing-indicator content whose command defaults to the string "textInput".
 */
package com.poly.lite.module.chat.model

data class TypingMsg(val command: String = "textInput") : CustomMsgContent
