/*
 * Boolean callback whose accept ignores the result, true or false.
 */
package com.poly.lite.module.live.ui

import app.async.Callback

class EmptyBooleanCallback : Callback<Boolean> {
    override fun accept(success: Boolean) {
        // No action required
    }
}
