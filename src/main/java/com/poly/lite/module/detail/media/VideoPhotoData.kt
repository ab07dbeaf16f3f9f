package com.poly.lite.module.detail.media

import com.poly.lite.data.model.anchor.AnchorInfo
import com.poly.lite.data.model.anchor.MediaInfo
import java.io.Serializable

/**
 * 視頻/圖片展示數據
 */
data class VideoPhotoData(val medias: List<MediaInfo>, val anchorInfo: AnchorInfo?) :
    Serializable
