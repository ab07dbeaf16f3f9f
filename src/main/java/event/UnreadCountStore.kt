package event

/**
 * The customer-service unread message count, kept for the session and cleared on logout.
 */
object UnreadCountStore {
    var unreadCount: Int = 0

    fun clear() {
        unreadCount = 0
    }
}
