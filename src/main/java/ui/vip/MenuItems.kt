package ui.vip

import com.poly.lite.R

/** One VIP privilege; [type] is the VIP page's "type" argument that opens on it. */
class MenuItem(val type: String, val title: Int, val desc: Int)

/** The VIP privileges shown on the VIP banners (VIP page and Mine tab). */
object MenuItems {
    @JvmStatic
    fun getMenuItems() = listOf(
        MenuItem("message_chat", R.string.vip_menu_message_chat, R.string.vip_menu_message_chat_desc),
        MenuItem("private_video", R.string.vip_menu_private_video, R.string.vip_menu_private_video_desc),
        MenuItem("unique_logo", R.string.vip_menu_unique_logo, R.string.vip_menu_unique_logo_desc),
        MenuItem("language", R.string.vip_menu_language, R.string.vip_menu_language_desc),
        MenuItem("nearby", R.string.vip_menu_nearby, R.string.vip_menu_nearby_desc),
    )
}
