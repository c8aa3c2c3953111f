/*
 * Extension helpers for DataStore MutablePreferences: one clears every entry, and the other writes
 * a map of values, choosing a typed key for each value and falling back to Gson JSON strings.
 * Failures are passed to the caller's onFailure callback instead of being thrown.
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

fun MutablePreferences.clearPreferences(
    onFailure: (throwable: Throwable) -> Unit
) {
    // Any exception from clear() goes to onFailure instead of propagating.
    runCatching {
        clear()
    }.onFailure { error -> onFailure.invoke(error) }
}

fun MutablePreferences.updateWithMap(
    map: Map<String, Any>,
    gson: Gson,
    onFailure: (throwable: Throwable) -> Unit
) {
    map.forEach {
        // Each entry is wrapped on its own, so a failing entry is reported and the remaining
        // entries are still written.
        runCatching {
            when (it.value) {
                is Int -> {
                    val key = intPreferencesKey(it.key)
                    this[key] = it.value as Int
                }
                is Double -> {
                    val key = doublePreferencesKey(it.key)
                    this[key] = it.value as Double
                }
                is String -> {
                    val key = stringPreferencesKey(it.key)
                    this[key] = it.value as String
                }
                is Boolean -> {
                    val key = booleanPreferencesKey(it.key)
                    this[key] = it.value as Boolean
                }
                is Float -> {
                    val key = floatPreferencesKey(it.key)
                    this[key] = it.value as Float
                }
                is Long -> {
                    val key = longPreferencesKey(it.key)
                    this[key] = it.value as Long
                }
                else -> {
                    // Other values, such as a List or a nested Map, are stored as Gson JSON text
                    // under a string key; for example, listOf(1, 2) is stored as "[1,2]" and must
                    // be parsed when read back.
                    val value = gson.toJson(it.value)
                    value?.let { data ->
                        val key = stringPreferencesKey(it.key)
                        this[key] = data
                    }
                }
            }
        }.onFailure { error ->
            onFailure.invoke(error)
        }
    }
}
