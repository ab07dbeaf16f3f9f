/*
 * Video call status content: an integer status plus a duration held as a string.
 */
package com.poly.lite.module.chat.model

data class VideoCallStatusMsg(val callStatus: Int, val duration: String) : CustomMsgContent
