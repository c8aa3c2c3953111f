package com.melsania.configlib.api

import kotlinx.coroutines.flow.Flow

/**
 * Interface for HsConfig. This interface is used to get the values for the configuration set up by the user
 * The values can be fetched once or observed as a [Flow] using the provided methods.
 */
public interface HSConfig {

    /**
     * Fetch the value of the type T for the given key for the current [AppState].
     *
     * @param key  the property name for which value has to be fetched
     * @param default  the default value which will be returned in case the key is not defined
     *
     * @return the value configured for the property name(key) of type T and for the currently set up app state.
     */
    public suspend fun <T : Any> getValue(key: String, default: T): T

    /**
     * Provides the value of the [Flow] type [T] for the given key for the current [AppState]
     * @param default  the default value which will be returned in case the key is not defined
     * @param key  the property name for which value has to be fetched
     * @return Flow of the value configured for the property name and for the currently set up app state
     */
    public fun <T : Any> observeValues(default: T, key: String): Flow<T>

    /**
     * Sets the current App context.
     * @param appState will set the current context
     */
    public fun setAppState(appState: AppState)

    /**
     * Sets the current App context from a coroutine.
     * @param appState will set the current context
     */
    public suspend fun updateAppState(appState: AppState)

    /**
     * Waits for the remote config to get refreshed.
     *
     * @return HashMap<String,Any> containing remote config values.
     */
    public suspend fun refresh(): HashMap<String, Any?>

    /**
     * An empty companion object lets extension members be declared on HSConfig.Companion, so they
     * can be called as HSConfig.name(...) without an instance.
     */
    public companion object
}
