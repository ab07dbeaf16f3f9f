package com.poly.lite.module.chat.model

/**
 * 视频虚拟形象
 */
data class VideoVirtualMsg(val mute: Int = 0, val videoUrl: String) : CustomMsgContent
