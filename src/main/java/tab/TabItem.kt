package tab

import androidx.fragment.app.Fragment

/**
 * One tab of the home screen's bottom bar: its key, its page, its icons (normal, over a dark page,
 * selected), its title and the bar's background while it is selected.
 */
class TabItem(
    val key: String,
    val fragment: Fragment,
    val normalIcon: Int,
    val darkIcon: Int,
    val selectedIcon: Int,
    val titleRes: Int,
    val backgroundRes: Int
)
