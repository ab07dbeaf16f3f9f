/*
 * When a gift download completes, posts a GiftPlayEvent carrying the prop given at construction,
 * not the one passed to onComplete.
 */
package com.poly.lite.module.live.ui

import com.poly.lite.data.model.chat.VPBProp
import com.poly.lite.helper.gift.GiftDownloadHelper
import event.EventBusRegistry
import event.GiftPlayEvent

 class AskGiftDownloadCallback(private val prop: VPBProp) : GiftDownloadHelper.DownloadCallback {
    override fun onComplete(vpbProp: VPBProp) {
        EventBusRegistry.post(GiftPlayEvent(prop))
    }
}
