package com.melsania.media3.player.prefetch

/** Told how a prefetch of content goes. */
interface PrefetchListener {
    fun onPrefetchStarted()

    fun onPrefetchProgress()

    fun onSegmentsConsumed()

    fun onPrefetchCompleted()

    fun onPrefetchStopped()

    fun onPrefetchFailed()

    fun onPrefetchUnsupported()
}
