package push

/**
 * A push message's data payload as NotificationHelper shows it: a plain notification (title, content, icon), or the
 * custom layouts (text sizes, -1 keeps the layout's own; an expanded view when it has its own icon), opening url.
 */
class MessageData(data: Map<String, String>) {
    val title: String = data["title"].orEmpty()
    val content: String = data["content"].orEmpty()
    val url: String = data["url"].orEmpty()
    val tag: String = data["tag"].orEmpty()
    val iconUrl: String = data["icon_url"].orEmpty()
    val expandedIconUrl: String = data["expanded_icon_url"].orEmpty()
    val bigText: String = data["big_text"].orEmpty()
    val line1: String = data["line1"].orEmpty()
    val line2: String = data["line2"].orEmpty()
    val isPlain: Boolean = data["style"].orEmpty() != "custom"
    val hasExpandedLayout: Boolean = expandedIconUrl.isNotEmpty()
    val titleTextSize: Int = data["title_text_size"]?.toIntOrNull() ?: -1
    val expandedTitleTextSize: Int = data["expanded_title_text_size"]?.toIntOrNull() ?: -1
    val line1TextSize: Int = data["line1_text_size"]?.toIntOrNull() ?: -1
    val line2TextSize: Int = data["line2_text_size"]?.toIntOrNull() ?: -1
}
