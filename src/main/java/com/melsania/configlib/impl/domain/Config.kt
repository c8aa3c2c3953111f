/*
 * Config injects its dependencies through a generated component when constructed, then serves
 * config values from DataManager and keeps them current by fetching remote config. The first
 * refresh call persists defaults, launches a background fetch and, when an interval is set,
 * schedules periodic fetches. Two atomic flags gate fetching: fetchRunning allows one
 * fetchRemoteConfig at a time, and jobRunning makes updateAppState skip while the first launched
 * fetch is pending. Each background fetch waits a random jitter, goes on only in the foreground,
 * and passes every result to handle, which stores non-empty data or logs the error.
 */
package com.melsania.configlib.impl.domain

import com.melsania.configlib.api.AppState
import com.melsania.configlib.api.HSConfig
import com.melsania.configlib.api.HSConfigSpecs
import com.melsania.configlib.impl.appstate.AppStateKeeper
import com.melsania.configlib.impl.components.Scheduler
import com.melsania.configlib.impl.data.DataManager
import com.melsania.configlib.impl.data.models.RemoteConfigResponse
import com.melsania.configlib.impl.di.DaggerLibComponent
import com.melsania.configlib.impl.utils.Result
import com.melsania.configlib.impl.utils.Singleton
import com.melsania.configlib.impl.utils.defaultCoroutineExceptionHandler
import com.melsania.configlib.impl.utils.logError
import dagger.Lazy
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

internal class Config(specs: HSConfigSpecs) : HSConfig {

    @Inject
    lateinit var dataManager: DataManager

    @Inject
    lateinit var configScope: CoroutineScope

    @Inject
    lateinit var ioDispatcher: CoroutineDispatcher

    @Inject
    lateinit var scheduler: Lazy<Scheduler>

    @Inject
    lateinit var appStateKeeper: AppStateKeeper

    private val initStarted = AtomicBoolean(false)
    private val fetchRunning = AtomicBoolean(false)
    private val refreshIntervalMillis: Long
    private val jobRunning = AtomicBoolean(false)

    init {
        // Injection must come first: the lateinit fields are read on the next lines, and reading
        // one before injection throws UninitializedPropertyAccessException.
        DaggerLibComponent.factory().create(specs).inject(this)
        refreshIntervalMillis = specs.intervalInMillis
        val appState = specs.appState
        appStateKeeper.appState = appState
        // Any state other than FOREGROUNDED disables the keeper, while a foreground state leaves
        // isEnabled unchanged.
        if (appState != AppState.FOREGROUNDED) {
            appStateKeeper.isEnabled = false
        }
    }

    companion object : Singleton<HSConfig, HSConfigSpecs>(::Config)

    override suspend fun <T : Any> getValue(key: String, default: T): T =
        dataManager.getConfig(key, default)

    override fun <T : Any> observeValues(default: T, key: String): Flow<T> =
        dataManager.getConfigFlow(key, default)

    override fun setAppState(appState: AppState) {
        appStateKeeper.appState = appState
        if (appState != AppState.FOREGROUNDED) {
            appStateKeeper.isEnabled = false
        }
    }

    /**
     * Starts the library on the first call, then fetches the remote config and waits for it. The
     * values it returns are those of this fetch; none when it failed.
     */
    override suspend fun refresh(): HashMap<String, Any?> {
        // Only the first call does setup; later calls go straight to the fetch below.
        init()
        val values = HashMap<String, Any?>()
        dataManager.getRemoteConfig().collect { result ->
            handle(result)
            // Values from every success emitted are merged. Error results and null data add
            // nothing, and an empty map adds nothing while handle logs it.
            if (result is Result.Success) result.data.data?.let { values.putAll(it) }
        }
        return values
    }

    private suspend fun init() {
        // compareAndSet lets exactly one caller run setup, even when calls race.
        if (!initStarted.compareAndSet(false, true)) return
        // This is set before the first fetch is launched, so updateAppState skips its own fetch
        // until that fetch ends.
        jobRunning.compareAndSet(false, true)
        persistDefaultConfigs()
        launchRemoteConfigFetchJob()
        val interval = refreshIntervalMillis
        // A zero or negative interval turns off periodic fetching. A positive one is raised to the
        // 15-minute floor, so 60_000 becomes 900_000, while 3_600_000 stays.
        if (interval > 0) {
            // periodic refresh, never more often than every 15 minutes
            scheduler.get().schedule(
                maxOf(900_000L, interval)
            ) { launchRemoteConfigFetchJob() }
        }
    }

    override suspend fun updateAppState(appState: AppState) {
        // The call is skipped while jobRunning is set or while the keeper is enabled.
        if (jobRunning.get() || appStateKeeper.isEnabled) return
        appStateKeeper.appState = appState
        if (appState != AppState.FOREGROUNDED) {
            appStateKeeper.isEnabled = false
        }
        fetchRemoteConfig()
    }

    private suspend fun persistDefaultConfigs() {
        if (!dataManager.areDefaultConfigsPersisted()) dataManager.persistDefaultConfigs()
    }

    private suspend fun fetchRemoteConfig() {
        // A concurrent caller returns at once without waiting, and leaves the flags to the fetch
        // already running.
        if (!fetchRunning.compareAndSet(false, true)) return
        // The jitter comes before the foreground check, so the app state is read after the delay.
        addJitter()
        try {
            // This return still runs the finally block below.
            if (appStateKeeper.appState != AppState.FOREGROUNDED) return
            try {
                dataManager.getRemoteConfig().collect { result -> handle(result) }
            } catch (e: Exception) {
                logError(null, e.message ?: "failed to fetch the remote-config")
            }
        } finally {
            // Both flags are cleared even on early return or failure, so later fetches and
            // updateAppState are not blocked.
            fetchRunning.compareAndSet(true, false)
            jobRunning.set(false)
        }
    }

    private suspend fun handle(result: Result<RemoteConfigResponse>) {
        when (result) {
            is Result.Error -> {
                // The raw error is turned into an error object whose message, when present, is
                // logged.
                val error = dataManager.constructRemoteConfigError(result.error)
                logError(
                    null,
                    error.message
                        ?: "error message is absent in the remote-config error response"
                )
            }
            is Result.Success -> {
                val response = result.data
                val data = response.data
                if (data != null) {
                    if (data.isNotEmpty()) {
                        // Stored config is replaced only by a non-empty map, so an empty response
                        // keeps the old values.
                        dataManager.clearAndSetConfigAndUpdateKey(data)
                    } else {
                        logError(null, "data map is empty in the remote-config response")
                    }
                } else {
                    val error = response.error
                    if (error != null) {
                        logError(
                            null,
                            error.message
                                ?: "error message is absent in the remote-config success response"
                        )
                    } else {
                        logError(null, "invalid remote-config response")
                    }
                }
            }
        }
    }

    private suspend fun addJitter() {
        val jitterInSeconds = getJitter()
        if (jitterInSeconds == 0) return
        try {
            // Any exception from delay, cancellation included, is caught and logged, and the fetch
            // then goes on.
            delay(TimeUnit.SECONDS.toMillis(jitterInSeconds.toLong()))
        } catch (e: Exception) {
            logError(null, e.message ?: "failure on delay")
        }
    }

    private suspend fun getJitter(): Int {
        val jitterMaxSeconds =
            dataManager.getConfig("all.config.jitter_max_seconds", 15) as Number
        val max = if (jitterMaxSeconds.toInt() < 0) 0 else jitterMaxSeconds.toInt()
        // A negative max is clamped to 0, giving the range 0..0 and no delay. With 15, the range
        // 0..15 is inclusive, so there are 16 possible values.
        return (0..max).random()
    }

    private fun launchRemoteConfigFetchJob() {
        // The coroutine runs on ioDispatcher with the default handler. This method returns at once
        // without awaiting the fetch.
        configScope.launch(
            context = ioDispatcher + defaultCoroutineExceptionHandler
        ) {
            fetchRemoteConfig()
        }
    }
}
