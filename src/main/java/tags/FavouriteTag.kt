package tags

/** One favourite label of an anchor's profile: its text, background and icon. */
class FavouriteTag(val title: String?, val backgroundRes: Int, val iconRes: Int)
