package com.norbelor.media.internal.obf.playerconfig

import com.norbelor.media.internal.obf.config.LogConfig

/** The Media3 stack's view of the log levels and buffer durations (Media3ConfigAdapter). */
class BufferConfig(
    private val logConfig: LogConfig,
    val buffer: com.norbelor.media.internal.obf.config.BufferConfig,
) {
    fun logLevel(): Int = logConfig.logLevel

    fun httpLogLevel(): Int = logConfig.httpLogLevel
}
