package com.poly.lite.module.chat.chat

import com.poly.lite.data.model.chat.VPBProp
import com.poly.lite.helper.gift.GiftDownloadHelper
import event.EventBusRegistry
import event.GiftPlayEvent

/**
 * Chat gift download callback — posts a gift play event once the download completes.
 * The other callbacks keep the interface's default behaviour.
 */
class ChatGiftDownloadCallback : GiftDownloadHelper.DownloadCallback {

    override fun onFailure(prop: VPBProp) {
        super.onFailure(prop)
    }

    override fun onCancel(prop: VPBProp) {
        super.onCancel(prop)
    }

    override fun onProgress(prop: VPBProp) {
        super.onProgress(prop)
    }

    override fun onComplete(vpbProp: VPBProp) {
        // Only a finished download posts a play event; failure, cancel and progress keep the
        // interface defaults.
        EventBusRegistry.post(GiftPlayEvent(vpbProp))
    }
}
