package ui.vip

import com.poly.lite.R

/** One VIP privilege on the VIP page's banner; [type] is the page's "type" argument that opens on it. */
class MenuItems(val type: String, val title: Int, val desc: Int) {
    companion object {
        @JvmField
        val ALL = listOf(
            MenuItems("message_chat", R.string.vip_menu_message_chat, R.string.vip_menu_message_chat_desc),
            MenuItems("private_video", R.string.vip_menu_private_video, R.string.vip_menu_private_video_desc),
            MenuItems("unique_logo", R.string.vip_menu_unique_logo, R.string.vip_menu_unique_logo_desc),
            MenuItems("language", R.string.vip_menu_language, R.string.vip_menu_language_desc),
            MenuItems("nearby", R.string.vip_menu_nearby, R.string.vip_menu_nearby_desc),
        )
    }
}
