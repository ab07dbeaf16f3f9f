package util

import android.view.View

/** A click listener that takes one click: further clicks within [intervalMs] of it are dropped. */
fun View.setOnSingleClickListener(intervalMs: Long, action: (View) -> Unit) {
    var last = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - last >= intervalMs) {
            last = now
            action(it)
        }
    }
}
