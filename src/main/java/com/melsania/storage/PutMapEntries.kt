/*
 * Writes each map entry into mutable preferences under its own key. Int, Double, String, Boolean,
 * Float and Long values get matching typed keys, and any other value is stored as Gson JSON under
 * a string key. The optional onCompletion callback then receives the same preferences object.
 */
package com.melsania.storage

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.gson.Gson
import com.norbelor.media.internal.obf.logging.Logger

private const val TAG = "PreferenceStorage"

suspend fun putMapEntries(
    preferences: MutablePreferences,
    map: Map<String, Any>,
    gson: Gson,
    onCompletion: (suspend (MutablePreferences) -> Unit)? = null
) {
    map.forEach {
        // Failure is handled per entry: with three entries where the second throws, the error is
        // logged and the first and third are still stored.
        runCatching {
            when (val value = it.value) {
                is Int -> preferences[intPreferencesKey(it.key)] = value
                is Double -> preferences[doublePreferencesKey(it.key)] = value
                is String -> preferences[stringPreferencesKey(it.key)] = value
                is Boolean -> preferences[booleanPreferencesKey(it.key)] = value
                is Float -> preferences[floatPreferencesKey(it.key)] = value
                is Long -> preferences[longPreferencesKey(it.key)] = value
                else -> {
                    // Any other type is stored as a JSON string
                    gson.toJson(value)?.let { json ->
                        preferences[stringPreferencesKey(it.key)] = json
                    }
                }
            }
        }.onFailure {
            Logger.log(TAG, it)
        }
    }

    // Runs after every entry has been tried, whether or not any of them failed.
    onCompletion?.invoke(preferences)
}
