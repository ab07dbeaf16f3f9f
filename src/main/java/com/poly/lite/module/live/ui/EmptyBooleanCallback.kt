package com.poly.lite.module.live.ui

import q7.BooleanCallback

/**
 * Discards the result, so success and failure are handled the same.
 */
class EmptyBooleanCallback : BooleanCallback {
    override fun onResult(success: Boolean) {
        // No action required
    }
}
