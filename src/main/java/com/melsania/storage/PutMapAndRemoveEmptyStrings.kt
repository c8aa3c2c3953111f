package com.melsania.storage

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.PreferencesKeys
import com.norbelor.media.internal.obf.logging.Logger2

/**
 * Writes every map entry into prefs, picking the key kind from the value's runtime type.
 */
public class PutMapAndRemoveEmptyStrings(
    public final val map: Map<String, Any>,
    public final val storage: PreferenceStorage,
) {
    public suspend fun invoke(prefs: MutablePreferences) {
        for (entry in map) {
            val key = entry.key
            val value = entry.value
            // Each entry has its own try, so a failing entry is only logged and the remaining
            // entries are still applied.
            try {
                when (value) {
                    is String -> {
                        // Whitespace-only strings count as blank too, so they take this branch
                        // rather than being written as given.
                        if (value.isBlank()) {
                            prefs.d(PreferencesKeys.f(key))
                        } else {
                            val preferencesKey = PreferencesKeys.f(key)
                            prefs.f(preferencesKey, value)
                        }
                    }
                    is Int -> {
                        val preferencesKey = PreferencesKeys.d(key)
                        prefs.f(preferencesKey, value)
                    }
                    is Long -> {
                        val preferencesKey = PreferencesKeys.e(key)
                        prefs.f(preferencesKey, value)
                    }
                    is Float -> {
                        val preferencesKey = PreferencesKeys.c(key)
                        prefs.f(preferencesKey, value)
                    }
                    is Boolean -> {
                        val preferencesKey = PreferencesKeys.a(key)
                        prefs.f(preferencesKey, value)
                    }
                    is Double -> {
                        val preferencesKey = PreferencesKeys.b(key)
                        prefs.f(preferencesKey, value)
                    }
                    else -> {
                        // Values of any other type are turned into JSON text under a string key; a
                        // null result writes nothing.
                        storage.gson.toJson(value)?.let { json ->
                            val preferencesKey = PreferencesKeys.f(key)
                            prefs.f(preferencesKey, json)
                        }
                    }
                }
            } catch (e: Throwable) {
                Logger2.logError("PreferenceStorage", e)
            }
        }
    }
}
