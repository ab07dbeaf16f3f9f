/*
 * Writes single values into a SharedPreferences file and reads them back, choosing the typed
 * setter or getter from the runtime type of the value or default. Both named setters and the set
 * operator all pass through put, so every write is one edit applied asynchronously.
 */
package app.upgrade

import android.content.Context
import android.content.SharedPreferences

/**
 * Reads and writes single values of a SharedPreferences file; the value's type picks the setter.
 */
object PreferenceStore {
    fun getPreferences(context: Context, name: String): SharedPreferences =
        context.getSharedPreferences(name, Context.MODE_PRIVATE)

    @Suppress("UNCHECKED_CAST")
    fun put(prefs: SharedPreferences, key: String, value: Any?) {
        val editor = prefs.edit()
        when (value) {
            // A null value removes the key instead of storing null, so putString with null deletes
            // the entry.
            null -> editor.remove(key)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is String -> editor.putString(key, value)
            is Set<*> -> editor.putStringSet(key, value as Set<String>)
            else -> throw IllegalArgumentException("unsupported preference type: ${value.javaClass}")
        }
        editor.apply()
    }

    fun putString(prefs: SharedPreferences, key: String, value: String?) = put(prefs, key, value)

    fun putBoolean(prefs: SharedPreferences, key: String, value: Boolean) = put(prefs, key, value)

    /**
     * A member extension: prefs[key] = value works only inside this object's scope, for example
     * within with(PreferenceStore).
     */
    operator fun SharedPreferences.set(key: String, value: Any?) = put(this, key, value)

    /**
     * The default's runtime type picks the getter. For example, get(prefs, "n", 0) reads an Int,
     * while a null default matches no branch and throws IllegalArgumentException.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> get(prefs: SharedPreferences, key: String, default: T): T = when (default) {
        is Boolean -> prefs.getBoolean(key, default)
        is Int -> prefs.getInt(key, default)
        is Long -> prefs.getLong(key, default)
        is Float -> prefs.getFloat(key, default)
        is String -> prefs.getString(key, default)
        is Set<*> -> prefs.getStringSet(key, default as Set<String>)
        else -> throw IllegalArgumentException("unsupported preference type: $default")
    } as T
}
