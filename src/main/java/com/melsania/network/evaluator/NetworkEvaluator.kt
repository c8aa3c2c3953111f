/*
 * Runs a network speed test, one run at a time: it downloads each URL in a configured set through
 * a Retrofit API built on a caller-supplied OkHttp builder, times each download, and hands the
 * collected results to every registered listener. doSpeedTest checks its preconditions under a
 * lock and launches a coroutine on the IO dispatcher. That coroutine moves a shared JobState from
 * INITIALIZED to IN_PROGRESS and back to UNINITIALIZED, checking for CANCELLED before each URL and
 * before delivery. setConfigIfNotSet must be called and a listener added before doSpeedTest starts
 * anything, and cancelSpeedTests or removing the last listener stops a run.
 */
package com.melsania.network.evaluator

import android.content.Context

import com.melsania.network.backend.DataApi
import com.melsania.network.evaluator.listener.NetworkEvaluatorListener
import com.norbelor.media.internal.obf.logging.Logger
import com.norbelor.media.internal.obf.network.NetworkUtils

import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.locks.ReentrantLock

import kotlin.concurrent.withLock
import kotlin.math.min
import kotlin.text.Charsets

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import okhttp3.OkHttpClient

import retrofit2.Retrofit

class NetworkEvaluator(private val context: Context, okHttpClientBuilder: OkHttpClient.Builder) {

    /**
     * UNINITIALIZED means idle and ready; INITIALIZED is set by doSpeedTest before the coroutine
     * starts; IN_PROGRESS lasts while URLs are fetched; CANCELLED marks a cancel requested during
     * a run.
     */
    enum class JobState {
        UNINITIALIZED, INITIALIZED, IN_PROGRESS, CANCELLED
    }

    companion object {
        private const val TAG = "NetworkEvaluator"
    }

    private val dataApi: DataApi
    /**
     * Attached as the OkHttp event listener in init, so it sees every request made through dataApi
     * and is looked up by URL after each download.
     */
    private val hsNEOkHttpNwTimeInfoCollector = HsNEOkHttpNwTimeInfoCollector()
    /**
     * Set at most once by setConfigIfNotSet; doSpeedTest refuses to start while it is unset.
     */
    private lateinit var config: NetworkEvaluatorConfig
    /**
     * A copy-on-write set lets listeners be added or removed from any thread while delivery
     * iterates it, and it ignores duplicate registrations.
     */
    private val networkEvaluatorListenerSet = CopyOnWriteArraySet<NetworkEvaluatorListener>()
    private val evaluatorScope = CoroutineScope(Dispatchers.IO)
    private var speedTestJob: Job? = null
    /**
     * Every write to this state and to speedTestJob happens while holding speedTestJobLock.
     */
    private var speedTestJobState = JobState.UNINITIALIZED
    private val speedTestJobLock = ReentrantLock()

    init {
        hsNEOkHttpNwTimeInfoCollector.reset()
        // The listener must be set before build() so that the built client carries it.
        okHttpClientBuilder.eventListener(hsNEOkHttpNwTimeInfoCollector)
        dataApi = Retrofit.Builder()
            .baseUrl("https://api.melsania.com/")
            .client(okHttpClientBuilder.build())
            .build().create(DataApi::class.java)
    }

    /**
     * Returns true only when it launched a new job. It returns false when config is unset, no
     * listener is registered, or the state is not UNINITIALIZED; for example, a second call during
     * a run sees IN_PROGRESS and returns false.
     */
    fun doSpeedTest(triggerReason: TriggerReason): Boolean {
        Logger.log(TAG, "doSpeedTest - Enter")
        speedTestJobLock.withLock {
            if (!this::config.isInitialized) {
                Logger.log(TAG, "doSpeedTest - Returning as config is not set")
                return false
            }
            if (networkEvaluatorListenerSet.isEmpty()) {
                Logger.log(TAG, "doSpeedTest - Returning as no listener is registered")
                return false
            }
            if (JobState.UNINITIALIZED != speedTestJobState) {
                Logger.log(TAG, "doSpeedTest - Returning as speedTestJobState $speedTestJobState")
                return false
            }
            speedTestJobState = JobState.INITIALIZED
            // Launching while the lock is held stores the state and the job reference together;
            // the coroutine's first step blocks on the same lock until this call releases it.
            speedTestJob = evaluatorScope.launch {
                runSpeedTestForAllUrls(triggerReason)
            }
        }
        Logger.log(TAG, "doSpeedTest - Exit")

        return true
    }

    private suspend fun runSpeedTestForAllUrls(triggerReason: TriggerReason) {
        try {
            speedTestJobLock.withLock {
                Logger.log(TAG, "runSpeedTestForAllUrls - Enter, speedTestJobState $speedTestJobState")
                // If cancelSpeedTests reset an INITIALIZED job before it began, the run exits
                // without fetching anything.
                if (JobState.INITIALIZED != speedTestJobState) {
                    speedTestJobState = JobState.UNINITIALIZED
                    Logger.log(TAG, "runSpeedTestForAllUrls - Exiting as it is not in initialized state")
                    return
                }
                speedTestJobState = JobState.IN_PROGRESS
            }

            val networkEvaluatorResultSet = mutableSetOf<NetworkEvaluationResult>()
            // Clears timing data left over from an earlier run before any request is made.
            hsNEOkHttpNwTimeInfoCollector.reset()
            // Connectivity is checked once per run; when offline, every URL gets a result carrying
            // only this error message and no request is sent.
            val isInternetAvailable = NetworkUtils.isConnected(context)
            Logger.log(TAG, "runSpeedTestForAllUrls - Running speed test")
            for (url in config.urlSet) {
                Logger.log(TAG, "runSpeedTestForAllUrls - url start: $url")
                // The new result becomes the receiver, so the assignments below fill it; each URL
                // gets exactly one result.
                with(NetworkEvaluationResult()) {
                    if (!isInternetAvailable) {
                        Logger.log(TAG, "runSpeedTestForAllUrls - No internet")
                        errorMessage = "Not connected to internet"
                    } else {
                        speedTestJobLock.withLock {
                            // Cancellation is noticed only between URLs; returning here drops the
                            // partial results, and the outer finally still resets the state.
                            if (JobState.CANCELLED == speedTestJobState) {
                                speedTestJobState = JobState.UNINITIALIZED
                                Logger.log(TAG, "runSpeedTestForAllUrls - Job cancelled in the middle, returning")
                                return
                            }
                        }

                        downloadStartTimeMs = System.currentTimeMillis()
                        try {
                            val response = dataApi.getDataFromServer(url)
                            // Set only when a response arrives, so on an exception the end time
                            // keeps its default.
                            downloadEndTimeMs = System.currentTimeMillis()
                            responseCode = response.code()
                            // OkHttp reports -1 when the body length is unknown.
                            downloadSizeByte = response.raw().body!!.contentLength()
                            if (response.isSuccessful) {
                                errorMessage = ""
                                Logger.log(TAG, "runSpeedTestForAllUrls - Success")
                            } else {
                                // Keep at most the first 256 bytes of the error body
                                response.errorBody()?.byteStream()?.readBytes()?.let {
                                    // A 1000-byte error body gives a message from its first 256
                                    // bytes, and a 100-byte body is used whole; with no error body
                                    // the message keeps its default.
                                    errorMessage = String(it, 0, min(256, it.size), Charsets.UTF_8)
                                }
                                Logger.log(TAG, "runSpeedTestForAllUrls - Failure")
                            }
                        } catch (e: ConnectException) {
                            errorMessage = e.toString()
                            Logger.log(TAG, "runSpeedTestForAllUrls - ConnectException")
                        } catch (e: SocketTimeoutException) {
                            errorMessage = e.toString()
                            Logger.log(TAG, "runSpeedTestForAllUrls - SocketTimeoutException")
                        } catch (e: UnknownHostException) {
                            errorMessage = e.toString()
                            Logger.log(TAG, "runSpeedTestForAllUrls - UnknownHostException")
                        } catch (e: SocketException) {
                            errorMessage = e.toString()
                            Logger.log(TAG, "runSpeedTestForAllUrls - SocketException")
                        } catch (e: IOException) {
                            errorMessage = e.toString()
                            Logger.log(TAG, "runSpeedTestForAllUrls - IOException")
                        } catch (e: CancellationException) {
                            errorMessage = e.toString()
                            Logger.log(TAG, "runSpeedTestForAllUrls - CancellationException")
                        } catch (e: Exception) {
                            errorMessage = e.toString()
                            Logger.log(TAG, "runSpeedTestForAllUrls - Exception - $e")
                        } finally {
                            // Timing info is attached even when the request failed, whenever the
                            // collector holds an entry for this URL.
                            hsNEOkHttpNwTimeInfoCollector.getOkHttpNwTimeInfo(url)?.let { networkTimeInfo = it }
                        }
                    }
                    networkEvaluatorResultSet.add(this)
                    Logger.log(TAG, "runSpeedTestForAllUrls - url end")
                }
            }

            speedTestJobLock.withLock {
                // Results go out only if no cancel arrived; a cancel during the last URL leaves
                // CANCELLED here, so nothing is sent. Listeners run on the IO thread while the
                // lock is held.
                if (JobState.IN_PROGRESS == speedTestJobState) {
                    Logger.log(TAG, "runSpeedTestForAllUrls - Will send the result")
                    networkEvaluatorListenerSet.forEach {
                        it.onSpeedTestResult(triggerReason, networkEvaluatorResultSet)
                    }
                } else {
                    Logger.log(TAG, "runSpeedTestForAllUrls - Will not send the result")
                }
            }
            Logger.log(TAG, "runSpeedTestForAllUrls - Exit")
        } catch (e: CancellationException) {
            Logger.log(TAG, "runSpeedTestForAllUrls - Exit with CancellationException")
        } finally {
            // Always leave the job state ready for the next run
            speedTestJobLock.withLock {
                speedTestJobState = JobState.UNINITIALIZED
            }
        }
    }

    /**
     * An INITIALIZED job goes straight back to UNINITIALIZED because it has not begun work; an
     * IN_PROGRESS job is marked CANCELLED and only returns to UNINITIALIZED in the coroutine's
     * finally, so a doSpeedTest call made before then returns false.
     */
    fun cancelSpeedTests() {
        Logger.log(TAG, "cancelSpeedTests - Enter, speedTestJob $speedTestJob")
        speedTestJobLock.withLock {
            speedTestJob?.let {
                Logger.log(TAG, "cancelSpeedTests - speedTestJobState $speedTestJobState")
                if (JobState.INITIALIZED == speedTestJobState) {
                    speedTestJobState = JobState.UNINITIALIZED
                } else if (JobState.IN_PROGRESS == speedTestJobState) {
                    speedTestJobState = JobState.CANCELLED
                }
                // Dropping the reference after cancelling means a second call finds no job and
                // does nothing.
                it.cancel(null)
                speedTestJob = null
            }
        }
        Logger.log(TAG, "cancelSpeedTests - Exit")
    }

    fun setConfigIfNotSet(config: NetworkEvaluatorConfig) {
        speedTestJobLock.withLock {
            // Ignored once set or while a run is pending or active, so the URL set cannot change
            // under a running loop.
            if (!this::config.isInitialized && JobState.UNINITIALIZED == speedTestJobState) {
                this.config = config
            }
        }
    }

    fun addListener(networkEvaluatorListener: NetworkEvaluatorListener) {
        networkEvaluatorListenerSet.add(networkEvaluatorListener)
    }

    fun removeListener(networkEvaluatorListener: NetworkEvaluatorListener) {
        networkEvaluatorListenerSet.remove(networkEvaluatorListener)
        // Removing the last listener cancels any run, since no one is left to receive its results.
        if (0 == networkEvaluatorListenerSet.size) {
            Logger.log(TAG, "removeListener - Cancelling speed tests as listener list is empty")
            cancelSpeedTests()
        }
    }
}
