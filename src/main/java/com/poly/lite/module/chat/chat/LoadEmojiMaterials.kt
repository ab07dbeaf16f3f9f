package com.poly.lite.module.chat.chat

import com.poly.lite.data.model.chat.Material
import com.poly.lite.helper.material.StickerHelper
import com.poly.lite.module.chat.widget.MessageEmojisView
import app.binding.ChatInputBinding

/**
 * Load emoji materials from StickerHelper, bind them to the emoji view
 * and forward selected materials to the fragment.
 */
suspend fun ChatFragment.loadEmojiMaterials(binding: ChatInputBinding) {
    binding.emojisView.reload(this, StickerHelper.getMaterials())
    // The listener is set after reload, so selections reach this fragment's sendEmojiMaterial.
    binding.emojisView.callback = object : MessageEmojisView.MaterialSelectListener {
        override fun onMaterialSelected(material: Material?) {
            // The qualified this targets the fragment, not the listener.
            this@loadEmojiMaterials.sendEmojiMaterial(material)
        }
    }
}
