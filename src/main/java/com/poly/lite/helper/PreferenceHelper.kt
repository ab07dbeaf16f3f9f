package com.poly.lite.helper

import android.content.SharedPreferences
import app.session.AppSession
import app.upgrade.PreferenceStore

/**
 * Opened on first access, so AppSession.getAppContext() must already be set by then.
 */
val defaultPrefs: SharedPreferences by lazy {
    PreferenceStore.getPreferences(AppSession.getAppContext(), "configuration")
}
