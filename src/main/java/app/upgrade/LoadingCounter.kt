package app.upgrade

/**
 * Which purchase and reward screens are open: each screen sets its own bit while it is shown. An
 * incoming ring waits until no bit is set.
 */
object LoadingCounter {
    private var busy = 0

    @Synchronized
    fun increase(flag: Int) {
        busy = busy or flag
    }

    @Synchronized
    fun decrease(flag: Int) {
        busy = busy and flag.inv()
    }

    @Synchronized
    fun isIdle(): Boolean = busy == 0
}
