/*
 * Voice content with nullable URL and speechid; duration defaults to 0.
 */
package com.poly.lite.module.chat.model

data class RemoteVoiceMsg(val voiceUrl: String?, val speechid: String?, val duration: Int = 0) : CustomMsgContent
