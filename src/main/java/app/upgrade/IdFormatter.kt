package app.upgrade

/** How a user id is shown: as it is, or empty when there is none. */
object IdFormatter {
    fun formatId(userId: String?): String = userId.orEmpty()
}
