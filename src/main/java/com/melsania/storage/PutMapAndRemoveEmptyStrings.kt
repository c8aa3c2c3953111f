/*
 * Writes each entry of a map into a DataStore MutablePreferences, choosing the typed key from the
 * runtime type of the value. A blank string removes the string key instead of storing it. Any
 * value that is not a string, number or boolean is turned into JSON through the storage's gson and
 * stored as a string. If one entry fails, the error is logged and the loop goes on to the next
 * entry.
 */
package com.melsania.storage

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.norbelor.media.internal.obf.logging.Logger

public class PutMapAndRemoveEmptyStrings(
    public final val map: Map<String, Any>,
    public final val storage: PreferenceStorage,
) {
    public suspend fun invoke(prefs: MutablePreferences) {
        for (entry in map) {
            val key = entry.key
            val value = entry.value
            try {
                when (value) {
                    is String -> {
                        // isBlank also matches whitespace-only text, so "  " removes the key just
                        // as "" does; only the string-typed key is removed.
                        if (value.isBlank()) {
                            prefs.remove(stringPreferencesKey(key))
                        } else {
                            val preferencesKey = stringPreferencesKey(key)
                            prefs[preferencesKey] = value
                        }
                    }
                    is Int -> {
                        val preferencesKey = intPreferencesKey(key)
                        prefs[preferencesKey] = value
                    }
                    is Long -> {
                        val preferencesKey = longPreferencesKey(key)
                        prefs[preferencesKey] = value
                    }
                    is Float -> {
                        val preferencesKey = floatPreferencesKey(key)
                        prefs[preferencesKey] = value
                    }
                    is Boolean -> {
                        val preferencesKey = booleanPreferencesKey(key)
                        prefs[preferencesKey] = value
                    }
                    is Double -> {
                        val preferencesKey = doublePreferencesKey(key)
                        prefs[preferencesKey] = value
                    }
                    else -> {
                        // If toJson yields null, nothing is written for this key.
                        storage.gson.toJson(value)?.let { json ->
                            val preferencesKey = stringPreferencesKey(key)
                            prefs[preferencesKey] = json
                        }
                    }
                }
            } catch (e: Throwable) {
                // Catching inside the loop lets the remaining entries still be written when one
                // throws.
                Logger.logError("PreferenceStorage", e)
            }
        }
    }
}
