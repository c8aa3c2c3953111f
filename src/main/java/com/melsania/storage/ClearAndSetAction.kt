/*
 * Replaces the whole preference set with a map's entries inside an edit block. Existing values are
 * wiped, then each entry is written under a key typed by its runtime class, and finally an
 * optional follow-up runs on the same preferences.
 */
package com.melsania.storage

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

import com.norbelor.media.internal.obf.logging.Logger

internal class ClearAndSetAction(
    private val map: Map<String, Any?>,
    private val storage: PreferenceStorage,
    private val onCompletion: (suspend (MutablePreferences) -> Unit)?
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // Clearing first means any key missing from the map ends up removed. A failed clear is
        // only logged, so writing still goes ahead.
        runCatching { preferences.clear() }.onFailure { Logger.logException("PreferenceStorage", it) }

        map.forEach {
            runCatching<Unit> {
                // The key type follows the value's class: 1 becomes an int key, 1L becomes a long
                // key, and a list such as listOf(1, 2) is stored as the string "[1,2]".
                when (val value = it.value) {
                    is Int -> preferences[intPreferencesKey(it.key)] = value
                    is Double -> preferences[doublePreferencesKey(it.key)] = value
                    is String -> preferences[stringPreferencesKey(it.key)] = value
                    is Boolean -> preferences[booleanPreferencesKey(it.key)] = value
                    is Float -> preferences[floatPreferencesKey(it.key)] = value
                    is Long -> preferences[longPreferencesKey(it.key)] = value
                    // Any other value is stored as its JSON form; a null result is skipped
                    else -> preferences[stringPreferencesKey(it.key)] = storage.gson.toJson(it.value)
                        ?: return@forEach
                }
            }.onFailure { Logger.logException("PreferenceStorage", it) }
        }
        
        // Sees the preferences only after every entry has been written or skipped.
        onCompletion?.invoke(preferences)
    }
}
