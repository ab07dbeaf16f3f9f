/*
 * Suspends while fetching sticker materials, then reloads the emoji view with them and the
 * fragment.
 */
package com.poly.lite.module.live.ui

import com.poly.lite.helper.material.StickerHelper
import com.poly.lite.module.live.widget.EmojisView

internal suspend fun reloadEmojis(view: EmojisView, thiz: ConversationFragment) {
    val staticMaterials=StickerHelper.getMaterials()
    view.reload(thiz, staticMaterials)
}
