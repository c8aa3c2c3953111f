package com.norbelor.media.internal.obf.config

/** Log levels; level 3 or HTTP level 4 adds the network log to the player's HTTP client. */
data class LogConfig(
    val logLevel: Int = 0,
    val httpLogLevel: Int = 0,
)
