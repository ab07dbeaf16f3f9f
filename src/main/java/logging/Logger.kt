/*
 * A thin logcat wrapper: every alias routes to d, i or e, and these turn a null message into an
 * empty one before calling Log.
 */
package logging

import android.util.Log

/**
 * The app's log: debug, info and error lines go to logcat under the caller's tag.
 */
object Logger {
    @JvmStatic
    @JvmOverloads
    fun d(tag: String?, msg: String?, tr: Throwable? = null) {
        Log.d(tag, msg.orEmpty(), tr)
    }

    @JvmStatic
    @JvmOverloads
    fun i(tag: String?, msg: String?, tr: Throwable? = null) {
        Log.i(tag, msg.orEmpty(), tr)
    }

    @JvmStatic
    @JvmOverloads
    fun e(tag: String?, msg: String?, tr: Throwable? = null) {
        Log.e(tag, msg.orEmpty(), tr)
    }

    @JvmStatic
    @JvmOverloads
    fun debug(tag: String?, msg: String?, tr: Throwable? = null) = d(tag, msg, tr)

    @JvmStatic
    fun logDebug(tag: String?, msg: String?) = d(tag, msg)

    @JvmStatic
    @JvmOverloads
    fun info(tag: String?, msg: String?, tr: Throwable? = null) = i(tag, msg, tr)

    @JvmStatic
    fun log(tag: String?, msg: String?) = i(tag, msg)

    @JvmStatic
    fun logInfo(tag: String?, msg: String?) = i(tag, msg)

    /**
     * Events are logged at info level under the given tag, as CallReporter's are.
     */
    @JvmStatic
    fun logEvent(tag: String?, msg: String?) = i(tag, msg)

    @JvmStatic
    @JvmOverloads
    fun error(tag: String?, msg: String?, tr: Throwable? = null) = e(tag, msg, tr)
}

/**
 * A top-level shortcut for debug lines from Kotlin.
 */
fun logd(tag: String?, msg: String?) = Logger.d(tag, msg)
