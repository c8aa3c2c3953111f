/*
 * Wraps a Jetpack Preferences DataStore, named by the constructor, in typed read and write calls
 * keyed by plain strings. Single reads take the first emission of the data flow and fall back to
 * the caller's default when the key is missing. Flowable reads return the mapped data flow so
 * collectors see every later change. Objects and unmatched map values are turned into JSON with
 * the shared Gson and stored under string keys, which getObject and remove read back and delete.
 * Most calls catch any Throwable, log it with TAG and return a default or this, while putMap,
 * clearAndSet and putMapAndRemoveEmptyStrings let errors reach the caller.
 */
package com.melsania.storage

import android.content.Context
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.google.gson.Gson
import com.norbelor.media.internal.obf.logging.Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * Every instance reads and writes one DataStore file, named by storageName, which defaults to
 * DEFAULT_STORAGE_NAME. The gson field is internal, so the same Gson that writes JSON here can be
 * used to read it elsewhere in the module.
 */
open class PreferenceStorage(
    private val context: Context,
    internal val gson: Gson = Gson(),
    storageName: String = DEFAULT_STORAGE_NAME,
) {
    /**
     * The preferencesDataStore delegate creates the DataStore on first access and uses storageName
     * as its file name. Every method below reaches storage through this property on the injected
     * context.
     */
    private val Context.dataStore by preferencesDataStore(name = storageName)

    /**
     * Removes every key in one edit transaction. A failure is logged and not rethrown, so the
     * caller cannot tell whether the store was cleared.
     */
    open suspend fun clear() {
        try {
            context.dataStore.edit {
                it.clear()
            }
        } catch (t: Throwable) {
            Logger.logError(TAG, t)
        }
    }

    @Deprecated("Use `remove` instead.", replaceWith = ReplaceWith("this.code.remove()"), level = DeprecationLevel.ERROR)
    open suspend fun clear(key: String) {
        // Only the string key of this name is removed, and failures are not caught here.
        context.dataStore.edit {
            it.remove(stringPreferencesKey(key))
        }
    }

    /**
     * Reads once: first() suspends until DataStore emits its current snapshot, then returns.
     * Example: if "count" was never written, getInt("count", 5) returns 5. Any error while reading
     * is logged and also yields the default.
     */
    open suspend fun getInt(key: String, defaultValue: Int): Int {
        return try {
            val preferenceKey = intPreferencesKey(key)
            context.dataStore.data
                .map { it[preferenceKey] ?: defaultValue }
                .first()
        } catch (t: Throwable) {
            Logger.logError(TAG, t)
            defaultValue
        }
    }

    /**
     * Returns this so writes can be chained. The edit is awaited before returning, and a failed
     * write is only logged.
     */
    open suspend fun putInt(key: String, value: Int): PreferenceStorage {
        try {
            val preferenceKey = intPreferencesKey(key)
            context.dataStore.edit {
                it[preferenceKey] = value
            }
        } catch (t: Throwable) {
            Logger.logError(TAG, t)
        }
        return this
    }

    open suspend fun getDouble(key: String, defaultValue: Double): Double {
        return try {
            val preferenceKey = doublePreferencesKey(key)
            context.dataStore.data
                .map { it[preferenceKey] ?: defaultValue }
                .first()
        } catch (t: Throwable) {
            Logger.logError(TAG, t)
            defaultValue
        }
    }

    open suspend fun putDouble(key: String, value: Double): PreferenceStorage {
        try {
            val preferenceKey = doublePreferencesKey(key)
            context.dataStore.edit {
                it[preferenceKey] = value
            }
        } catch (t: Throwable) {
            Logger.logError(TAG, t)
        }
        return this
    }

    open suspend fun getFloat(key: String, defaultValue: Float): Float {
        return try {
            val preferenceKey = floatPreferencesKey(key)
            context.dataStore.data
                .map { it[preferenceKey] ?: defaultValue }
                .first()
        } catch (t: Throwable) {
            Logger.logError(TAG, t)
            defaultValue
        }
    }

    open suspend fun putFloat(key: String, value: Float): PreferenceStorage {
        try {
            val preferenceKey = floatPreferencesKey(key)
            context.dataStore.edit {
                it[preferenceKey] = value
            }
        } catch (t: Throwable) {
            Logger.logError(TAG, t)
        }
        return this
    }

    open suspend fun getString(key: String, defaultValue: String): String {
        return try {
            val preferenceKey = stringPreferencesKey(key)
            context.dataStore.data
                .map { it[preferenceKey] ?: defaultValue }
                .first()
        } catch (t: Throwable) {
            Logger.logError(TAG, t)
            defaultValue
        }
    }

    open suspend fun putString(key: String, value: String): PreferenceStorage {
        try {
            val preferenceKey = stringPreferencesKey(key)
            context.dataStore.edit {
                it[preferenceKey] = value
            }
        } catch (t: Throwable) {
            Logger.logError(TAG, t)
        }
        return this
    }

    open suspend fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return try {
            val preferenceKey = booleanPreferencesKey(key)
            context.dataStore.data
                .map { it[preferenceKey] ?: defaultValue }
                .first()
        } catch (t: Throwable) {
            Logger.logError(TAG, t)
            defaultValue
        }
    }

    open suspend fun putBoolean(key: String, value: Boolean): PreferenceStorage {
        try {
            val preferenceKey = booleanPreferencesKey(key)
            context.dataStore.edit {
                it[preferenceKey] = value
            }
        } catch (t: Throwable) {
            Logger.logError(TAG, t)
        }
        return this
    }

    open suspend fun getLong(key: String, defaultValue: Long): Long {
        return try {
            val preferenceKey = longPreferencesKey(key)
            context.dataStore.data
                .map { it[preferenceKey] ?: defaultValue }
                .first()
        } catch (t: Throwable) {
            Logger.logError(TAG, t)
            defaultValue
        }
    }

    open suspend fun putLong(key: String, value: Long): PreferenceStorage {
        try {
            val preferenceKey = longPreferencesKey(key)
            context.dataStore.edit {
                it[preferenceKey] = value
            }
        } catch (t: Throwable) {
            Logger.logError(TAG, t)
        }
        return this
    }

    /**
     * The try only covers building the flow. Errors raised later, while the flow is collected, are
     * not caught here and reach the collector.
     */
    open fun getFlowableInt(key: String, defaultValue: Int): Flow<Int> {
        return try {
            val preferenceKey = intPreferencesKey(key)
            context.dataStore.data
                .map { it[preferenceKey] ?: defaultValue }
        } catch (t: Throwable) {
            Logger.logError(TAG, t)
            flowOf(defaultValue)
        }
    }

    open fun getFlowableDouble(key: String, defaultValue: Double): Flow<Double> {
        return try {
            val preferenceKey = doublePreferencesKey(key)
            context.dataStore.data
                .map { it[preferenceKey] ?: defaultValue }
        } catch (t: Throwable) {
            Logger.logError(TAG, t)
            flowOf(defaultValue)
        }
    }

    open fun getFlowableFloat(key: String, defaultValue: Float): Flow<Float> {
        return try {
            val preferenceKey = floatPreferencesKey(key)
            context.dataStore.data
                .map { it[preferenceKey] ?: defaultValue }
        } catch (t: Throwable) {
            Logger.logError(TAG, t)
            flowOf(defaultValue)
        }
    }

    open fun getFlowableString(key: String, defaultValue: String): Flow<String> {
        return try {
            val preferenceKey = stringPreferencesKey(key)
            context.dataStore.data
                .map { it[preferenceKey] ?: defaultValue }
        } catch (t: Throwable) {
            Logger.logError(TAG, t)
            flowOf(defaultValue)
        }
    }

    open fun getFlowableBoolean(key: String, defaultValue: Boolean): Flow<Boolean> {
        return try {
            val preferenceKey = booleanPreferencesKey(key)
            context.dataStore.data
                .map { it[preferenceKey] ?: defaultValue }
        } catch (t: Throwable) {
            Logger.logError(TAG, t)
            flowOf(defaultValue)
        }
    }

    open fun getFlowableLong(key: String, defaultValue: Long): Flow<Long> {
        return try {
            val preferenceKey = longPreferencesKey(key)
            context.dataStore.data
                .map { it[preferenceKey] ?: defaultValue }
        } catch (t: Throwable) {
            Logger.logError(TAG, t)
            flowOf(defaultValue)
        }
    }

    /**
     * Writes every entry in one edit transaction, choosing the key type from the value's runtime
     * type. Any other type is stored as Gson JSON under a string key; for example, listOf(1, 2) is
     * stored as the string "[1,2]". onCompletion receives the same MutablePreferences, so its
     * changes commit together with the values. An empty map skips the edit, and onCompletion is
     * never called. Errors are not caught.
     */
    open suspend fun putMap(values: Map<String, Any>, onCompletion: (suspend (MutablePreferences) -> Unit)? = null) {
        if (values.isNotEmpty()) {
            context.dataStore.edit { preferences ->
                values.forEach { (key, value) ->
                    when (value) {
                        is Int -> preferences[intPreferencesKey(key)] = value
                        is Double -> preferences[doublePreferencesKey(key)] = value
                        is String -> preferences[stringPreferencesKey(key)] = value
                        is Boolean -> preferences[booleanPreferencesKey(key)] = value
                        is Float -> preferences[floatPreferencesKey(key)] = value
                        is Long -> preferences[longPreferencesKey(key)] = value
                        else -> preferences[stringPreferencesKey(key)] = gson.toJson(value)
                    }
                }
                // Runs after all values are set, so the callback sees them and can overwrite or
                // remove them before the commit.
                onCompletion?.invoke(preferences)
            }
        }
    }

    /**
     * Replaces the whole store in one transaction: the clear and the new values are committed
     * together, so readers never see the store half-empty. An empty map leaves the store
     * untouched; it does not clear it.
     */
    suspend fun clearAndSet(values: Map<String, Any>, onCompletion: (suspend (MutablePreferences) -> Unit)? = null) {
        if (values.isNotEmpty()) {
            context.dataStore.edit { preferences ->
                preferences.clear()
                // Uses the same type mapping as putMap, so values written here read back through
                // the same typed getters.
                values.forEach { (key, value) ->
                    when (value) {
                        is Int -> preferences[intPreferencesKey(key)] = value
                        is Double -> preferences[doublePreferencesKey(key)] = value
                        is String -> preferences[stringPreferencesKey(key)] = value
                        is Boolean -> preferences[booleanPreferencesKey(key)] = value
                        is Float -> preferences[floatPreferencesKey(key)] = value
                        is Long -> preferences[longPreferencesKey(key)] = value
                        else -> preferences[stringPreferencesKey(key)] = gson.toJson(value)
                    }
                }
                onCompletion?.invoke(preferences)
            }
        }
    }

    /**
     * Returns a snapshot keyed by key name. Values keep their stored type, so objects written as
     * JSON come back as strings. If the data flow ends without emitting, the map is empty. If
     * reading fails, the map holds whatever was copied before the failure.
     */
    open suspend fun getMap(): Map<String, Any> {
        val listOfMaps = HashMap<String, Any>()
        try {
            val preferences = context.dataStore.data.firstOrNull()
            preferences?.asMap()?.forEach {
                listOfMaps[it.key.name] = it.value
            }
        } catch (t: Throwable) {
            Logger.logError(TAG, t)
        }
        return listOfMaps
    }

    /**
     * Reads the store as empty if it has no keys, if nothing is emitted, or if reading fails,
     * because the catch returns true.
     */
    open suspend fun isEmpty(): Boolean {
        return try {
            context.dataStore.data.firstOrNull()?.asMap().isNullOrEmpty()
        } catch (t: Throwable) {
            Logger.logError(TAG, t)
            true
        }
    }

    // Empty string values remove their key instead of being stored.
    open suspend fun putMapAndRemoveEmptyStrings(values: Map<String, Any>) {
        // Unlike putMap, this takes no completion callback, and objects are still serialized to
        // JSON even when their JSON is empty.
        if (values.isNotEmpty()) {
            context.dataStore.edit { preferences ->
                values.forEach { (key, value) ->
                    when (value) {
                        is Int -> preferences[intPreferencesKey(key)] = value
                        is Double -> preferences[doublePreferencesKey(key)] = value
                        is String -> {
                            // Example: with {"name" to ""}, any stored "name" string is removed,
                            // so a later getString("name", "x") returns "x".
                            if (value.isEmpty()) {
                                preferences.remove(stringPreferencesKey(key))
                            } else {
                                preferences[stringPreferencesKey(key)] = value
                            }
                        }
                        is Boolean -> preferences[booleanPreferencesKey(key)] = value
                        is Float -> preferences[floatPreferencesKey(key)] = value
                        is Long -> preferences[longPreferencesKey(key)] = value
                        else -> preferences[stringPreferencesKey(key)] = gson.toJson(value)
                    }
                }
            }
        }
    }

    /**
     * Serializes any value with Gson and stores the JSON under a string key, so getObject and
     * getFlowableObject can parse it back with the matching class. A failure while serializing or
     * writing is logged, and this is still returned.
     */
    open suspend fun <T> putObject(key: String, value: T): PreferenceStorage {
        try {
            val internalKey = stringPreferencesKey(key)
            val jsonString: String? = gson.toJson(value)
            jsonString?.let {
                context.dataStore.edit {
                    it[internalKey] = jsonString
                }
            }
        } catch (t: Throwable) {
            Logger.logError(TAG, t)
        }
        return this
    }

    /**
     * Returns defaultValue when the key is missing, when the stored JSON parses to null, or when
     * parsing or reading fails, because the inner getObject returns null in all these cases.
     */
    open suspend fun <T> getObject(key: String, defaultValue: T?, clazz: Class<out T>): T? {
        return getObject(key, clazz) ?: defaultValue
    }

    /**
     * Gson parses the stored string into clazz. Malformed JSON or a mismatched type throws, and
     * the catch turns that into null.
     */
    open suspend fun <T> getObject(key: String, clazz: Class<T>): T? {
        return try {
            val preferenceKey = stringPreferencesKey(key)
            context.dataStore.data
                .map { preferences -> preferences[preferenceKey]?.let { gson.fromJson(it, clazz) } }
                .first()
        } catch (t: Throwable) {
            Logger.logError(TAG, t)
            null
        }
    }

    /**
     * Maps each emission to a parsed object, or to defaultValue when the key is absent. A parse
     * error in a later emission is thrown to the collector and is not replaced by the default,
     * because the try only covers building the flow.
     */
    open fun <T> getFlowableObject(key: String, defaultValue: T?, clazz: Class<out T>): Flow<T?> {
        return try {
            val preferenceKey = stringPreferencesKey(key)
            context.dataStore.data
                .map { preferences -> preferences[preferenceKey]?.let { gson.fromJson(it, clazz) } ?: defaultValue }
        } catch (t: Throwable) {
            Logger.logError(TAG, t)
            flowOf(defaultValue)
        }
    }

    /**
     * The key is rebuilt on each emission. It has the same name each time, so the lookup result is
     * the same.
     */
    open fun <T> getFlowableObject(key: String, clazz: Class<T>): Flow<T?> {
        return try {
            context.dataStore.data
                .map { preferences -> preferences[stringPreferencesKey(key)]?.let { gson.fromJson(it, clazz) } }
        } catch (t: Throwable) {
            Logger.logError(TAG, t)
            flowOf(null)
        }
    }

    /**
     * Chooses the key type by exact Class match against the Kotlin Int, Double, String, Boolean,
     * Float and Long classes. Any other class removes the string key, which is where putObject and
     * the JSON fallback in the map writers store values.
     */
    open suspend fun <T> remove(key: String, clazz: Class<T>) {
        try {
            context.dataStore.edit {
                when (clazz) {
                    Int::class.java -> it.remove(intPreferencesKey(key))
                    Double::class.java -> it.remove(doublePreferencesKey(key))
                    String::class.java -> it.remove(stringPreferencesKey(key))
                    Boolean::class.java -> it.remove(booleanPreferencesKey(key))
                    Float::class.java -> it.remove(floatPreferencesKey(key))
                    Long::class.java -> it.remove(longPreferencesKey(key))
                    else -> it.remove(stringPreferencesKey(key))
                }
            }
        } catch (t: Throwable) {
            Logger.logError(TAG, t)
        }
    }

    companion object {
        /**
         * The file name used when the constructor gets no storageName. Instances created with the
         * same name read and write the same stored data.
         */
        const val DEFAULT_STORAGE_NAME: String = "default-storage"

        private const val TAG = "PreferenceStorage"
    }
}
