package listener

/** What the message menu (MsgActionPopup) asks of its chat: recall, delete, more, or nothing. */
interface MsgActionListener {
    fun onRecall()
    fun onDelete()
    fun onMore() {}
    fun onCancel() {}
}
