package com.melsania.android.media3.downloads

import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** The executor the download manager's downloaders load their segments on. */
class ConcurrentDownloader private constructor() {

    /**
     * Runs segment loads on a pool of concurrentDownloads + concurrentQueueDownloads threads (at
     * least one), made on the first load. The segment limit and the preload bitrates and languages
     * are kept with it; DefaultDownloaderFactory's downloaders take none of them.
     */
    class Factory : Executor {
        private var threads = 1
        private var executor: ExecutorService? = null

        var maxSegmentsForNewDownloads = 0
            private set
        var preLoadBitrates = IntArray(0)
            private set
        var preLoadLanguages = emptyList<String>()
            private set

        fun setConcurrentDownloads(concurrentDownloads: Int, concurrentQueueDownloads: Int) = apply {
            threads = maxOf(1, concurrentDownloads + concurrentQueueDownloads)
        }

        fun setMaxSegmentsForNewDownloads(count: Int) = apply { maxSegmentsForNewDownloads = count }

        fun setPreLoadBitrates(bitrates: IntArray) = apply { preLoadBitrates = bitrates }

        fun setPreLoadLanguages(languages: List<String>) = apply { preLoadLanguages = languages }

        @Synchronized
        override fun execute(command: Runnable) {
            val pool = executor ?: Executors.newFixedThreadPool(threads).also { executor = it }
            pool.execute(command)
        }
    }
}
